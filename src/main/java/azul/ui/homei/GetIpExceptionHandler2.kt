/*
 * Coroutine exception handler for the IP lookup. It ignores the exception itself and, only when
 * reportFailure is true, starts monitoring with the "getIpA10" tag.
 */
package azul.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class GetIpExceptionHandler2(
    private val reportFailure: Boolean,
    private val model: MainViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (reportFailure) {
            model.startMonitoring("getIpA10")
        }
    }
}
