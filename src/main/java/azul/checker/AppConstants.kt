package azul.checker

import android.os.Build
import azul.AzulApplication

/** Constants of the app. */
object AppConstants {
    /** The file the selected server's core config is written to. */
    val CONFIG_DATA_PATH: String
        get() = AzulApplication.application.filesDir.path + "/config.json"

    /** The key of the SSH checker; no value ships with the app. */
    const val checkerKey = ""

    fun deviceModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
