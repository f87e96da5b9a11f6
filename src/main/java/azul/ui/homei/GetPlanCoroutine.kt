/*
 * Collects the plan flow from the config repository and applies each result to the view model. On
 * success it publishes and stores the plan. An unauthorized error replaces the plan with a default
 * LoadingState, and any other error schedules a refresh.
 */
package azul.ui.homei

import azul.network.base.ErrorKind
import azul.network.base.NetworkError
import azul.network.base.NetworkLoading
import azul.network.base.NetworkSuccess
import config.LoadingState

internal suspend fun getPlanCoroutine(model: MainViewModel) {
    model.configRepository.getPlan().collect {
            result ->
        if (result is NetworkLoading) {
            // nothing to do while loading
        } else if (result is NetworkSuccess) {

            val plan: LoadingState = (result.data as LoadingState)

            // Setting true and then false leaves messagesState false after a brief true value.
            model.messagesState.value = true
            model.messagesState.value = false

            model.dialogState.value = plan
            model.preferences.put(model.preferences.sharedPreferences, "PLAN", plan)

        } else if (result is NetworkError) {

            val e: NetworkError = result
            if (e.error is ErrorKind.Unauthorized) {

                model.dialogState.value = LoadingState()
                model.messagesState.value = true
                model.messagesState.value = false

                // Reads back the default value stored just above, so that same object is persisted
                // under PLAN.
                val token: LoadingState? = model.dialogState.value
                model.preferences.put(model.preferences.sharedPreferences, "PLAN", token)
            } else {

                MainViewModel.scheduleRefresh(model)
            }
        }
    }
}
