package azul.ui.homei

import azul.ads.AdState
import kotlin.jvm.internal.Lambda

/**
 * Reacts to ad events for a pending connect. Only Clicked and Failed do anything; every other
 * state is ignored.
 */
internal class AdStateHandler(
    private val isAdShowing: Boolean?,
    private val fragment: MainFragment,
    private val forceLoad: Boolean?,
    private val pendingState: MainViewModel.ConnectionState.ConnectRequest
) : Lambda<Unit>(1), (AdState) -> Unit {


    override fun invoke(adState: AdState) {
        when (adState) {
            AdState.Idle -> Unit
            AdState.Requested -> Unit
            AdState.Clicked -> {
                // A null isAdShowing is treated like false.
                if (isAdShowing != true) {
                    fragment.viewModel.setProgress(false)
                    fragment.isAdLoading = true
                    // If configs are already loaded, only the loading flag is cleared. Otherwise
                    // auto-connect is armed and monitoring restarts.
                    if (fragment.viewModel.configs.value != null) {
                        fragment.viewModel.setLoading(false)
                    } else {
                        fragment.viewModel.autoConnect = true
                        fragment.viewModel.startMonitoring( "ad loading")
                    }
                } else {
                    // The wait timer is cancelled and cleared before continuing, so it cannot fire
                    // afterwards.
                    fragment.waitTimer?.cancel()
                    fragment.waitTimer = null
                    // A null forceLoad is treated like false and goes through launchConnect.
                    if (forceLoad != true) {
                        fragment.launchConnect(pendingState)
                    } else {
                        fragment.onConnectedState("")
                    }
                }

            }

            AdState.Loaded -> Unit
            AdState.Shown -> Unit

            AdState.Failed -> {
                if (isAdShowing != true) {
                    fragment.viewModel.setProgress(false)
                    fragment.isAdLoading = false
                    if (fragment.viewModel.configs.value != null) {
                        fragment.viewModel.setLoading(false)
                    } else {
                        fragment.viewModel.autoConnect = true
                        fragment.viewModel.startMonitoring( "ad loading")
                    }
                } else {
                    fragment.waitTimer?.cancel()
                    fragment.waitTimer = null
                    if (forceLoad != true) {
                        fragment.launchConnect(pendingState)
                    } else {
                        fragment.onConnectedState("")
                    }
                }
            }

            AdState.Dismissed -> Unit
        }
    }
}
