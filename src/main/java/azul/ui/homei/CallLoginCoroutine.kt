/*
 * Suspend function object that waits 200 ms, then picks how to continue login from the view
 * model's last search and ad-unit setting: start a session, fetch a token, or request the Firebase
 * Messaging token and pass the result to the listeners.
 */
package azul.ui.homei

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CallLoginCoroutine(
    private val model: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200L)
        val enabled = true
        val length = model.lastSearch.length
        val configState = model.settingsState
        val preferences = model.preferences
        // An empty search with the ad unit not enabled, or with no config, fetches a token and
        // then also reaches the Firebase request, because only the non-empty branch returns.
        if (length == 0 && configState.value?.adUnitConfig?.isEnabled != enabled) {
            model.fetchToken("handleConfigSuccess", enabled, preferences.getToken().toString())
        } else if (model.lastSearch.length > 0) {
            if (configState.value?.adUnitConfig?.isEnabled == enabled) {
                model.startSession(model.lastSearch)
            } else {
                model.fetchToken("handleConfigSuccess", enabled, preferences.getToken().toString())
            }
            return
        }
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener(ConfigResultHandler(model, enabled))
            .addOnFailureListener(HandleConfigResultListener(model, enabled))
            .addOnCanceledListener(HandleConfigResultListener(model, enabled))
            .addOnCompleteListener { }
    }
}
