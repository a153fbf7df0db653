/*
 * Wraps a plain Runnable as a DispatchTask, delegating run to it. Its debug string shows the
 * block's class, its identity hex, the submit time and the blocking mode.
 */
package app.dispatch;

import app.runtime.Analytics;

import strings.BoolHashes;

public final class RunnableTask extends DispatchTask {
    public final Runnable block;

    public RunnableTask(Runnable runnable, long submitTime, boolean blocking) {
        super(submitTime, blocking);
        this.block = runnable;
    }

    @Override
    public final void run() {
        // Runs the wrapped block on the calling thread, with no exception handling here.
        this.block.run();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Task[");
        Runnable block = this.block;
        // The blocking label and the closing bracket are handed to BoolHashes.build rather than
        // appended to the builder here.
        return BoolHashes.build(sb.append(block.getClass().getSimpleName()).append('@').append(Analytics.identityHex(block))
                .append(", ").append(this.submitTime).append(", "), this.blocking ? "Blocking" : "Non-blocking", ']');
    }
}
