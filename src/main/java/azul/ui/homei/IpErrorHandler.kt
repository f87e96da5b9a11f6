/*
 * Coroutine exception handler for IP lookups: when retryOnError is set, it restarts monitoring
 * tagged getIpM1; otherwise the exception gets no handling.
 */
package azul.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class IpErrorHandler(
    private val retryOnError: Boolean,
    private val viewModel: MainViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        with(viewModel) {
            if (retryOnError) {
                startMonitoring("getIpM1")
            }
        }
    }
}
