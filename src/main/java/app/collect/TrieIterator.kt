package app.collect

import G0.r_2

import Z.a_2

import java.util.NoSuchElementException

/**
 * ListIterator over the elements kept in the leaf arrays of a trie.
 */
class TrieIterator<out E>(
    rootNode: Array<*>,
    index: Int,
    size: Int,
    var levels: Int
    ) : a_2<E>(index, size) {
    var path: Array<Any?> = arrayOfNulls<Any?>(levels)
    /**
     * Created at the end when the starting index equals size, since there is no element at that
     * position to load.
     */
    var atTail: Boolean = a == size


    init {
        path[0] = rootNode
        // At the tail the path is built for index a - 1, so the last leaf is already loaded for
        // previous().
        fillPath(a - if (atTail) 1 else 0, 1)
    }

    fun currentElement(): E {
        // position inside the 32-element leaf array
        val i = a and 0x1f
        @Suppress("UNCHECKED_CAST")
        return (path[levels - 1] as Array<E>)[i]
    }

    // Each level below fromIndex is selected by the next 5 bits of the index.
    fun fillPath(index: Int, fromIndex: Int, ) {
        // Example: levels 3, fromIndex 1 gives shifts 10 then 5 for levels 1 and 2.
        var shift = (levels - fromIndex) * 5
        for (level: Int in fromIndex..<levels) {
            val notched = r_2.r(index, shift)
            path[level] = (path[level - 1] as Array<*>)[notched]
            shift -= 5
        }
    }

    fun rebuildPath(fillValue: Int) {
        var indexDifference = 0

        // Stops at the first shift whose value differs from fillValue; when the first check
        // already differs, nothing is refilled.
        while (r_2.r(a, indexDifference) == fillValue) {
            indexDifference += 5
        }

        if (indexDifference > 0) {
            // Example: levels 3 and indexDifference 10 gives 0, so levels 1 and 2 are refilled.
            val levelDifference = levels - 1 - indexDifference / 5
            fillPath(a, levelDifference + 1)
        }

    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val element = currentElement()
        // Reaching b leaves the path on the last leaf, which previous() then reads without
        // rebuilding.
        if (++a == b) atTail = true
        else rebuildPath(0)

        return element
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()

        a--
        if (atTail) {
            atTail = false
            return currentElement()
        }

        rebuildPath(31)
        return currentElement()
    }
}
