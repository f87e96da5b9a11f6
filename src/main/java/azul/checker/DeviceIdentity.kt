package azul.checker

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import azul.storage.sharedpreferences.PreferenceStore

/** The id the backend knows this device by. */
object DeviceIdentity {
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context, preferences: PreferenceStore? = null): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
