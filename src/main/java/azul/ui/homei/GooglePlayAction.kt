/*
 * As a () -> Unit, it starts a VIEW intent for the store page, built from the activity's package
 * name.
 */
package azul.ui.homei

import android.content.Intent
import android.net.Uri

/** Opens this app's listing in the Play Store. */
internal class GooglePlayAction(private val activity: MainAzulActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
    }
}
