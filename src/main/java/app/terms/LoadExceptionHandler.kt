package app.terms

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Turns an exception of the terms load coroutine into an error status (TermsLoadErrorAction).
 */
internal class LoadExceptionHandler(private val viewModel: TermsViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Every uncaught exception of the load, whatever its type, becomes the terms error status and
     * is not rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        TermsLoadErrorAction(viewModel, exception)()
    }
}
