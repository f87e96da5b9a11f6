/*
 * Action that asks the main fragment to open its support link.
 */
package azul.ui.homei

internal class RefreshFragmentAction2(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.openSupportLink()
    }
}
