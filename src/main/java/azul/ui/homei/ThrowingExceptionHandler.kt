/*
 * Coroutine exception handler that, for any exception, calls MainViewModel.scheduleRefresh and
 * then throws NullPointerException.
 */
package azul.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ThrowingExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(null as kotlin.coroutines.CoroutineContext.Key<*>) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        MainViewModel.scheduleRefresh(null as MainViewModel)
        throw NullPointerException()
    }
}
