/*
 * Guards the listed HashSet operations with one per-instance write lock from a
 * ReentrantReadWriteLock, so add, remove, contains, clear, size, isEmpty, clone, iterator and
 * spliterator never run at the same time on different threads. Since only the write half is used,
 * even two readers wait for each other.
 */
package app.icons

import java.util.HashSet
import java.util.Spliterator
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

/**
 * A [HashSet] whose operations are each guarded by a single write lock.
 */
class ThreadSafeHashSet<E> : HashSet<E>(12) {

    // --- Members of type Lock Interface ---- //

    private val lock: Lock = ReentrantReadWriteLock().writeLock()

    // -------- Overridden Methods of HashSet ----------//

    override fun add(element: E) = lock.withLock { super.add(element) }

    override fun clear() = lock.withLock { super.clear() }

    override fun clone(): Any = lock.withLock { super.clone() }

    override fun contains(element: E) = lock.withLock { super.contains(element) }

    override fun isEmpty(): Boolean = lock.withLock { super.isEmpty() }

    override fun iterator(): MutableIterator<E> = lock.withLock { super.iterator() }

    override fun remove(element: E) = lock.withLock { super.remove(element) }

    /**
     * The count is read under the same lock, so it waits for any add or remove that is in
     * progress.
     */
    override val size: Int
        get() = lock.withLock { super.size }

    override fun spliterator(): Spliterator<E> = lock.withLock { super.spliterator() }
}
