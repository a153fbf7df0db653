/*
 * Resumes a ResumableContinuation once a Play services Task completes.
 */
package app.tasks;

import app.results.ResultThrower;
import app.runtime.ResumableContinuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskContinuationListener implements OnCompleteListener {
    /**
     * Must hold a ResumableContinuation by completion time, because onComplete casts it to that
     * type.
     */
    public Object continuation;

    public TaskContinuationListener(Object continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onComplete(Task task) {
        // The exception is checked first: a failed task resumes with a failure that wraps it, a
        // cancelled task with no exception cancels, and otherwise the task result is passed on.
        Exception exception = task.getException();
        ResumableContinuation resumable = (ResumableContinuation) this.continuation;
        if (exception == null) {
            if (task.isCanceled()) {
                resumable.cancel(null);
                return;
            } else {
                resumable.resumeWith(task.getResult());
                return;
            }
        }
        resumable.resumeWith(ResultThrower.createFailure(exception));
    }

    public TaskContinuationListener() {
    }
}
