/*
 * Handles Firebase Cloud Messaging data messages, each acting as a remote command identified by a
 * data key. onMessageReceived checks the keys in a fixed order and acts only on the first one
 * present, returning after it, so a message carrying several keys triggers a single action.
 * Commands either publish a value to the shared baseUrlHolder LiveData, update stored values in
 * PreferenceStore, or stop the port service and mark the app inactive, some of them also ending
 * the process. Several commands depend on the installer package read from the package manager, on
 * the stored ad unit config, or on the IP of the selected server.
 */
package azul.notification

import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import ang.util.PortUtil
import azul.base.decryptWithAppName
import azul.checker.CrashReporter
import azul.storage.sharedpreferences.PreferenceStore
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationService : BaseNotificationService() {

    /**
     * lateinit, so reading it before injection throws; every branch except base_url_n reads it.
     */
    @Inject
    lateinit var preferencesManager: PreferenceStore

    companion object {
        /**
         * Kept in the companion so observers share one LiveData; it holds null until a base_url_n
         * message sets it.
         */
        val baseUrlHolder = MutableLiveData<String?> ()
    }
    private var subScriptions = mutableListOf<String>()

    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Key order is priority order: each branch returns, so an earlier key wins when a message
        // carries several.
        remoteMessage.data["base_url_n"]?.let {
            baseUrlHolder.value = it
            return
        }
        remoteMessage.data["base_url"]?.let {
            preferencesManager.setBaseUrl(it)
            return
        }
        remoteMessage.data["base_v"]?.let {
            with(preferencesManager){
                // The IS_SET_V flag makes base_v apply once; after the flag is true, later base_v
                // messages change nothing, while base_v_force below always overwrites.
                if(!preferencesManager.sharedPreferences.getBoolean("IS_SET_V",false)){
                    // An empty value is stored as null, so base_v set to an empty string clears
                    // the stored value.
                    setBaseV(it.ifEmpty { null })
                    put(sharedPreferences,"IS_SET_V",true)
                }
            }
            return
        }
        remoteMessage.data["base_v_force"]?.let {
            preferencesManager.setBaseV(it.ifEmpty { null } )
            return
        }

        remoteMessage.data["base_t_clean"]?.let {
            // Writes null under token_t; the value carried by base_t_clean is not read.
            preferencesManager.put(preferencesManager.sharedPreferences,"token_t",null)
            return
        }

        remoteMessage.data["base_v_force_g"]?.let {
            // Clears the last error and resets LAST_UPDATE_DATE to 0L; the value carried by
            // base_v_force_g is not read.
            preferencesManager.setLastError(null)
            preferencesManager.put(preferencesManager.sharedPreferences,"LAST_UPDATE_DATE",0L)

            return
        }

        remoteMessage.data["base_v_google"]?.let {
            // The new value is stored only when the installer check passes; otherwise the message
            // is consumed without effect.
            if(isInstalledFromStore(this)){
                preferencesManager.setBaseV(it.ifEmpty { null })
            }
            return
        }

        remoteMessage.data["base_v_google_mh"]?.let {
            // When the installer check fails, stops the port service, marks the app inactive and
            // ends the process.
            if(!isInstalledFromStore(this)){
                PortUtil.stopService(this)
                preferencesManager.setActive(false)
                exitProcess(0)
            }
            return
        }

        remoteMessage.data["base_v_google_mh"]?.let {
            if(!isInstalledFromStore(this)){
                PortUtil.stopService(this)
                preferencesManager.setActive(false)
                exitProcess(0)
            }
            return
        }

        remoteMessage.data["base_v_google_mh_mg"]?.let {
            // Opposite condition to base_v_google_mh: shuts down only when the installer check
            // passes.
            if(isInstalledFromStore(this)){
                PortUtil.stopService(this)
                preferencesManager.setActive(false)
                exitProcess(0)
            }
            return
        }


        remoteMessage.data["base_v_check_only_i"]?.let {

            // Compares the actual installer package with the message value; a null installer never
            // equals a non-null value, so it also leads to shutdown.
            if(getInstallerSource(this) != it){
                PortUtil.stopService(this)
                preferencesManager.setActive(false)
                exitProcess(0)
            }

            return
        }

        remoteMessage.data["base_v_check_only_i_2"]?.let {

            // Same comparison as base_v_check_only_i, but it stops the service and marks inactive
            // without ending the process.
            if(getInstallerSource(this) != it){
                PortUtil.stopService(this)
                preferencesManager.setActive(false)
            }

            return
        }

        remoteMessage.data["server_check"]?.let {
            // Acts only when isConnected returns true; false or null skip the check.
            if(preferencesManager.isConnected() == true){

                // Launched in GlobalScope, so the lookup is not tied to the service's lifetime;
                // any exception is reported to CrashReporter instead of crashing.
                GlobalScope.launch {
                    try {
                        val selectedServer = preferencesManager.getSelectedServer()

                        if(selectedServer != null) {
                            // The match succeeds whenever the IP equals the message value,
                            // whatever the server type.
                            if((selectedServer.type == "v2ray" && selectedServer.ip == it) || selectedServer.ip == it){
                                PortUtil.stopService(this@NotificationService)
                                preferencesManager.setActive(false)
                                exitProcess(0)
                            }

                        }

                    }catch (e: Exception){
                        CrashReporter.recordException(e)
                    }
                }
            }
            return
        }


        // Like server_check, but it runs without the connection check and does not end the
        // process.
        remoteMessage.data["server_check_2"]?.let {

            GlobalScope.launch {
                try {
                    val selectedServer = preferencesManager.getSelectedServer()

                    if(selectedServer != null) {
                        if((selectedServer.type == "v2ray" && selectedServer.ip == it) || selectedServer.ip == it){
                            PortUtil.stopService(this@NotificationService)
                            preferencesManager.setActive(false)
                        }

                    }

                }catch (e: Exception){
                    CrashReporter.recordException(e)
                }
            }
            return
        }


        remoteMessage.data["check"]?.let {
            try {
                // Stops the service and marks inactive without exiting; check_2 below does the
                // same and then ends the process.
                PortUtil.stopService(this)
                preferencesManager.setActive(false)
            }catch (e: Exception){
                CrashReporter.recordException(e)
            }
            return
        }
        remoteMessage.data["check_2"]?.let {
            try {
                PortUtil.stopService(this)
                preferencesManager.setActive(false)
                exitProcess(0)
            }catch (e: Exception){
                CrashReporter.recordException(e)
            }

            return
        }

        remoteMessage.data["p_check"]?.let {

            try {
                preferencesManager.getAdUnitConfig()?.also {
                    // A null level counts as 0, so only a positive level clears CONFIG and shuts
                    // the app down.
                    if((it.level ?: 0) > 0){
                        preferencesManager.put(preferencesManager.sharedPreferences,"CONFIG", null)

                        PortUtil.stopService(this)
                        preferencesManager.setActive(false)
                        exitProcess(0)
                    }
                }
            }catch (e: Exception){
                CrashReporter.recordException(e)
            }

        }

    }

    /**
     * Checks whether the app's installer matches the expected installer package;
     * true when no expected installer is configured.
     */
    private fun isInstalledFromStore(context: Context): Boolean {
        // The expected installer comes from decryptWithAppName; an empty result disables the check
        // and returns true.
        val installerPackageName = decryptWithAppName(context, "".toString())
        if (installerPackageName.isEmpty()) return true
        val currentInstaller = context.packageManager.getInstallerPackageName(context.packageName)

        return currentInstaller != null && currentInstaller == installerPackageName
    }


    /**
     * Returns the installing package via getInstallSourceInfo on API 30 and above, or
     * getInstallerPackageName below it; any exception yields null.
     */
    private fun getInstallerSource(context: Context): String? {
        return try {
            if (Build.VERSION.SDK_INT >= 30) {

                try {
                    context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
                } catch (e: Exception) {

                    null
                }

            } else {

                try {
                    context.packageManager.getInstallerPackageName(context.packageName) // Pode estar deprecated, mas funciona até API 29
                } catch (e: Exception) {

                    null
                }

            }
        } catch (e: Exception) {

            null
        }
    }



}
