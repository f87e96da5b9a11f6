/*
 * A function object that, when invoked, calls MainAzulActivity.openTelegramSupport with the
 * activity it holds.
 */
package azul.ui.homei

internal class ActivityUpdateLambda(private val activity: MainAzulActivity) : () -> Unit {
    override fun invoke() {
        MainAzulActivity.openTelegramSupport(activity)
    }
}
