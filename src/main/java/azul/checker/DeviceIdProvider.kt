/*
 * Reads the device id through DeviceIdentity, and clears stored values through the shared
 * PreferenceStore or the default preferences file.
 */
package azul.checker

import android.content.Context
import androidx.core.content.edit
import azul.AzulApplication
import azul.storage.sharedpreferences.PreferenceStore

/** The device id of this installation, and the stored values a logout clears. */
object DeviceIdProvider {
    /**
     * Needs AzulApplication.onCreate to have set application.
     */
    fun getDeviceId(): String = DeviceIdentity.getDeviceId(AzulApplication.application)

    fun get(context: Context): String = DeviceIdentity.getDeviceId(context)

    /** Forgets the device id stored at the first start, under "VPN_PROFILE_IP". */
    fun clearDeviceId(context: Context) = store(context).preferences.edit { remove("VPN_PROFILE_IP") }

    /** Forgets the device's token and the saved login. */
    fun clearToken(context: Context) = store(context).preferences.edit { remove("token_t").remove("auth").remove("login_request") }

    /** Clears the app's default preferences. */
    fun clearDEF(context: Context) =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit { clear() }

    /**
     * When no PreferenceStore instance exists yet, a new one is made over the given context. The
     * edit blocks below apply their changes without waiting for the write.
     */
    private fun store(context: Context) = PreferenceStore.getInstance(context) ?: PreferenceStore(context)
}
