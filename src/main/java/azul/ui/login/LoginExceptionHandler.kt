/*
 * Any uncaught exception in login work clears the login result and passes the exception to the
 * view model's error posting.
 */
package azul.ui.login

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoginExceptionHandler(val viewModel: LoginViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(ignored: CoroutineContext, exception: Throwable) {
        viewModel.loginResult.value = null
        viewModel.postError(exception)
    }
}
