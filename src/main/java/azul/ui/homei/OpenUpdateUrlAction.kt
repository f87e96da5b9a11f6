/*
 * Opens the stored ad config's updateUrl by starting an ACTION_VIEW intent from the activity.
 */
package azul.ui.homei

import android.content.Intent
import android.net.Uri

internal class OpenUpdateUrlAction(private val activity: MainAzulActivity) : Function0<Unit> {
    override fun invoke() {
        val config = activity.preferenceManager.adConfig
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(config?.updateUrl))
        activity.startActivity(intent)
    }
}
