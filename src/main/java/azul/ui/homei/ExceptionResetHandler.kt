/*
 * Installed in a coroutine context, this clears the view model's requestPending flag when a
 * coroutine fails, and does nothing else with the throwable.
 */
package azul.ui.homei

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionResetHandler(model: MainViewModel)
    : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    val model: MainViewModel = model

    override fun handleException(context: CoroutineContext, e: Throwable) {
        model.requestPending = false
    }
}
