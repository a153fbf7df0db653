package holidays.ui

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Handles a failed holidays load: the job is released so a refresh can load again, and the error
 * status (ShowErrorAction) is set on the main thread.
 */
class ErrorHandler(private val viewModel: HolidaysViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Cleared first, so a refresh can start a new load even before the error shows.
        viewModel.loadJob = null
        // Posted because this handler may run off the main thread.
        Handler(Looper.getMainLooper()).post(ShowErrorAction(viewModel, exception))
    }
}
