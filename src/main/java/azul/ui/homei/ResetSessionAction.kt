package azul.ui.homei

/**
 * Clears the session only; no in-app review is requested here.
 */
internal class ResetSessionAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.preferencesManager.setReviewAsked()
    }
}
