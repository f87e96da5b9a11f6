/*
 * Callback that only asks the fragment to open its support link when invoked.
 */
package azul.ui.homei

class RefreshFragmentAction(
    private val fragment: MainFragment
) : () -> Unit {

    override fun invoke() {
        fragment.openSupportLink()
    }
}
