package azul.ui.homei

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasSupplier(private val fragment: Fragment) : () -> CreationExtras {
    // Never set, so the activity's default extras are always used.
    private val extrasProducer: (() -> CreationExtras)? = null

    /**
     * requireActivity throws IllegalStateException if the fragment is detached, so invoke only
     * after attachment.
     */
    override fun invoke() = extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
