/*
 * Callback that finishes the given MainAzulActivity when invoked.
 */
package azul.ui.homei

internal class FinishActivityAction(private val activity: MainAzulActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
