package app.collect;

import java.util.NoSuchElementException;

/**
 * Size is fixed at 1, so the cursor moves only between 0 and 1, and both directions return the
 * same element.
 */
public final class SingletonIterator<E> extends BaseIterator<E> {

    /// Fields
    // Item
    public final E element;

    /// Constructor
    public SingletonIterator(E item, int index) {
        super(index, 1);
        this.element = item;
    }

    /// Iterator methods
    @Override
    public final E next() {
        // Check hasNext
        if (!hasNext())
            throw new NoSuchElementException();

        // Increase index
        index++;
        // Return element
        return element;
    }

    @Override
    public final E previous() {
        // Check hasPrevious
        if (!hasPrevious())
            throw new NoSuchElementException();

        // Decrease index
        --index;
        // Return element
        return element;
    }

}
