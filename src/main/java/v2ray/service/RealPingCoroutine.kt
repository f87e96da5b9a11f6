/*
 * Measures one profile's delay by one of two paths and reports it as a (guid, delay) pair under
 * message code 71. Hysteria2 profiles get a local helper process on a free port, and an HTTP
 * request is sent through that port as a proxy and timed. Every other profile type has its JSON
 * config built and handed to Libv2ray, which does the timing. Both paths write into the same delay
 * variable. For Hysteria2 the helper must be started before the request and stopped after it.
 */
package v2ray.service

import android.os.SystemClock
import android.util.Log
import ang.dto.EConfigType
import ang.util.ConfigUtils
import ang.util.MessageSender
import ang.util.PluginUtil
import ang.util.PortUtil
import azul.ang.util.ConfigBuilder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import libv2ray.Libv2ray
import roksa.vpn.android.R

/**
 * Measures one profile's delay and always sends (profileGuid, delay). The delay stays -1 if the
 * profile is missing, the config fails, or the request throws or answers with a status that is not
 * accepted.
 */
class RealPingCoroutine(
    private val service: V2RayTestService,
    private val profileGuid: String
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val config = ConfigUtils.getProfile(profileGuid)

        // -1 is the failure value that gets reported; only a measurement that succeeds on either
        // path overwrites it.
        var delay: Long = -1

        if (config != null) {
            val configType = config.configType
            val hy2 = EConfigType.HYSTERIA2

            if (configType == hy2) {
                Log.d("roksa.vpn.android", "realPingHy2")
                if (config.configType?.equals(hy2) == true) {
                    // The returned port goes into the Hysteria2 config as "0:$port" and is reused
                    // below as the proxy port, so the request reaches this helper process.
                    val port = PortUtil.findFreePort(listOf(0))
                    val configFile = PluginUtil.createHy2ConfigFile(service, config, "0:$port")
                    // If no config file is made, nothing is started and the delay stays -1.
                    if (configFile != null) {
                        val command = PluginUtil.buildHy2Command(service, configFile)
                        val process = ProcessRunner()
                        process.start(service, command)
                        // Gives the helper time to start listening before the request.
                        // Thread.sleep blocks the calling thread for one second rather than
                        // suspending.
                        Thread.sleep(1000L)

                        var connection: HttpURLConnection? = null
                        try {
                            // Falls back to the fixed 204 endpoint when the setting is absent.
                            val url = ConfigUtils.getSettingString("pref_delay_test_url")
                                ?: "https://www.gstatic.com/generate_204"
                            // The helper is reached as a plain HTTP proxy on loopback, so the
                            // request's route to the URL runs through the profile under test.
                            connection = URL(url).openConnection(
                                Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", port))
                            ) as HttpURLConnection
                            // With 30-second connect and read timeouts, a stalled path fails with
                            // an IOException, not a hang.
                            connection.connectTimeout = 30000
                            connection.readTimeout = 30000
                            connection.setRequestProperty("Connection", "close")
                            // With redirects off, a 3xx answer is judged as it stands and fails
                            // the status check below, instead of being followed to another host.
                            connection.instanceFollowRedirects = false
                            connection.useCaches = false

                            // The elapsed time covers connect, request and response headers, since
                            // reading responseCode is what performs the exchange.
                            val start = SystemClock.elapsedRealtime()
                            val responseCode = connection.responseCode
                            val elapsed = SystemClock.elapsedRealtime() - start

                            // 204 is accepted, and 200 only with an empty body.
                            if (responseCode != 204 && (responseCode != 200 || connection.contentLengthLong != 0L)) {
                                // For example, a 301 throws, and so does a 200 whose length is
                                // unknown (contentLengthLong -1, which is not 0). The catch below
                                // then logs it, and the delay stays -1.
                                throw IOException(
                                    service.getString(
                                        R.string.connection_test_error_status_code,
                                        responseCode
                                    )
                                )
                            }
                            // Only an accepted status sets the delay; any other keeps -1.
                            delay = elapsed
                            // The status text is built, but only the delay is reported
                            service.getString(R.string.connection_test_available, delay)
                        } catch (e: IOException) {
                            Log.d(
                                "roksa.vpn.android",
                                "testConnection IOException: " + Log.getStackTraceString(e)
                            )
                            // The error text is built and then dropped; the only outcome is the -1
                            // delay.
                            service.getString(R.string.connection_test_error, e.message)
                        } catch (e: Exception) {
                            Log.d(
                                "roksa.vpn.android",
                                "testConnection Exception: " + Log.getStackTraceString(e)
                            )
                            service.getString(R.string.connection_test_error, e.message)
                        } finally {
                            // Closes the connection whether the request succeeded or threw.
                            connection?.disconnect()
                        }

                        // Both catches take every Exception, so this line is reached after a
                        // failed request as well as a successful one.
                        process.stop()
                    }
                }
            } else {
                // Any profile type other than Hysteria2 is timed by the native library from a
                // built JSON config.
                val result =
                    ConfigBuilder.buildConfig(service, profileGuid)
                // A failed build skips the measurement and leaves the delay at -1.
                if (result.status) {
                    val jsonConfig = result.content

                    try {
                        val url = ConfigUtils.getSettingString("pref_delay_test_url")
                            ?: "https://www.gstatic.com/generate_204"
                        // An exception thrown here is only logged, so the delay stays -1.
                        delay = Libv2ray.measureOutboundDelay(jsonConfig, url)
                    } catch (e: Exception) {
                        Log.d("roksa.vpn.android", "realPing: $e")
                    }
                }
            }
        }


        val vpnStatus = Pair(profileGuid, delay)

        // This send runs on every path, so the receiver gets an answer for this profile even on
        // failure.
        MessageSender.send(
            service,
            71,
            vpnStatus
        )
    }
}
