/*
 * Login coroutine exception handler: an Unauthorized error resets the dialog state, toggles the
 * messages flag and saves the dialog value under "PLAN". Every other error schedules a refresh.
 */
package azul.ui.homei

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import config.LoadingState
import azul.network.base.ErrorKind

class LoginExceptionHandler(
    val viewModel: MainViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val model = viewModel
        if (exception is ErrorKind.Unauthorized) {
            val tokenState = model.dialogState
            tokenState.value = LoadingState()
            val fetchTokenEvent = model.messagesState
            // Setting true and then false leaves the flag cleared, while observers that are
            // notified on each assignment see a brief true.
            fetchTokenEvent.value = true
            fetchTokenEvent.value = false
            val plan = tokenState.value
            val preferences = model.preferences
            preferences.put(preferences.sharedPreferences, "PLAN", plan)
        } else {
            MainViewModel.scheduleRefresh(model)
        }
    }
}
