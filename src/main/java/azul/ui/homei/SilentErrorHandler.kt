/*
 * Acts as a coroutine exception handler that ignores every exception. It is registered under
 * whatever context key the caller passes, so that key decides which context slot it fills.
 */
package azul.ui.homei

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SilentErrorHandler(key: CoroutineContext.Key<*>) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Do nothing silently - no logging, no crash reporting
    }
}
