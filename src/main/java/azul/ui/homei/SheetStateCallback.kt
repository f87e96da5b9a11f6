/*
 * Bottom sheet callback that turns the country panel arrow to 90 degrees when expanded and 270
 * when collapsed; other states and sliding leave it unchanged.
 */
package azul.ui.homei

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateCallback(
    private val fragment: MainFragment
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        with(fragment) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    // binding!! throws if the fragment's binding is null when the state changes.
                    binding!!.includedCountry.imgArrow.rotation = 90f
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    binding!!.includedCountry.imgArrow.rotation = 270f
                }
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
