// Stand-in for the VPN core's config utilities: the stores that hold the core's profiles and
// settings, kept in memory (see MmkvManager).
package ang.util

import ang.dto.ProfileItem

object ConfigUtils {
    private val main = KeyValueStore()
    private val servers = KeyValueStore()
    val settingsStorage = KeyValueStore()

    fun mainStorage(): KeyValueStore = main

    fun serverStorage(): KeyValueStore = servers

    /** The guid of the profile the core is set to, if one is. */
    fun getSelectedServer(): String? = main.decodeString("selected_server")

    /** The profile stored (as JSON) under this guid, if one is. */
    fun getProfile(guid: String): ProfileItem? = servers.decodeString(guid)?.let { JsonUtils.fromJson(it, ProfileItem::class.java) }

    fun getSettingString(key: String): String? = settingsStorage.decodeString(key)
}
