/*
 * Singleton IO dispatcher that sends every task to the scheduler of DispatcherHub's shared
 * instance. The first flag is always true, and the last flag tells yield dispatches apart from
 * ordinary ones.
 */
package app.dispatch;

import core.Dispatcher;

import kotlin.coroutines.CoroutineContext;

import limits.Parallelism;

import support.NamedDispatcher;

public final class IoDispatcher extends Dispatcher {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        DispatcherHub.instance.scheduler.dispatch(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        DispatcherHub.instance.scheduler.dispatch(runnable, true, true);
    }

    @Override
    public final Dispatcher limitedParallelism(int parallelism, String name) {
        // Validates the requested count before it is compared, so an invalid value never reaches
        // either branch.
        Parallelism.check(parallelism);
        // At or above HomeUiState.maxParallelism this same instance is returned, wrapped in a
        // NamedDispatcher when a name is given; lower counts go to the base implementation.
        return parallelism >= HomeUiState.maxParallelism ? name != null ? new NamedDispatcher(this, name) : this : super.limitedParallelism(parallelism, name);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}
