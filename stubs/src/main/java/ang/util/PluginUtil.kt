// Stand-in for the VPN core's plugin utilities: the hysteria2 client's config file and command line.
package ang.util

import android.content.Context
import ang.dto.ProfileItem
import java.io.File

object PluginUtil {
    /** Writes the client config that connects to the profile's server and listens as an HTTP proxy. */
    fun createHy2ConfigFile(context: Context, profile: ProfileItem, listen: String): File? {
        val server = profile.server ?: return null
        val config = mapOf("server" to server, "auth" to profile.password, "http" to mapOf("listen" to listen))
        return File(context.cacheDir, "hy2_${System.nanoTime()}.json").apply { writeText(JsonUtils.toJson(config)) }
    }

    /** The hysteria2 client binary shipped in the native library folder, run as a client of [configFile]. */
    fun buildHy2Command(context: Context, configFile: File): List<String> =
        listOf(File(context.applicationInfo.nativeLibraryDir, "libhysteria2.so").path, "-c", configFile.path, "client")
}
