/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. execute queues
 * each command wrapped in a MultiTaskRunnable and starts it only when nothing is active. runNext
 * takes the head of the queue and hands it to the delegate. Both work under the same lock.
 */
package app.executor

import app.jobs.MultiTaskRunnable
import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor internal constructor(delegate: Executor) : Executor {
    private val delegate: Executor
    private val tasks: ArrayDeque<Runnable> = ArrayDeque<Runnable>()

    private var active: Runnable? = null
    private val lock: Any = Any()

    init {
        this.delegate = delegate
    }

    open fun runNext() {
        synchronized(lock) {
            // When the queue is empty, active becomes null, so the next execute call starts its
            // task at once.
            active = tasks.poll()
            if (active != null) {
                delegate.execute(active!!)
            }
        }
    }

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(
                MultiTaskRunnable(
                    2,
                    command,
                    this@SerialExecutor
                )
            )
            // If a task is already active, the new one waits in the queue.
            if (active == null) {
                runNext()
            }
        }
    }
}
