/*
 * Function object that asks the held activity for an in-app review when invoked.
 */
package azul.ui.homei


internal class ActivityAction(
    private val activity: MainAzulActivity,
) : () -> Unit {
    override fun invoke() {
        activity.requestInAppReview()
    }

}
