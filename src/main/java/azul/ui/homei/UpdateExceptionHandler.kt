/*
 * Device update exception handler: clears the log flag, saves the error text, resets
 * LAST_UPDATE_DATE to 0 and posts a generic localized error.
 */
package azul.ui.homei

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import roksa.vpn.android.R

class UpdateExceptionHandler(
    val viewModel: MainViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val model = viewModel
        model.logState.value = false
        // A null exception message yields "Error_null".
        val message = "Error_" + exception.message
        val preferences = model.preferences
        preferences.setLastError(message)
        preferences.put(preferences.sharedPreferences, "LAST_UPDATE_DATE", 0L)
        model.postError(Throwable(model.application.getString(R.string.something_is_wrong_please_try_later)))
    }
}
