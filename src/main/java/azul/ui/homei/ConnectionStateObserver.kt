/*
 * Handles each connection state for MainFragment in up to three stages. Premium accounts handle
 * non-Connecting states through protocol flags and stop there, unless a retry is under way with a
 * server selected. Free accounts can stop early on a disconnect, a true tokenState, a repeated
 * state or a later Connected. Every other event is published to AzulApplication.viewState and then
 * sent by type to reset, connect, disconnect or draw the connecting UI.
 */
package azul.ui.homei

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import azul.AzulApplication
import roksa.vpn.android.R

internal class ConnectionStateObserver(private val fragment: MainFragment) : (MainViewModel.ConnectionState) -> Unit {
    override fun invoke(state: MainViewModel.ConnectionState) {
        val isPurchased = fragment.hasPremium()
        // During a retry, and for Connecting states, purchased accounts go straight to the state handling below
        if (isPurchased && !(fragment.isRetrying && fragment.isServerSelected) &&
            state !is MainViewModel.ConnectionState.Connecting
        ) {
            // v2ray and ssh drive isScanning, and cisco drives isPolicyShown. Each also sets
            // isServerSelected or isRetrying, and once both of those are true, later events skip
            // this block. Only Connected publishes to viewState here, and other types only fall
            // through to the two checks below.
            when (state) {
                is MainViewModel.ConnectionState.Connected -> {
                    if (state.type == "v2ray" || state.type == "ssh") {
                        fragment.isServerSelected = true
                        fragment.viewModel.isScanning = true
                        AzulApplication.viewState.value = state
                    }
                    if(state.type == "cisco"){
                        fragment.isRetrying = true
                        fragment.isPolicyShown = true
                        AzulApplication.viewState.value = state
                    }
                }

                is MainViewModel.ConnectionState.Disconnected -> {
                    if (state.type == "v2ray" || state.type == "ssh") {
                        fragment.isServerSelected = true
                        fragment.viewModel.isScanning = false
                    }
                    if(state.type == "cisco"){
                        fragment.isRetrying = true
                        fragment.isPolicyShown = false
                    }
                }

                else -> {}
            }

            // Example: Disconnected("cisco") while isScanning is false leaves both flags false, so
            // the fragment is told it disconnected.
            if (!fragment.isPolicyShown && !fragment.viewModel.isScanning) {
                fragment.onDisconnected()
            }

            // The two checks exclude each other, so at most one runs. Example: Connected("ssh")
            // while not running sets isScanning, so a connection starts with an empty-type
            // Connected and true. A shown policy starts one whatever isRunning is.
            if (fragment.isPolicyShown || (fragment.viewModel.isScanning && !fragment.viewModel.isRunning)) {
                fragment.startConnection(MainViewModel.ConnectionState.Connected(""),true)
            }
            return
        }
        // For free accounts, Disconnected ends here unless this is the first connect, and a true
        // tokenState turns every state into onDisconnected.
        if (!isPurchased) {
            if (state is MainViewModel.ConnectionState.Disconnected && !fragment.isFirstConnect) {
                fragment.onDisconnected()
                return
            }
            if (fragment.viewModel.tokenState.value == true) {
                fragment.onDisconnected()
                return
            }

            // Ignore a repeated state
            if (state == fragment.pendingConnectRequest && !fragment.viewModel.isRunning &&
                state !is MainViewModel.ConnectionState.Connected
            ) {
                return  // Same state, no need to process again
            }

            // Every state that reaches this line is remembered, so an identical non-Connected
            // state that follows is dropped above while nothing is running.
            fragment.pendingConnectRequest = state

            // After the first connect, Connected goes to onConnectedState instead of
            // startConnection below. On the first connect it falls through to the shared handling.
            if (state is MainViewModel.ConnectionState.Connected && !fragment.isFirstConnect) {
                val connectedType = state.type
                fragment.onConnectedState(connectedType)
                return
            }
        }



        // Reached by premium Connecting states, by premium events during a retry with a selected
        // server, and by free events not returned above.
        AzulApplication.viewState.value = state

        when (state) {
            is MainViewModel.ConnectionState.Failed -> {}
            is MainViewModel.ConnectionState.Idle -> {
                // Cancel pending jobs and reset the connection
                fragment.startJob?.cancel()
                fragment.startJob = null

                fragment.viewModel.cancelJobs("connectionStatus")
                fragment.serverCheckJob?.cancel()
                fragment.serverCheckJob = null
                fragment.disconnectAll("connectionStatus Error")

                // After the teardown, the state becomes Connecting("v2ray") and the configs reload
                // with false, while the wait and progress views are hidden.
                fragment.viewModel.setConnectionState(MainViewModel.ConnectionState.Connecting("v2ray"))

                fragment.viewModel.load(false)
                fragment.binding!!.waitLayout.visibility = View.GONE
                fragment.binding!!.connectProgress.visibility = View.GONE
            }


            is MainViewModel.ConnectionState.FullConnected -> {
                val connectedType = state.type
                fragment.onConnectedState(connectedType)
            }

            is MainViewModel.ConnectionState.Connected -> {
                // Starts only when nothing is running, clearing the pending wc first. The second
                // argument is false here, unlike the premium restart above.
                if (!fragment.viewModel.isRunning) {
                    fragment.wc?.cancel()
                    fragment.wc = null
                    fragment.startConnection(state, false)
                }
            }

            is MainViewModel.ConnectionState.Disconnected -> {
                fragment.onDisconnected()
            }

            is MainViewModel.ConnectionState.Connecting -> {
                fragment.isDisconnecting = false
                fragment.binding!!.connectStatusText.text = "Starting..."
                fragment.binding!!.connectStatusText.visibility = View.GONE
                // The connecting look uses material_yellow_500 for both status texts, the shadow,
                // the icon filter and the ripple pulse.
                fragment.binding!!.connectStatusText.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.material_yellow_500
                    )
                )
                fragment.binding!!.planStatusText.text = fragment.getString(R.string.connecting)
                fragment.binding!!.planStatusText.setTextColor(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.material_yellow_500
                    )
                )
                fragment.binding!!.shadowView.setBackgroundClr(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.material_yellow_500
                    )
                )
                fragment.binding!!.shadowView.setShadowColor(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.material_yellow_500
                    )
                )
                fragment.binding!!.connectStatusIcon.setColorFilter(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.material_yellow_500
                    ), PorterDuff.Mode.SRC_IN
                )
                fragment.binding!!.ripplePulseLayout.updateStyle(
                    ContextCompat.getColor(
                        fragment.requireContext(), R.color.material_yellow_500
                    ), "0"
                )
                // Shows the country card while hiding its timer, the separate country layout and
                // the premium bottom bar.
                fragment.binding!!.includedCountry.clCountry.visibility = View.VISIBLE
                fragment.binding!!.countryRootLayout.visibility = View.GONE
                fragment.binding!!.includedCountry.llTimer.visibility = View.GONE


                fragment.binding!!.includedCountry.llPremiumBottom.visibility = View.GONE

                // For free accounts the premium description stays visible unless an account exists
                // with showPremium exactly false, so a null account shows it. The offer icon and
                // animations are hidden either way, and speedLayout is INVISIBLE so it keeps its
                // space.
                if (!fragment.hasPremium()) {
                    val account = fragment.currentAccount
                    if (account != null && account.showPremium == false) {
                        fragment.binding!!.preDescLayout.visibility = View.GONE
                        fragment.binding!!.offerIcon.visibility = View.GONE
                        fragment.binding!!.preAnimation.visibility = View.GONE
                        fragment.binding!!.preAnimation2.visibility = View.GONE
                    } else {
                        fragment.binding!!.preDescLayout.visibility = View.VISIBLE

                        fragment.binding!!.preAnimation.visibility = View.GONE
                        fragment.binding!!.preAnimation2.visibility = View.GONE
                        fragment.binding!!.offerIcon.visibility = View.GONE
                    }
                    fragment.binding!!.speedLayout.visibility = View.INVISIBLE
                } else {
                    fragment.binding!!.offerIcon.visibility = View.GONE
                }


            }
        }
    }
}
