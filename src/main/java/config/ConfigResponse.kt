package config

/** The app config. */
data class ConfigResponse(val adUnitConfig: AdUnitConfig? = null, val config: AdConfig? = null) {
    /** The name the main screen reads [config] by. */
    val data: AdConfig? get() = config
}
