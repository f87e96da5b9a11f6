/*
 * Returns the main fragment to a disconnected baseline. It clears the result, swaps in a fresh ad
 * manager, cancels both timers and the disconnect worker, disconnects, empties the server list and
 * sets a Disconnected state.
 */
package azul.ui.homei

import azul.AzulApplication
import azul.ads.RewardedAdManager

class ResetStateAction(
    private val fragment: MainFragment
) : () -> Unit {

    override fun invoke() {
        with(fragment) {
            viewModel.result.value = null
            viewModel.enabled = true
            // The old manager's ad state is set to null before it is released and replaced, so its
            // last state is not left in that live data.
            adManager?.adStateLiveData?.value = null
            adManager?.release()
            adManager = RewardedAdManager(
                context = AzulApplication.getInstance(),
                preferences = preferencesManager
            )
            waitTimer?.cancel()
            waitTimer = null
            premiumTimer?.cancel()
            premiumTimer = null
            cancelDisconnectWorker()
            disconnectAll("shadowView")
            connectProgress = 0
            serverList = arrayListOf()
            viewModel.isRunning = false
            viewModel.setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
            viewModel.result.value = null
        }
    }
}
