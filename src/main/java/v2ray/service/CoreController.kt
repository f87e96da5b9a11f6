/*
 * A process-wide object. startService sends V2RayVpnService an intent with no action, which starts
 * the VPN, and stop sends one with the action "stop". isCoreRunning is volatile so that other
 * threads see its latest value; only startCore and stop change it.
 */
package v2ray.service

import android.content.Context
import android.content.Intent
import azul.AzulApplication

/** Starts and stops the VPN service and the core that carries its traffic. */
object CoreController {
    /** Whether the core runs. */
    @Volatile
    var isCoreRunning = false
        private set

    /** Starts V2RayVpnService, which brings the tunnel up and then the core. */
    fun startService(context: Context) {
        context.startService(Intent(context, V2RayVpnService::class.java))
    }

    fun startCore() {
        isCoreRunning = true
    }

    /** Stops the core and the service with it. */
    fun stop() {
        isCoreRunning = false
        val context = AzulApplication.application
        context.startService(Intent(context, V2RayVpnService::class.java).putExtra("action", "stop"))
    }
}
