/*
 * Catches exceptions that escape the reset request's coroutine. It marks the result as failed and
 * then passes the exception to the view model's error reporting.
 */
package azul.ui.login.forgotpass

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ForgetPasswordErrorHandler(private val viewModel: ForgotPasswordViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.mutableResult.value = false
        viewModel.postError(exception)
    }
}
