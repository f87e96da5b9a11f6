/*
 * Base class for data-binding bottom sheets. onCreate applies the subclass's style pair.
 * onCreateDialog builds a BottomSheetDialog whose show listener expands the sheet to full height.
 * onCreateView then inflates the subclass layout, binds it to this fragment's lifecycle and calls
 * initViews. DialogFragment creates the dialog before onCreateView, which the cast there relies
 * on. binding holds the views from onCreateView until onDestroy.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Abstract base class for all BottomSheetDialogFragments.
 * Simplifies binding setup, styling, and resource disposal.
 */
abstract class BaseBottomSheetDialogFragment<V: ViewDataBinding> : BottomSheetDialogFragment() {
    /**
     * Set before initViews runs, and nulled in onDestroy, so subclasses may use binding!! between
     * those points.
     */
    var binding: V? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(getStyleSpec()) {
            // first is the style and second the theme. They must be set here, before
            // onCreateDialog reads theme.
            setStyle(first, second)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            // The listener resizes the sheet only once the dialog is shown, because its container
            // view exists by then.
            setOnShowListener(BottomSheetShowListener(this@BaseBottomSheetDialogFragment))
        }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<V>(inflater, getLayoutId(), container, false)
        binding!!.apply {
            // Lets LiveData bound in the layout update with this fragment's lifecycle.
            lifecycleOwner = this@BaseBottomSheetDialogFragment
            // When the fragment is not shown as a dialog, dialog is null and this cast throws.
            val dialog = dialog as BottomSheetDialog
            // Reading the behavior makes the dialog set up its sheet container
            dialog.behavior
            if (arguments != null) {
                requireArguments()
            }
            initViews()
        }
        return binding!!.root
    }

    final override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    abstract fun initViews()

    @LayoutRes
    abstract fun getLayoutId(): Int

    /** Style and theme passed to [setStyle]. */
    abstract fun getStyleSpec(): Pair<Int, Int>
}
