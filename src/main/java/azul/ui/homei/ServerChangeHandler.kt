/*
 * Handles the user picking a server in one of three ways. If a premium server is chosen without
 * premium while the status check is not true, it collapses the bottom sheet and shows an upsell
 * dialog. While connected or fully connected, it asks for confirmation, and Yes disconnects and
 * then reconnects to the new server. Otherwise it switches to the server at once.
 */
package azul.ui.homei

import androidx.core.content.ContextCompat
import azul.ui.homei.MainViewModel.ConnectionState
import chatsupport.SettingsHelper
import chatsupport.hideNegativeButton
import chatsupport.setDialogMode
import chatsupport.setMessageText
import chatsupport.setNegativeAction
import chatsupport.setPositiveAction
import chatsupport.setTitleText
import chatsupport.showDialog
import models.ServerConfig
import roksa.vpn.android.R

class ServerChangeHandler( fragment: MainFragment) : (ServerConfig) -> Unit {

    val fragment: MainFragment = fragment
    override fun invoke(server: ServerConfig) {

        // The state is read once before the branches, so every branch judges the state at the
        // moment of the click.
        val connectState: ConnectionState? = fragment.viewModel.connectionStateLive.value

        // A null isPremiumServer counts as non-premium, and a null status counts as not checked.
        // The premium gate is tested before the connection state, so it wins even while connected.
        if ((fragment.viewModel.statusLive.value?.check != true) && (server.isPremiumServer ?: false) && !fragment.hasPremium()) {

            fragment.collapseBottomSheet()
            fragment.getActivity()?.let { activity ->
                val dialog = SettingsHelper.showBeautifulDialog(activity)

                dialog.let {
                    val     title: String = fragment.getString(R.string.change_server)
                    it.setTitleText(title, 18, ContextCompat.getColor(activity, R.color.black))

                    val message: String = fragment.getString(R.string.only_s)
                    it.setMessageText(message, ContextCompat.getColor(activity, R.color.black))

                    it.setDialogMode(4)

                    it.showDialog()

                    // The support button runs RefreshFragmentAction2 with the fragment, and
                    // remind-me-later runs NoOpAction3.
                    it.setPositiveAction(fragment.getString(R.string.support),
                        true,

                    RefreshFragmentAction2(fragment))
                    
                    it.setNegativeAction(fragment.getString(R.string.remind_me_later),
                        true,
                       NoOpAction3
                    )
                }
            }
        } else if (connectState is ConnectionState.FullConnected || connectState is ConnectionState.Connected) {
            fragment.getActivity()?.let { activity ->
                // ساخت دیالوگ و استایل آن
                val dialog = SettingsHelper.showBeautifulDialog(activity)

                dialog.let {
                    val t: String = fragment.getString(R.string.change_server)
                    it.setTitleText(t, 18, ContextCompat.getColor(activity, R.color.black))
                    val m: String = fragment.getString(R.string.you_already_connected)
                    it.setMessageText(m, ContextCompat.getColor(activity, R.color.black))
                    it.setDialogMode(3)
                    it.showDialog()
                    it.setPositiveAction(fragment.getString(R.string.yes),
                        true,

                    {
                        // The steps run in this order: isFirstLoad is set, then the current
                        // session is disconnected, and only then is reconnectServer called for the
                        // new server.
                        fragment.isFirstLoad = true
                        fragment.onUserDisconnect()
                        fragment.reconnectServer(server)
                    })

                    it.setNegativeAction(fragment.getString(R.string.no),
                        true,

                    {})
                }
            }
        } else {
            // The state is neither Connected nor FullConnected, or it is null, so no confirmation
            // is asked and the server is switched directly.
            fragment.isFirstLoad = true
            fragment.reconnectServer(server)
        }
    }

}
