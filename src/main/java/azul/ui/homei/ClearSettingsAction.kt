/*
 * Marks the review as asked in the fragment's preference manager and does nothing else.
 */
package azul.ui.homei

class ClearSettingsAction(
    private val fragment: MainFragment
) : () -> Unit {

    override fun invoke() {
        fragment.preferencesManager.setReviewAsked()
    }
}
