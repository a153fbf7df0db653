package app.collect

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class TreeTailIteratorTest {
    // 70 items: two full 32-item leaves under a one-level root, then a tail of 6.
    private val leaves = Array<Any?>(2) { leaf -> Array<Any?>(32) { leaf * 32 + it } }
    private val tail = Array<Any?>(32) { if (it < 6) 64 + it else null }

    @Test
    fun walksLeavesAndTailBothWays() {
        val it = TreeTailIterator<Int>(leaves, 30, tail, 70, 2)
        val forward = mutableListOf<Int>()
        while (it.hasNext()) forward += it.next()
        // Crosses the leaf boundary at 32 and the tail boundary at 64.
        assertEquals((30 until 70).toList(), forward)
        assertFalse(it.hasNext())

        val backward = mutableListOf<Int>()
        repeat(40) { _ -> backward += it.previous() }
        assertEquals((30 until 70).reversed().toList(), backward)
    }
}
