/*
 * Extensions that fill in and style the dialog: title and message text, the mode icon, the
 * window's background and size, and the two buttons. The two action setters return the dialog so
 * that calls can be chained; the other functions return nothing.
 */
package chatsupport

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import roksa.vpn.android.R

// The operations on the dialog that SettingsHelper.showBeautifulDialog shows; they reach its views
// through SettingsHelper.getBinding().

fun Activity.showBeautifulDialog(): AlertDialog = SettingsHelper.showBeautifulDialog(this)

fun AlertDialog.setTitleText(text: String, size: Int, color: Int) {
    SettingsHelper.getBinding().title.apply {
        this.text = text
        // TextView.setTextSize(float) reads the number as sp, so a size of 18 gives 18sp.
        textSize = size.toFloat()
        setTextColor(color)
    }
}

fun AlertDialog.setMessageText(text: String, color: Int) {
    SettingsHelper.getBinding().subHeading.apply {
        this.text = text
        setTextColor(color)
    }
}

/** The icon above the title: 1 success, 2 information, 3 warning, any other an error. */
fun AlertDialog.setDialogMode(mode: Int) {
    SettingsHelper.getBinding().dialogAnimation.setImageResource(
        when (mode) {
            1 -> R.drawable.dialog_success
            2 -> R.drawable.dialog_info
            3 -> R.drawable.dialog_warning
            else -> R.drawable.dialog_error
        }
    )
}

/** A transparent window, so that the dialog's own rounded layout shows. */
fun AlertDialog.applyStyle() {
    window?.setBackgroundDrawableResource(android.R.color.transparent)
}

fun AlertDialog.applyLayout() {
    // The window takes the full screen width and only the height its content needs.
    window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** The dialog's window in its style and layout. */
fun AlertDialog.showDialog() {
    // Only styles the window; it doesn't call show().
    applyStyle()
    applyLayout()
}

/**
 * With the defaults a click just dismisses; with dismiss = false and an action, the action runs
 * and the dialog stays open.
 */
fun AlertDialog.setPositiveAction(text: String, dismiss: Boolean = true, action: (() -> Unit)? = null): AlertDialog {
    SettingsHelper.getBinding().yesButton.bindAction(this, text, dismiss, action)
    return this
}

fun AlertDialog.setNegativeAction(text: String, dismiss: Boolean = true, action: (() -> Unit)? = null): AlertDialog {
    SettingsHelper.getBinding().noButton.bindAction(this, text, dismiss, action)
    return this
}

fun AlertDialog.hideNegativeButton() {
    SettingsHelper.getBinding().noButton.visibility = View.GONE
}

/**
 * Makes the button visible again, which undoes hideNegativeButton, and replaces any click listener
 * set before. On click the action runs first, then the dialog dismisses.
 */
private fun android.widget.TextView.bindAction(dialog: AlertDialog, text: String, dismiss: Boolean, action: (() -> Unit)?) {
    this.text = text
    visibility = View.VISIBLE
    setOnClickListener {
        action?.invoke()
        if (dismiss) dialog.dismiss()
    }
}
