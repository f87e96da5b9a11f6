/*
 * Reacts to a reported running state and always records it in lastConnectState. Nothing else
 * happens unless the view model exists, is not running and has no token state. In that case a null
 * report launches onIsRunning once, guarded by isConnecting.
 */
package azul.ui.homei

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ConnectionStateAction(
    private val fragment: MainFragment
) : (Boolean?) -> Unit {

    override fun invoke(isRunning: Boolean?) {
        fragment.lastConnectState = isRunning
        if (fragment.viewModel?.isRunning == false && fragment.viewModel?.tokenState?.value == null) {
            if (isRunning == null && !fragment.isConnecting) {
                fragment.isConnecting = true
                fragment.viewModel?.viewModelScope?.launch { onIsRunning(fragment) }
            } else if (fragment.preferencesManager.isConnected() == true && isRunning != true && fragment.viewModel?.tokenState?.value == null && fragment.viewModel?.isRunning == false) {
                fragment.isConnecting = false
                fragment.onUserDisconnect()
                fragment.preferencesManager.setStartTime(0L)
                fragment.preferencesManager.setExtraTime(0L)
                fragment.preferencesManager.setConnected(false)
                fragment.preferencesManager.setSelectedServer(null)
            }
        }
    }
}
