/*
 * Acts as a coroutine exception handler, registered under the standard CoroutineExceptionHandler
 * key, that does nothing, so uncaught exceptions in a coroutine using it are swallowed.
 */
package azul.ui.homei

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class DefaultErrorHandler protected constructor() : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
    }
}
