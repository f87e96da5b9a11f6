/*
 * Click action that shows a support dialog with a title, message and icon. It hides the close
 * button and offers a single "Contact" button, which runs RefreshActivityAction to open Telegram
 * support.
 */
package azul.ui.homei

import androidx.core.content.ContextCompat
import chatsupport.SettingsHelper
import chatsupport.hideNegativeButton as hideCloseButton
import chatsupport.setDialogMode as setDialogIcon
import chatsupport.setMessageText as setDialogMessage
import chatsupport.setPositiveAction as setPositiveButton
import chatsupport.setTitleText as setDialogTitle
import chatsupport.showDialog
import roksa.vpn.android.R

internal class SupportDialogAction(private val activity: MainAzulActivity) : () -> Unit {
    override fun invoke() {
        val dialog = SettingsHelper.showBeautifulDialog(activity)
        dialog.setDialogTitle(
            activity.getString(R.string.support),
            18,
            ContextCompat.getColor(activity, R.color.black)
        )
        dialog.setDialogMessage(
            activity.getString(R.string.contact_support_team),
            ContextCompat.getColor(activity, R.color.black)
        )
        dialog.setDialogIcon(2)
        // With the close button hidden, "Contact" is the only button the dialog offers.
        dialog.hideCloseButton()
        dialog.showDialog()

        // As in the startup timeout dialog, the positive button is attached after showDialog.
        dialog.setPositiveButton("Contact",true, RefreshActivityAction(activity));
    }
}
