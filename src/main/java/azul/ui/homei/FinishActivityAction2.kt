/*
 * Closes the fragment's host activity, and does nothing while the fragment is detached.
 */
package azul.ui.homei

internal class FinishActivityAction2(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finish()
    }
}
