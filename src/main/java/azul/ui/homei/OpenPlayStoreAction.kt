/*
 * Opens the app's own Play Store listing by starting, through the fragment, an ACTION_VIEW intent
 * for the https details URL built from the activity's package name.
 */
package azul.ui.homei

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

class OpenPlayStoreAction internal constructor(private val activity: FragmentActivity, private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
    }
}
