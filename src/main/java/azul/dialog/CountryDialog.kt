/*
 * Bottom sheet dialog that sets its collapsed peek height to 200 pixels after the base setup runs.
 */
package azul.dialog

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog

class CountryDialog(context: Context, theme: Int) : BottomSheetDialog(context, theme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        behavior.peekHeight = 200
    }
}
