// Stand-in for the VPN core's config utilities: the stores that hold the core's profiles and
// settings, kept in memory (see MmkvManager).
package ang.util

object ConfigUtils {
    private val main = KeyValueStore()
    private val servers = KeyValueStore()
    val settingsStorage = KeyValueStore()

    fun mainStorage(): KeyValueStore = main

    fun serverStorage(): KeyValueStore = servers

    /** The guid of the profile the core is set to, if one is. */
    fun getSelectedServer(): String? = main.decodeString("selected_server")
}
