/*
 * Wraps the activity's startup URL fetch as a no-argument callback.
 */
package azul.ui.homei

internal class ActivityRefreshAction(private val activity: MainAzulActivity) : Function0<Unit> {
    override fun invoke() {
        activity.fetchStartupUrl()
    }
}
