/*
 * Holds the config file path, the device model text and small helpers that load images and show
 * field errors. The path is read from the application on every access, so it needs
 * AzulApplication.onCreate to have run.
 */
package azul.checker

import android.os.Build
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import azul.AzulApplication

/** Constants of the app. */
object AppConstants {
    /** The file the selected server's core config is written to. */
    val CONFIG_DATA_PATH: String
        get() = AzulApplication.application.filesDir.path + "/config.json"

    /** The key of the SSH checker; no value ships with the app. */
    const val checkerKey = ""

    /**
     * Manufacturer and model, joined by one space.
     */
    fun deviceModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"

    /** Loads the image at [url] into [view]. */
    fun loadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    /** Shows [error] on [layout] while [text] is empty, and clears it otherwise. */
    fun validate(layout: TextInputLayout, text: String, error: String) {
        layout.error = if (text.isEmpty()) error else null
    }

    /** Shows [error] on [layout] while [text] is empty or not [valid], and clears it otherwise. */
    @JvmStatic
    fun validateField(layout: TextInputLayout, text: String, error: String, valid: Boolean) {
        layout.error = if (text.isEmpty() || !valid) error else null
    }
}
