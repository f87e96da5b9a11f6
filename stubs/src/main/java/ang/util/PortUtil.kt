// Stand-in for the VPN core's app utilities: stops this package's VPN service and clears the
// connection state it keeps.
package ang.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.VpnService
import java.net.ServerSocket

object PortUtil {
    /** The first of these ports that is free, 0 meaning any free port. */
    fun findFreePort(ports: List<Int>): Int {
        for (port in ports) {
            try {
                ServerSocket(port).use { return it.localPort }
            } catch (ignored: Exception) {
            }
        }
        return -1
    }

    /** Stops every service of this package that answers the VPN service action. */
    fun stopVpn(context: Context) {
        val query = Intent(VpnService.SERVICE_INTERFACE).setPackage(context.packageName)
        for (info in context.packageManager.queryIntentServices(query, 0)) {
            val component = ComponentName(info.serviceInfo.packageName, info.serviceInfo.name)
            context.stopService(Intent().setComponent(component))
        }
    }

    /** Clears the stored connection state. */
    fun resetState(context: Context) {
        context.getSharedPreferences("azul_preferences", Context.MODE_PRIVATE).edit().remove("SERVICE_RUNNING").apply()
    }

    /** Stops the VPN service, as [stopVpn] does. */
    fun stopService(context: Context) = stopVpn(context)
}
