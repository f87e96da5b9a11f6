/*
 * Shows an update dialog after a 500 ms delay, but only when the account's version is above 37. It
 * returns silently if there is no activity, account or version. The dialog's update button uses
 * OpenPlayStoreAction, and its remind-later button uses NoOpAction5.
 */
package azul.ui.homei

import androidx.core.content.ContextCompat
import chatsupport.SettingsHelper
import chatsupport.hideNegativeButton
import chatsupport.setDialogMode
import chatsupport.setMessageText
import chatsupport.setNegativeAction
import chatsupport.setPositiveAction
import chatsupport.setTitleText
import chatsupport.showDialog
import kotlinx.coroutines.delay
import roksa.vpn.android.R

internal suspend fun MainFragment.showUpdateDialog() {
    delay(500L)
    val ctx = activity ?: return
    val account = currentAccount ?: return
    val version = account.version ?: return
    val intVersion = version.toInt()
    // Example: version 38 shows the dialog, while 37 or lower returns without one.
    if (37 >= intVersion) return
    val dialog = SettingsHelper.showBeautifulDialog(ctx)
    dialog.setTitleText(getString(R.string.global_update),
        18,
        ContextCompat.getColor(ctx, R.color.black)
    )
    dialog.setMessageText(
        getString(R.string.app_new_application_update_is_available),
        ContextCompat.getColor(ctx, R.color.black)
    )
    // The actions are attached after showDialog, on the dialog object that is already displayed.
    dialog.setDialogMode(2)
    dialog.showDialog()
    dialog.setPositiveAction(getString(R.string.update),
        true,
        OpenPlayStoreAction(ctx, this@showUpdateDialog))
    dialog.setNegativeAction(getString(R.string.remind_me_later),
        true,
        NoOpAction5
    )
}
