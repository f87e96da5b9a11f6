/*
 * Joins manufacturer, model, Android release, app version and device id with '|'. An app version
 * not yet read appears as the text null.
 */
package azul.checker

import android.content.Context
import android.os.Build
import azul.AzulApplication
import azul.storage.sharedpreferences.PreferenceStore

/** Builds the device part of the connection log entries. */
object ConnectionHelper {
    fun buildDeviceReportModel(context: Context, preferences: PreferenceStore): String =
        "${Build.MANUFACTURER}|${Build.MODEL}|${Build.VERSION.RELEASE}|${AzulApplication.appVersion}|" +
            DeviceIdentity.getDeviceId(context, preferences)
}
