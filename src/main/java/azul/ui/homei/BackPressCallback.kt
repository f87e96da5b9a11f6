/*
 * A back-press handler that moves the fragment's whole task to the background instead of finishing
 * it, and does nothing while the fragment has no activity.
 */
package azul.ui.homei

internal class BackPressCallback(private val fragment: MainFragment) : (androidx.activity.OnBackPressedCallback) -> Unit {
    override fun invoke(callback: androidx.activity.OnBackPressedCallback) {
        fragment.activity?.moveTaskToBack(true)
    }
}
