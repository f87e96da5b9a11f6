/*
 * Coroutine exception handler that ignores the exception itself. When logErrors is true, it calls
 * startMonitoring with the tag getIpb1. Otherwise it does nothing.
 */
package azul.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class GetIpExceptionHandler(
    private val logErrors: Boolean,
    private val viewModel: MainViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        if (logErrors) {
            this.viewModel.startMonitoring("getIpb1")
        }
    }
}
