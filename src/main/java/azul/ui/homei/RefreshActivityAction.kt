/*
 * Opens Telegram support through MainAzulActivity.openTelegramSupport for the given activity.
 */
package azul.ui.homei

internal class RefreshActivityAction(private val activity: MainAzulActivity) : () -> Unit {
    override fun invoke() {
        MainAzulActivity.openTelegramSupport(activity)
    }
}
