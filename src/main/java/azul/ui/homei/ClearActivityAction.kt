package azul.ui.homei

class ClearActivityAction(
    private val activity: MainAzulActivity
) : () -> Unit {

    /**
     * Records that a review was asked before the in-app review is requested.
     */
    override fun invoke() {
        with(activity) {
            preferenceManager.setReviewAsked()
            requestInAppReview()
        }
    }
}
