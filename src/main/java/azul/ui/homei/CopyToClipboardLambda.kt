package azul.ui.homei

import android.widget.Toast
import azul.checker.ClipboardUtils
import roksa.vpn.android.R

/**
 * Shows a "copied" toast and copies the current account's code to the clipboard.
 */
class CopyToClipboardLambda(
    private val activity: MainAzulActivity,
) : () -> Unit {

    override operator fun invoke() {
        Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT).show()
        val data = activity.viewModel.settingsStateLive.value?.adUnitConfig
        // With no current account, the copied text is "null", because string templates render null
        // that way.
        ClipboardUtils.copyToClipboard(activity, "${data?.accountCode}")
    }

}
