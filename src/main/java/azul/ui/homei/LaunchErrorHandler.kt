/*
 * Coroutine exception handler bound to the view model: on an uncaught failure, it turns progress
 * off and then posts the exception through postError.
 */
package azul.ui.homei

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LaunchErrorHandler(private val viewModel: MainViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        with(viewModel) {
            setProgress(false)
            postError(exception)
        }
    }
}
