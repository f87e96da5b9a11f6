package azul.ui.homei

class ClearActivityAction internal constructor(private val activity: MainAzulActivity) : () -> Unit {
    override fun invoke() {
        // Only records that a review was asked; nothing else happens.
        activity.getPreferenceManager().setReviewAsked()
    }
}
