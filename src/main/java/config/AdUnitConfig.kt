package config

/** The settings of the app config, kept by PreferenceStore under "CONFIG". */
data class AdUnitConfig(
    val dnsUrl: String? = null,
    val configId: Int? = null,
    val connectMode: Int? = null,
    val hideDisabled: Boolean? = null,
    val shuffleEnabled: Boolean? = null,
    val requireToken: Boolean? = null,
    val requireUser: Boolean? = null,
    val autoReconnect: Boolean? = null,
    val isEnabled: Boolean? = null,
    val isPremium: Boolean? = null,
    val isAdEnabled: Boolean? = null,
    val preloadCount: Int? = null,
    val testMode: Boolean? = null,
    val sessionEnabled: Boolean? = null,
    val key: String? = null,
    val urlOverride: String? = null,
    val updateInterval: Long? = null
)
