/*
 * Acts as a coroutine exception handler that passes each uncaught exception to
 * MainViewModel.handleError and then records it with CrashReporter.
 */
package azul.ui.homei

import azul.checker.CrashReporter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ConfigErrorHandler(val viewModel: MainViewModel) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MainViewModel.handleError(viewModel, exception)
        // The recorded Throwable is new and keeps only the message under a GET Config Error
        // prefix, not the original stack trace.
        CrashReporter.recordException(Throwable("GET Config Error=>${exception.message}"))
    }
}
