/*
 * A coroutine exception handler for server-fetch failures. It records the error, clears loading,
 * publishes the exception to serverErrorEvent, and resets enabled and tokenInProgress.
 */
package azul.ui.homei

import azul.checker.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ServerErrorHandler2(private val viewModel: MainViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CrashReporter.recordException(Throwable("GET Server Error=>" + exception.message))
        // Loading is cleared only when connectedState is exactly false, so a true or null value
        // leaves it as it is.
        if (viewModel.connectedState.value == false) {
            viewModel.setLoading(false)
        }
        viewModel.serverErrorEvent.value = exception
        viewModel.enabled = false
        viewModel.tokenInProgress = false  // Reset active flag on error
    }
}
