package azul.ui.homei

/**
 * The cast needs a MainAzulActivity host; the review is recorded as asked before the review request.
 */
internal class ClearSessionAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.preferencesManager.setReviewAsked()
        (fragment.activity as MainAzulActivity).requestInAppReview()
    }
}
