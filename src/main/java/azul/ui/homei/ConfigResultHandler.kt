/*
 * Handles the result string of a config request. A null or empty result only calls fetchToken with
 * the stored token. Any other result launches FCM registration in the view model scope. It then
 * either starts a session with the result or fetches a token, and stores the result as lastSearch.
 */
package azul.ui.homei

import android.util.Log
import androidx.lifecycle.viewModelScope
import azul.base.encryptPayload
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

internal class ConfigResultHandler(
    private val viewModel: MainViewModel,
    private val showErrors: Boolean?,
) : Function1<String?, Unit> {
    override fun invoke(result: String?) {
        viewModel.autoConnect = false

        if (result.isNullOrEmpty()) {
            viewModel.fetchToken("handleConfigSuccess", showErrors, viewModel.preferences.getToken().toString())
            return
        }

        viewModel.viewModelScope.launch(EmptyExceptionHandler(CoroutineExceptionHandler.Key)) {
            try {
                registerFcm(viewModel, result)
            } catch (t: Throwable) {
                // Cancellation is rethrown so the launched job still stops. Any other failure is
                // only logged.
                if (t is CancellationException) throw t
                Log.e("fcc", "Fcm send error: ${t.message}")
            }
        }

        // Configs that allow it start a session directly; otherwise a token is fetched first.
        val startsSession = viewModel.settingsState.value?.adUnitConfig?.sessionEnabled ?: false
        if (startsSession) {
            viewModel.startSession(result)
        } else {
            viewModel.fetchToken("handleConfigSuccess", showErrors, viewModel.preferences.getToken().toString())
        }

        // The empty-result path returns earlier, so lastSearch keeps its old value there.
        viewModel.lastSearch = result
    }
}
