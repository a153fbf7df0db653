/*
 * Coroutine dispatcher that forwards each runnable to its scheduler pool through dispatchDefault.
 * dispatchYield differs only in passing true instead of false, along with a different mask value.
 */
package app.dispatch;

import core.BaseExecutorDispatcher;

import kotlin.coroutines.CoroutineContext;

public class ExecutorDispatcher extends BaseExecutorDispatcher {
    /**
     * Passed unchanged into every dispatchDefault call; nothing in this class assigns it.
     */
    public SchedulerPool scheduler;

    // the trailing int is the default-argument mask of the scheduler's dispatch
    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        SchedulerPool.dispatchDefault(this.scheduler, runnable, false, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        SchedulerPool.dispatchDefault(this.scheduler, runnable, true, 2);
    }
}
