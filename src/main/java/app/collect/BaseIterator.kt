package app.collect

/**
 * Read-only list iterator whose cursor is [index] and whose end is [size]; subclasses supply
 * next and previous and move index themselves.
 */
abstract class BaseIterator<out E>(@JvmField var index: Int, @JvmField var size: Int) : ListIterator<E> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    /**
     * This is -1 at the start, as ListIterator requires when there is no previous element.
     */
    override fun previousIndex(): Int = index - 1
}
