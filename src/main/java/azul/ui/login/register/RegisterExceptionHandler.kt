/*
 * Sends any uncaught exception from a coroutine carrying this handler in its context to the view
 * model's postError, so the failure shows as an error.
 */
package azul.ui.login.register

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class RegisterExceptionHandler(
    val model: RegisterViewModel
): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.postError(exception)
    }
}
