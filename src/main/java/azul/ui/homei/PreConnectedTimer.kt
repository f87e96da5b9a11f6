/*
 * After a 100 ms delay, either shows the connect ad or skips it. When skipping, it marks the ad as
 * failed, cancels and drops the wait timer, and continues the connection directly.
 */
package azul.ui.homei

import azul.ads.AdState
import azul.ui.homei.MainViewModel.ConnectionState
import kotlinx.coroutines.delay

internal suspend fun preConnectedTimer(fragment: MainFragment, alreadyConnected: Boolean?, connectedState: ConnectionState.Connected) {
    delay(100)

    fragment.activity?.let { activity ->



        if (fragment.currentAccount?.enabled != false && !fragment.isDisconnecting && !fragment.isAdLoading && fragment.adManager?.adStateLiveData?.value !is AdState.Clicked) {

            fragment.showConnectAd(activity, alreadyConnected, connectedState, null, true)
        } else {

            fragment.adManager?.adStateLiveData?.value = AdState.Failed
            fragment.waitTimer?.cancel()
            fragment.waitTimer = null
            fragment.isDisconnecting = true

            // True reports the existing connection, while false or null launches a new connect.
            if (alreadyConnected == true) {

                fragment.onConnectedState("")
            } else {

                fragment.launchConnect(connectedState)
            }
        }
    }
}
