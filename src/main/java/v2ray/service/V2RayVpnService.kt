/*
 * onStartCommand routes each intent by its "action" extra: CoreController sends no action to start
 * and "stop" to stop, and "start_check" begins traffic monitoring. startVpn and tearDown undo each
 * other across the tunnel, the network callback, the two flags, ConnectionState, the
 * SERVICE_RUNNING preference and a broadcast. The coroutines run on the main thread in a scope
 * that onDestroy cancels.
 */
package v2ray.service

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.ParcelFileDescriptor
import azul.network.repositories.ConfigRepositoryBase
import azul.storage.sharedpreferences.PreferenceStore
import azul.ui.homei.VpnBroadcastReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import roksa.vpn.android.R
import java.net.InetAddress

/**
 * The VPN service: it brings the tunnel up, starts the core, follows the underlying network and,
 * once connected, watches that traffic flows. It tells the main screen its state by broadcast.
 */
class V2RayVpnService : Hilt_V2RayVpnService() {
    lateinit var configRepository: ConfigRepositoryBase

    /**
     * isRunning keeps a second start from building a second tunnel, and it makes tearDown run its
     * steps only once.
     */
    var isRunning = false
    var isConnected = false
    private var tun: ParcelFileDescriptor? = null
    private var networkCallback: VpnNetworkCallback? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val state = ConnectionState()

    fun connectionState() = state

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or an unknown action falls to the start branch; "start_check" does nothing
        // unless the VPN is running.
        when (intent?.getStringExtra("action")) {
            "start_check" -> if (isRunning) scope.launch { TrafficMonitorCoroutine(this@V2RayVpnService, this@V2RayVpnService)(this) }
            "stop" -> stopVpn(this)
            else -> if (!isRunning) startVpn()
        }
        return START_NOT_STICKY
    }

    private fun startVpn() {
        // Prefix 30 gives the tunnel a subnet of four addresses, and the route with prefix 0 sends
        // all IPv4 traffic into the tunnel.
        tun = Builder()
            .setSession(getString(R.string.app_name))
            .addAddress(InetAddress.getByAddress(byteArrayOf(10, 10, 10, 2)), 30)
            .addRoute(InetAddress.getByAddress(byteArrayOf(0, 0, 0, 0)), 0)
            .establish()
        isRunning = true
        isConnected = true
        state.setConnected(true)
        // Follows the system's default network until tearDown unregisters the callback.
        networkCallback = VpnNetworkCallback(this).also {
            getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(it)
        }
        scope.launch { StartCoreCoroutine()(this) }
        storeRunning(true)
        report(11)
    }

    /** Brings the tunnel down and stops the service. */
    fun stopVpn(context: Context) {
        // tearDown runs first, then stopSelf. onDestroy then calls tearDown again, which does
        // nothing because isRunning is already false, so 41 is broadcast only once.
        tearDown()
        stopSelf()
    }

    private fun tearDown() {
        if (isRunning) {
            networkCallback?.let { getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(it) }
            networkCallback = null
            tun?.close()
            tun = null
            isRunning = false
            isConnected = false
            state.setConnected(false)
            storeRunning(false)
            report(41)
        }
    }

    /**
     * The system calls this when it takes the VPN away, for example when another VPN starts.
     */
    override fun onRevoke() {
        stopVpn(this)
    }

    override fun onDestroy() {
        // tearDown runs before the scope is cancelled, so a destroy that didn't go through stopVpn
        // still closes the tunnel and reports.
        tearDown()
        scope.cancel()
        super.onDestroy()
    }

    private fun storeRunning(running: Boolean) {
        // Uses the shared store if one exists; otherwise it makes a new one on this service.
        val store = PreferenceStore.getInstance(this) ?: PreferenceStore(this)
        store.put(store.sharedPreferences, "SERVICE_RUNNING", running)
    }

    /** Tells VpnBroadcastReceiver what happened: 11 started, 41 stopped. */
    private fun report(key: Int) {
        sendBroadcast(Intent(VpnBroadcastReceiver.ACTION).setPackage(packageName).putExtra("key", key))
    }

    /** The traffic and server of the running connection. */
    class ConnectionState {
        var uplink = 0L
            private set
        var downlink = 0L
            private set
        var connected = false
            private set
        var server: Any? = null
            private set

        fun setUplink(bytes: Long) { uplink = bytes }
        fun setDownlink(bytes: Long) { downlink = bytes }
        fun setConnected(value: Boolean) { connected = value }
        fun setServer(value: Any?) { server = value }
    }

    companion object {
        /** Whether the device's active network goes through a VPN. */
        fun isVpnActive(context: Context): Boolean {
            // Any VPN counts, not only this one. A missing manager, or no capabilities for the
            // active network, gives false.
            val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        }
    }
}
