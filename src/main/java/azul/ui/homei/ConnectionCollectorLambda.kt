/*
 * A no-argument callback that makes the activity fetch its startup URL.
 */
package azul.ui.homei

internal class ConnectionCollectorLambda(private val activity: MainAzulActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchStartupUrl()
    }
}
