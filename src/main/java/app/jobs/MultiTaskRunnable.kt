package app.jobs

import android.app.job.JobParameters
import app.executor.SerialExecutor
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

// Runs one of several task bodies, chosen by kind, on the two captured objects.
class MultiTaskRunnable(val kind: Int, val root: Any, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            // Passing false for needsReschedule tells the scheduler the job is done, so it is not
            // retried.
            0 -> (this.root as JobInfoSchedulerService).jobFinished(this.target as JobParameters, false)
            else -> {
                // Any kind other than 0 expects root to be a Runnable and target a
                // SerialExecutor, or the cast throws ClassCastException.
                val runnable = this.root as Runnable
                val serialExecutor = this.target as SerialExecutor
                try {
                    runnable.run()
                } finally {
                    // Hand over to the next queued task even if this one failed.
                    serialExecutor.runNext()
                }
            }
        }
    }

}
