package app.collect;

import java.util.NoSuchElementException;

public final class TreeTailIterator<T> extends BaseIterator<T> {

    /// Fields
    // Tail elements
    public final T[] items;
    // Root TrieIterator
    public final TrieIterator<T> tailIterator;

    /// Constructor
    public TreeTailIterator(Object[] root, int index, Object[] tail, int size, int levels) {
        // Call super
        super(index, size);

        // Set tail
        this.items = (T[]) tail;
        // Set root trie iterator
        int tailCount = (size - 1) & ~0x1f;
        // tailCount rounds size - 1 down to a multiple of 32, e.g. size 70 gives 64. A start index
        // inside the tail is clamped to the trie end.
        this.tailIterator = new TrieIterator<>(root, index > tailCount ? tailCount : index, tailCount, levels);
    }

    /// Implements ListIterator
    @Override
    public final T next() {
        // Check index
        if (!hasNext())
            throw new NoSuchElementException();

        // Check if there is a next element in the trie
        if (tailIterator.hasNext()) {
            // Increase index
            index++;
            // Return element next
            return tailIterator.next();
        }

        // Return tail item at index - tail index
        int tailCount = tailIterator.size;
        // The trie is used up, so the tail slot is index minus the trie count, e.g. index 66 with
        // count 64 reads items[2].
        return items[index++ - tailCount];
    }

    @Override
    public final T previous() {
        // Check index
        if (!hasPrevious())
            throw new NoSuchElementException();

        // Check if in the tail
        int tailCount = tailIterator.size;
        // Only indexes above the trie count step back through the tail.
        if (index > tailCount)
            // Return tail item at index
            return items[--index - tailCount];

        // Decrease index
        index--;
        // Return previous element from trie
        return tailIterator.previous();
    }

}
