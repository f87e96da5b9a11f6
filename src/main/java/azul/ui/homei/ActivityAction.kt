package azul.ui.homei

import kotlin.jvm.internal.Lambda

/**
 * Callback that asks the preference manager for an in-app review.
 */
internal class ActivityAction(
    private val activity: MainAzulActivity,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.requestInAppReview()
    }

}
