/*
 * Reads a stored profile's core config through ConfigUtils and wraps it with a success flag.
 */
package azul.ang.util

import android.content.Context
import ang.util.ConfigUtils

/** Builds the core's JSON config of a stored profile. */
object ConfigBuilder {

    class ConfigResult(val status: Boolean, val content: String = "")

    /** The profile's full core config; a missing profile or an empty config fails. */
    fun buildConfig(context: Context, guid: String): ConfigResult {
        val config = ConfigUtils.getProfile(guid)?.config
        /**
         * A config that is only spaces fails too, giving status false and empty content.
         */
        return if (config.isNullOrBlank()) ConfigResult(false) else ConfigResult(true, config)
    }
}
