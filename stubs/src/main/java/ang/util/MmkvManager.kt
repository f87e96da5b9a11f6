// Stand-in for the key-value storage of the VPN core's app utilities (MMKV, which no registry
// here serves): named stores held in memory for the process.
package ang.util

object MmkvManager {
    val serverAffiliationStorage = KeyValueStore()
}

/** One named store of the stand-in. */
class KeyValueStore {
    private val values = HashMap<String, String?>()

    @Synchronized
    fun decodeString(key: String): String? = values[key]

    @Synchronized
    fun encode(key: String, value: String?): Boolean {
        values[key] = value
        return true
    }

    @Synchronized
    fun clearAll() = values.clear()

    fun reset() = clearAll()
}
