/*
 * Reacts to rewarded-ad states on the main fragment. Only Failed and Clicked are handled, and both
 * take the same path except for the isAdLoading flag. If the captured connection flag was not
 * true, loading stops and either progress is cleared or monitoring restarts. Otherwise the wait
 * timer is dropped and the connected state is applied. Every other state is ignored.
 */
package azul.ui.homei

import azul.ads.AdState

class AdEventHandler2(
    private val wasConnected: Boolean?,
    private val fragment: MainFragment,
    private val wasAdShown: Boolean?,
    private val pendingState: MainViewModel.ConnectionState.Connected
) : (AdState) -> Unit {

    override fun invoke(state: AdState) {
        with(fragment) {
            when (state) {
                AdState.Failed -> {
                    // A null wasConnected is treated like false, so it takes this not-connected
                    // branch.
                    if (wasConnected != true) {
                        viewModel.setLoading(false)
                        isAdLoading = false
                        // Progress holding any value is simply cleared; only a null progress turns
                        // scanning on and restarts monitoring.
                        if (viewModel.progress.value != null) {
                            viewModel.setProgress(false)
                        } else {
                            viewModel.isScanning = true
                            viewModel.startMonitoring("ad loading")
                        }
                    } else {
                        // The timer is cancelled and its reference cleared before any connected
                        // state is applied.
                        waitTimer?.cancel()
                        waitTimer = null
                        // A null wasAdShown counts as not shown, so the Connected state captured
                        // at construction is applied; after a shown ad, onConnectedState gets an
                        // empty string instead.
                        if (wasAdShown != true) {
                            updateConnectedState(pendingState)
                        } else {
                            onConnectedState("")
                        }
                    }
                }

                AdState.Clicked -> {
                    if (wasConnected != true) {
                        viewModel.setLoading(false)
                        // Unlike Failed, a click leaves isAdLoading set to true.
                        isAdLoading = true
                        if (viewModel.progress.value != null) {
                            viewModel.setProgress(false)
                        } else {
                            viewModel.isScanning = true
                            viewModel.startMonitoring("ad loading")
                        }
                    } else {
                        waitTimer?.cancel()
                        waitTimer = null
                        if (wasAdShown != true) {
                            updateConnectedState(pendingState)
                        } else {
                            onConnectedState("")
                        }
                    }
                }

                else -> {}
            }
        }
    }
}
