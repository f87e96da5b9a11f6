/*
 * When a BottomSheetDialog is shown, finds its sheet container and sets the container's height to
 * MATCH_PARENT. It then opens the sheet fully expanded and skips the collapsed state. If the
 * container is not found, nothing changes.
 */
package ui.dialog

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import roksa.vpn.android.R

internal class BottomSheetShowListener(private val owner: BaseBottomSheetDialogFragment<*>) :
    DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        // Any dialog other than a BottomSheetDialog throws ClassCastException here.
        di as BottomSheetDialog
        val bottomSheet: View? = di.findViewById(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // A downward drag then hides the sheet instead of stopping at the collapsed height.
            behavior.skipCollapsed = true
        }
    }
}
