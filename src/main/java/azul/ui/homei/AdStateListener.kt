/*
 * Reacts to ad state changes passed to this callback. Only Clicked and Failed do anything, and the
 * constructor flags choose the path. With no ad showing, progress is cleared, and then either
 * loading stops or auto-connect monitoring starts. With an ad showing, the fragment's wait timer
 * is dropped and the pending connection is finished.
 */
package azul.ui.homei

import azul.ads.AdState

internal class AdStateListener(
    private val isAdShowing: Boolean?,
    private val fragment: MainFragment,
    private val forceLoad: Boolean?,
    private val pendingState: MainViewModel.ConnectionState.Connected
) : (AdState) -> Unit {
    override fun invoke(adState: AdState) {
        when (adState) {
            AdState.Finished -> Unit
            AdState.Idle -> Unit
            AdState.Requested -> Unit
            AdState.Clicked -> {
                // Null counts as not showing, since only true takes the else branch.
                if (isAdShowing != true) {
                    fragment.viewModel.setProgress(false)
                    fragment.isAdLoading = true
                    // With configs present, only loading is cleared. With none, autoConnect is set
                    // before monitoring starts under the "ad loading" tag.
                    if (fragment.viewModel.configs.value != null) {
                        fragment.viewModel.setLoading(false)
                    } else {
                        fragment.viewModel.autoConnect = true
                        fragment.viewModel.startMonitoring("ad loading")
                    }
                } else {
                    // The timer is cancelled and set to null before connecting, so later checks of
                    // waitTimer see null.
                    fragment.waitTimer?.cancel()
                    fragment.waitTimer = null
                    // Null forceLoad, like false, launches the pending Connected state. Only true
                    // goes straight to onConnectedState with an empty string.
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
                    // Unlike the Clicked branch, isAdLoading is set to false here. The rest of
                    // this branch matches Clicked.
                    fragment.isAdLoading = false
                    if (fragment.viewModel.configs.value != null) {
                        fragment.viewModel.setLoading(false)
                    } else {
                        fragment.viewModel.autoConnect = true
                        fragment.viewModel.startMonitoring("ad loading")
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
