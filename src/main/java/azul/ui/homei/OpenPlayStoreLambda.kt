/*
 * Builds a details URI from the activity's package name and starts it through an ACTION_VIEW
 * intent.
 */
package azul.ui.homei

import android.content.Intent
import android.net.Uri

/**
 * Opens the app's page in the Play Store.
 */
class OpenPlayStoreLambda(private val fragment: MainFragment) : () -> Unit {
    override operator fun invoke() {
        // With no activity attached, the id in the URI reads null.
        val packageName = fragment.activity?.packageName
        val uri = "https://play.google.com/store/apps/details?id=$packageName"
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
    }

}
