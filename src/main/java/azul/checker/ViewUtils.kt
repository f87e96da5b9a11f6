/*
 * Plain-call forms of the loadFlag and setSafeOnClickListener extensions, so flags show the
 * placeholder and clicks are debounced for one second.
 */
package azul.checker

import android.view.View
import android.widget.ImageView

object ViewUtils {
    /** Shows the flag of [flag] in [view]. */
    fun loadImage(view: ImageView, flag: String?) = view.loadFlag(flag)

    /** Runs [action] on clicks of [view], ignoring repeats within a second. */
    fun setSafeClickListener(view: View, action: () -> Unit) = view.setSafeOnClickListener(action)
}
