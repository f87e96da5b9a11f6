package azul.ui.homei

import azul.network.base.NetworkError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import models.LoadingState

class LoginExceptionHandler(
    val viewModel: MainViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val model = viewModel
        if (exception is NetworkError.Unauthorized) {
            val tokenState = model.tokenState
            tokenState.value = LoadingState()
            val fetchTokenEvent = model.fetchTokenEvent
            // Set to true and then back to false, so afterwards the event reads false.
            fetchTokenEvent.value = true
            fetchTokenEvent.value = false
            val plan = tokenState.value
            val preferences = model.preferences
            // Saves the new LoadingState just assigned as PLAN.
            preferences.put(preferences.prefs, "PLAN", plan)
        } else {
            // Any other error schedules a refresh instead.
            MainViewModel.scheduleRefresh(model)
        }
    }
}
