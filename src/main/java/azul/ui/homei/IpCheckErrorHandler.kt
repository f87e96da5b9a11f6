/*
 * Registered under CoroutineExceptionHandler.Key, it acts as a coroutine's uncaught-exception
 * handler. The exception is dropped, and with enableLog set, monitoring starts tagged getIpD1.
 */
package azul.ui.homei

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class IpCheckErrorHandler(
    private val enableLog: Boolean,
    private val viewModel: MainViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (enableLog) {
            viewModel.startMonitoring( "getIpD1")
        }
    }
}
