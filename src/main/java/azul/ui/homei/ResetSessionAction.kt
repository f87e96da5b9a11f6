package azul.ui.homei

/**
 * Records the review as asked; no in-app review is requested here.
 */
internal class ResetSessionAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.preferencesManager.setReviewAsked()
    }
}
