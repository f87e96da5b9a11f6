package azul.ui.homei

/**
 * The cast needs a MainAzulActivity host; the session is cleared before the review request.
 */
private class ClearSessionAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.preferencesManager.clearSession()
        (fragment.activity as MainAzulActivity).requestInAppReview()
    }
}
