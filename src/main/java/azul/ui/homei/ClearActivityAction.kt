package azul.ui.homei

class ClearActivityAction(
    private val activity: MainAzulActivity
) : () -> Unit {

    /**
     * Preferences are cleared before the in-app review is requested.
     */
    override fun invoke() {
        with(activity) {
            preferencesManager.clear()
            requestInAppReview()
        }
    }
}
