/*
 * Gives the ANDROID_ID as the device id and the mobile operator name as the ISP. Each is an empty
 * string when the platform has none.
 */
package azul.checker

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.telephony.TelephonyManager
import azul.storage.sharedpreferences.PreferenceStore

/** The id the backend knows this device by. */
object DeviceIdentity {
    /**
     * ConnectionHelper's report line and both DeviceIdProvider getters read the id from here.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context, preferences: PreferenceStore? = null): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /** The name of the mobile network operator, or empty without one. */
    fun getIsp(context: Context, preferences: PreferenceStore? = null): String =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName.orEmpty()
}
