/*
 * Sets a view to VISIBLE or GONE and does nothing for null; View.hide forwards to the object.
 */
package azul.checker

import android.view.View

/** Shows and hides views. */
/** Hides the view; the extension form of [ViewVisibility.hide]. */
fun View.hide() = ViewVisibility.hide(this)

object ViewVisibility {
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    fun hide(view: View?) {
        view?.visibility = View.GONE
    }
}
