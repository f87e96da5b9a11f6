/*
 * Turns the VPN service's state broadcasts into view model updates. While enabled is true, every
 * broadcast resets result and forces Disconnected. Otherwise, the integer key extra selects the
 * change. Keys 11 and 31 set result true, and 12, 32 and 41 set it false with a Disconnected
 * state. Key 61 only disconnects, and key 71 stores a server's measured delay in MMKV storage.
 */
package azul.ui.homei

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import ang.dto.ServerAffiliationInfo
import ang.util.JsonUtils
import ang.util.MmkvManager

class VpnBroadcastReceiver(
    private val viewModel: MainViewModel
) : BroadcastReceiver() {
    companion object {
        /** The action of the VPN service's state broadcasts, whose "key" extra says what happened. */
        const val ACTION = "azul.vpn.android.STATE"
    }

    override fun onReceive(context: Context, intent: Intent?) {
        with(viewModel) {
            // ResetStateAction sets enabled to true, so after a reset every broadcast, whatever
            // its key, ends in a Disconnected state.
            if (enabled) {
                result.value = null
                setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
                return
            }

            // A null intent gives a null key and a missing extra gives 0; neither matches a
            // branch, so nothing changes.
            val key = intent?.getIntExtra("key", 0)

            when (key) {
                11 -> {
                    result.value = true
                    // result is still set to true, but a state that is already Connected is not
                    // set again.
                    if (connectionStateLive.value is MainViewModel.ConnectionState.Connected) return
                    setConnectionState(MainViewModel.ConnectionState.Connected("v2ray"))
                }

                12 -> {
                    result.value = false
                    setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
                }

                // Key 31 changes only result and leaves the connection state alone.
                31 -> {
                    result.value = true
                }

                32 -> {
                    setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
                    result.value = false
                }

                41 -> {
                    // While isRunning is true, key 41 is ignored entirely.
                    if (isRunning) return
                    setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
                    result.value = false
                }

                61 -> {
                    setConnectionState(MainViewModel.ConnectionState.Disconnected("v2ray"))
                }

                71 -> {
                    // "content" carries the server guid and its measured delay
                    val content = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent?.getSerializableExtra("content", Pair::class.java)
                    } else {
                        intent?.getSerializableExtra("content") as? Pair<*, *>
                    } ?: return
                    val guid = content.first as String
                    // The delay may arrive as any Number; for example an Int 120 becomes 120L.
                    val latency = (content.second as Number).toLong()
                    if (guid.isBlank()) return
                    val serverConfigJson = MmkvManager.serverAffiliationStorage.decodeString(guid)
                    // A missing or blank entry yields a default ServerAffiliationInfo, so only the
                    // delay is filled in; an existing entry keeps its other fields.
                    val serverAffiliationInfo = serverConfigJson?.takeIf { it.isNotBlank() }?.let { JsonUtils.fromJson(it, ServerAffiliationInfo::class.java) } ?: ServerAffiliationInfo()
                    serverAffiliationInfo.testDelayMillis = latency
                    // The record is written back as JSON under the same guid, replacing the
                    // previous entry.
                    MmkvManager.serverAffiliationStorage.encode(guid, JsonUtils.toJson(serverAffiliationInfo))
                }
                else -> {}
            }
        }
    }
}
