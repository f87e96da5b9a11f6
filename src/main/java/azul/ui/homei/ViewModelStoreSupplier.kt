/*
 * Returns the host activity's ViewModelStore, so the ViewModels it holds are shared across the
 * activity rather than scoped to this fragment.
 */
package azul.ui.homei

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
