/*
 * Base dialog fragment that inflates a data-binding layout and returns its root without keeping
 * the binding. It guards show against duplicates and saved-state failures. When hasCustomDialog is
 * true, it builds a title-less, transparent window sized by the subclass flags. The key listener
 * is attached only while the dialog is resumed.
 */
package azul.base

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import azul.checker.CrashReporter

abstract class BaseDialogFragment<ViewBinding : ViewDataBinding> : DialogFragment() {
    val cancelTag: String = "CANCEL_WITH_BACK_BUTTON"
    /**
     * A fixed no-op that onDismiss calls; as a val it cannot be swapped by callers.
     */
    val dismissListener: (DialogFragment) -> Unit = { _ -> }

    abstract fun getLayoutId(): Int

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = DataBindingUtil.inflate<ViewBinding>(
            inflater, getLayoutId(), container, false
        )
        return view.root
    }

    /**
     * method: show(manager: FragmentManager, tag: String?) check if dialog is showing state loss or not
     *
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        // A fragment already added under the same tag blocks a second copy from being shown.
        val existingFragment = manager.findFragmentByTag(tag)
        if (existingFragment == null || !existingFragment.isAdded) {
            try {
                super.show(manager, tag)
            } catch (e: Exception) {
                // The fallback commits with state loss allowed, so the dialog still appears after
                // the state is saved, and the failure is reported.
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commitAllowingStateLoss()
                CrashReporter.recordException(e)
            }
        }
    }

    abstract fun isFullWidth(): Boolean
    abstract fun isWrapContent(): Boolean
    abstract fun hasCustomDialog(): Boolean

    abstract fun getDialogWidth(): Int

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Size precedence is full width, then wrap content, then explicit width; e.g.
        // getDialogWidth 600 gives a 600-pixel-wide, wrap-height window, while 0 (DEFAULT_STYLE)
        // gives wrap for both.
        return if (hasCustomDialog()) {
            val root = RelativeLayout(activity)
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val dialog = super.onCreateDialog(savedInstanceState)
            // The title feature must be requested before setContentView, or the window throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(root)
            dialog.getWindow()?.let { window ->
                if (isFullWidth()) {
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                } else if (isWrapContent()) {
                    window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                } else {
                    window.setLayout(
                        if (getDialogWidth() == DEFAULT_STYLE) ViewGroup.LayoutParams.WRAP_CONTENT else getDialogWidth(),
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // A transparent background lets the layout's own drawable define the visible
                // shape.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            dialog
        } else super.onCreateDialog(savedInstanceState)
    }

    final override fun onDismiss(dialog: DialogInterface) {
        dismissListener(this)
        super.onDismiss(dialog)
    }

    final override fun onPause() {
        super.onPause()
        // Removing the listener while paused stops key events from reaching this fragment until
        // onResume sets a fresh one.
        dialog?.setOnKeyListener(null)
    }

    final override fun onResume() {
        super.onResume()
        dialog?.setOnKeyListener(DialogKeyListener(this))
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers the relayout to after the current frame's pass, so the view is measured
        // again once it is attached to the dialog window.
        view.post {
            view.requestLayout()
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

}
