package azul.ui.homei

import androidx.core.content.ContextCompat
import chatsupport.SettingsHelper
import kotlinx.coroutines.delay
import roksa.vpn.android.R

/**
 * After 500 ms, shows the dialog only if still attached and the account has a version.
 */
internal suspend fun MainFragment.showUpdateDialog() {
    delay(500L)
    val ctx = activity ?: return
    val account = currentAccount ?: return
    val version = account.version ?: return
    // A non-numeric version makes toInt throw NumberFormatException.
    val intVersion = version.toInt()
    // Only versions above 37 show the dialog: "38" shows it, "37" returns.
    if (37 >= intVersion) return
    val dialog = SettingsHelper.showBeautifulDialog(ctx)
    SettingsHelper.setDialogTitle(
        dialog,
        getString(R.string.global_update),
        18,
        ContextCompat.getColor(ctx, R.color.black)
    )
    SettingsHelper.setDialogMessage(
        dialog = dialog,
        message = getString(R.string.app_new_application_update_is_available),
        color = ContextCompat.getColor(ctx, R.color.black)
    )
    SettingsHelper.setDialogMode(dialog, 2)
    SettingsHelper.showDialog(dialog)
    SettingsHelper.addPositiveButton(
        dialog,
        getString(R.string.update),
        true,
        OpenPlayStoreAction(ctx, this@showUpdateDialog),
        14
    )
    SettingsHelper.addNegativeButton(
        dialog,
        getString(R.string.remind_me_later),
        true,
        NoOpAction5
    )
}
