/*
 * Builds a plain-text share message that ends with the store link made from the package name, and
 * opens the system chooser so the user can pick a target.
 */
package azul.ui.homei

import android.content.Intent

internal class ShareAppAction(
 private val activity: MainAzulActivity
) : () -> Unit {
    override fun invoke() {
        val appId = "https://play.google.com/store/apps/details?id=" + activity.packageName

        if (appId != null) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")

            val shareBodyText = "Nimbus Tunnel \n" + "Super Fast, secure VPN for privacy & content access!" + "\n" + "Download directly!" + "\n" + appId
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText)
            activity.startActivity(Intent.createChooser(shareIntent, ""))
        }
    }
}
