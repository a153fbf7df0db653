package app.collect

import java.util.NoSuchElementException

/**
 * ListIterator over the elements kept in the leaf arrays of a trie.
 */
class TrieIterator<out E>(
    rootNode: Array<*>,
    index: Int,
    size: Int,
    var levels: Int
    ) : BaseIterator<E>(index, size) {
    var path: Array<Any?> = arrayOfNulls<Any?>(levels)
    /**
     * Created at the end when the starting index equals size, since there is no element at that
     * position to load.
     */
    var atTail: Boolean = index == size


    init {
        path[0] = rootNode
        // At the tail the path is built for index - 1, so the last leaf is already loaded for
        // previous().
        fillPath(index - if (atTail) 1 else 0, 1)
    }

    fun currentElement(): E {
        // position inside the 32-element leaf array
        val i = index and 0x1f
        @Suppress("UNCHECKED_CAST")
        return (path[levels - 1] as Array<E>)[i]
    }

    // Each level below fromIndex is selected by the next 5 bits of the index.
    fun fillPath(index: Int, fromIndex: Int, ) {
        // Example: levels 3, fromIndex 1 gives shifts 10 then 5 for levels 1 and 2.
        var shift = (levels - fromIndex) * 5
        for (level: Int in fromIndex..<levels) {
            val notched = (index shr shift) and 0x1f
            path[level] = (path[level - 1] as Array<*>)[notched]
            shift -= 5
        }
    }

    fun rebuildPath(fillValue: Int) {
        var indexDifference = 0

        // Stops at the first shift whose value differs from fillValue; when the first check
        // already differs, nothing is refilled.
        while (((index shr indexDifference) and 0x1f) == fillValue) {
            indexDifference += 5
        }

        if (indexDifference > 0) {
            // Example: levels 3 and indexDifference 10 gives 0, so levels 1 and 2 are refilled.
            val levelDifference = levels - 1 - indexDifference / 5
            fillPath(index, levelDifference + 1)
        }

    }

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        val element = currentElement()
        // Reaching size leaves the path on the last leaf, which previous() then reads without
        // rebuilding.
        if (++index == size) atTail = true
        else rebuildPath(0)

        return element
    }

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()

        index--
        if (atTail) {
            atTail = false
            return currentElement()
        }

        rebuildPath(31)
        return currentElement()
    }
}
