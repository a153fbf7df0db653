package app.collect;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

/**
 * List iterator that writes add, remove and set through to the vector. It throws if the vector is
 * changed by anything else.
 */
public final class VectorListIterator<T> extends BaseIterator<T> {

    /// Fields
    // TrieIterator
    public TrieIterator<? extends T> tailIterator;
    // Vector
    public final PersistentVector<T> vector;
    // Modification count
    public int modCount;
    // Last returned index
    public int lastReturned;

    /// Constructor
    public VectorListIterator(PersistentVector<T> vector, int index) {
        // Call super
        super(index, vector.getSize());

        // Set vector field
        this.vector = vector;
        // Set modCount field
        this.modCount = vector.getModCount();
        // Set lastReturned
        this.lastReturned = -1;
        // Set the tail iterator
        resetTailIterator();
    }

    /// Methods
    public final void checkForComodification() {
        // modCount is refreshed after each of this iterator's own changes, so only outside changes
        // reach the throw.
        if (modCount != vector.getModCount())
            throw new ConcurrentModificationException();
    }

    /**
     * Rebuilds trie state after the vector changes. A null root leaves tailIterator null, and next
     * and previous then read tail directly.
     */
    public final void resetTailIterator() {
        // Check if there is a trie to iterate
        Object[] root = vector.root;

        if (root == null) {
            // Set tail iterator to null
            tailIterator = null;
            return;
        }

        // Get the tail count
        int tailCount = (vector.size - 1) & ~0x1f;

        // Create trie iterator
        int index = this.index;
        // Clamp to tailCount so a cursor inside the tail leaves the trie at its end.
        index = (index > tailCount ? tailCount : index);
        // Each level takes 5 index bits, e.g. rootShift 10 gives 3 levels.
        int levels = (vector.rootShift / 5) + 1;

        // Reuse the existing trie iterator and grow path only when the trie got deeper.
        TrieIterator<? extends T> tailIterator = this.tailIterator;
        if (tailIterator == null)
            // Create tail trie iterator
            this.tailIterator = new TrieIterator<>(root, index, tailCount, levels);
        else {
            // Reset tail trie iterator
            tailIterator.index = index;
            tailIterator.size = tailCount;
            tailIterator.levels = levels;
            if (tailIterator.path.length < levels)
                tailIterator.path = new Object[levels];
            Object[] path = tailIterator.path;
            int atEnd = 0;
            path[0] = root;
            // At tailCount there is no trie element at index, so the path is filled for index - 1
            // and atEnd is set instead.
            if (index == tailCount)
                atEnd = 1;
            tailIterator.atTail = atEnd != 0;
            tailIterator.fillPath(index - atEnd, 1);
        }
    }

    /// Implements ListIterator
    @Override
    public final T next() {
        // Check modCount
        checkForComodification();

        // Check index
        if (!hasNext())
            throw new NoSuchElementException();

        // Get index
        int lastReturned = index;
        // Recorded before advancing, so remove and set act on the element just returned.
        this.lastReturned = lastReturned;

        // Check if there is no trie
        TrieIterator<? extends T> tailIterator = this.tailIterator;
        PersistentVector<T> vector = this.vector;

        // With no trie, tail holds every element from position 0.
        if (tailIterator == null)
            // Return element at index
            return (T) vector.tail[index++];

        // Check if there is a next element in the trie
        if (tailIterator.hasNext()) {
            // Increase index
            this.index++;
            // Return element next
            return tailIterator.next();
        }

        // Return tail item at index - tail index
        return (T) vector.tail[index++ - tailIterator.size];
    }

    @Override
    public final T previous() {
        // Check modCount
        checkForComodification();

        // Check index
        if (!hasPrevious())
            throw new NoSuchElementException();

        // Get index
        int index = this.index;
        // previous returns the element at index - 1, which becomes the target of remove and set.
        lastReturned = index - 1;

        // Check if there is no trie
        TrieIterator<? extends T> tailIterator = this.tailIterator;
        PersistentVector<T> vector = this.vector;

        if (tailIterator == null)
            return (T) vector.tail[--this.index];

        // Check if in the tail
        int tailCount = tailIterator.size;
        // Above tailCount the step back stays in the tail. At tailCount and below, the trie gives
        // the element.
        if (index > tailCount)
            // Return tail item at index
            return (T) vector.tail[--this.index - tailCount];

        // Decrease index
        this.index--;
        // Return previous element from trie
        return tailIterator.previous();
    }

    /**
     * Inserts before the cursor, so a following next is unchanged and previous returns the new
     * item. Clearing lastReturned blocks remove and set until the next move.
     */
    @Override
    public final void add(T item) {
        // Check modCount
        checkForComodification();

        // Add item at index in the vector
        vector.add(index, item);
        // Increase index
        index++;
        // Update size and modCount
        size = vector.getSize();
        modCount = vector.getModCount();
        // Reset last returned
        lastReturned = -1;

        // Reset trie iterator
        resetTailIterator();
    }

    /**
     * After next, lastReturned is index - 1, so the cursor moves back onto the gap. After previous
     * it already equals index and stays put. A second remove throws IllegalStateException.
     */
    @Override
    public final void remove() {
        // Check modCount
        checkForComodification();

        // Check last returned
        int lastReturned = this.lastReturned;
        if (lastReturned == -1)
            throw new IllegalStateException();

        // Remove element at last returned
        vector.removeAt(lastReturned);
        // Set index to index or last added
        if (lastReturned < index)
            // Undo the next call since it just got removed
            index = lastReturned;

        // Update size
        size = vector.getSize();
        // Update modCount
        modCount = vector.getModCount();
        // Reset last returned for multiple remove calls
        this.lastReturned = -1;

        // Reset trie iterator
        resetTailIterator();
    }

    /**
     * Size does not change, so only modCount and trie state are refreshed. lastReturned stays, so
     * set may repeat.
     */
    @Override
    public final void set(T item) {
        // Check modCount
        checkForComodification();

        // Check last returned
        int lastReturned = this.lastReturned;
        if (lastReturned == -1)
            throw new IllegalStateException();

        // Call set at vector
        vector.set(lastReturned, item);
        // Update modCount
        modCount = vector.getModCount();
        // Reset trie iterator
        resetTailIterator();
    }

}
