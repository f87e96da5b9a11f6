/*
 * Toggles the fragment's bottom sheet. A collapsed sheet is expanded directly, and an expanded one
 * is collapsed through collapseBottomSheet. Any other state, such as dragging or settling, is left
 * unchanged.
 */
package azul.ui.homei

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class ToggleBottomSheetAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        if (fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else if (fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            fragment.collapseBottomSheet()
        }
    }
}
