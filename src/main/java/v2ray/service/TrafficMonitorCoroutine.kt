/*
 * Polls ServerChecker every ten seconds while the VPN service runs. If no traffic is seen while
 * the VPN is active and marked connected, it tears the connection down. Teardown stops the VPN,
 * resets the port state, zeroes the uplink and downlink counters, clears the connected flag and
 * the server, cancels all WorkManager work and logs event 8.
 */
package v2ray.service

import android.content.Context
import android.util.Log
import androidx.work.WorkManager
import azul.checker.ConnectionEventLogger
import azul.checker.ServerChecker
import ang.util.PortUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class TrafficMonitorCoroutine(
    private val service: V2RayVpnService,
    private val context: Context
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The running flag is read again before each round, so the loop ends within one ten-second
        // wait after the service stops.
        while (service.isRunning) {
            try {
                val trafficOk = ServerChecker.check(
                    scope,
                    service.configRepository
                )

                if (trafficOk) {
                    Log.d(service.getPackageName(), "Traffic OK")
                } else {
                    // A failed check alone changes nothing; the VPN must also be active and the
                    // service connected before anything is torn down.
                    if (V2RayVpnService.isVpnActive(context) ) {
                        if(service.isConnected) {
                            Log.e(service.getPackageName(), "No traffic detected for VPN UID!")
                            // The VPN is stopped first, and the shared state is cleared after it.
                            service.stopVpn(context)
                            PortUtil.resetState(context)
                            service.connectionState().setUplink(0L)
                            service.connectionState().setDownlink(0L)
                            service.connectionState().setConnected(false)
                            service.connectionState().setServer(null)
                            WorkManager.getInstance(context).cancelAllWork()
                            ConnectionEventLogger.logConnectionEvent(8, null)
                        }
                    }
                }

            } catch (e: Exception) {
                // An exception in one round is only logged, and polling goes on in the next round.
                Log.e("${service.getPackageName()} TrafficMonitor error", e.toString())
            }

            // The suspending delay also lets cancelling the coroutine end the loop here.
            delay(10000L)
        }
    }
}
