package app.collect;

import java.util.NoSuchElementException;

/**
 * Walks items from index up to size in both directions; only size bounds the walk, so items may be
 * longer. The array is shared, not copied.
 */
public final class ArrayIterator<T> extends BaseIterator<T> {

    /// Fields
    // Items
    public final T[] items;

    /// Constructor
    public ArrayIterator(T[] items, int index, int size) {
        // Call base
        super(index, size);

        // Set items field
        this.items = items;
    }

    /// Implements ListIterator
    @Override
    public final T next() {
        // Check index
        if (!hasNext())
            throw new NoSuchElementException();

        // Return items[index++]
        return items[index++];
    }

    @Override
    public final T previous() {
        // Check index
        if (!hasPrevious())
            throw new NoSuchElementException();

        // Return items[--index]
        return items[--index];
    }

}
