package config

/** The app config. */
data class ConfigResponse(val adUnitConfig: AdUnitConfig? = null, val config: AdConfig? = null)
