/*
 * Base for runnable tasks that carry a submission timestamp and a blocking flag; the no-argument
 * form uses time zero and non-blocking.
 */
package app.dispatch;

public abstract class DispatchTask implements Runnable {
    public boolean blocking;
    public long submitTime;

    public DispatchTask(long submitTime, boolean blocking) {
        this.submitTime = submitTime;
        this.blocking = blocking;
    }

    public DispatchTask() {
        this(0L, false);
    }
}
