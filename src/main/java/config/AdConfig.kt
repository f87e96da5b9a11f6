/*
 * Every field is nullable and defaults to null, so AdConfig() is valid and a missing value reads
 * as null rather than false or 0. Equality and copy cover all the fields.
 */
package config

/**
 * The app's own part of the app config: switches, support links, version limits and messages. Any
 * of them may be missing. PreferenceStore keeps it under "CONFIG" with the rest of the config.
 */
data class AdConfig(
    val blocked: Boolean? = null,
    val adEnabled: Boolean? = null,
    val updateRequired: Boolean? = null,
    val feedbackEnabled: Boolean? = null,
    val telegramDomain: String? = null,
    val domain: String? = null,
    val link: String? = null,
    val cloudProjectNumber: Long? = null,
    val isEnabled: Boolean? = null,
    val preDays: Int? = null,
    val isPreDayOpen: Boolean? = null,
    val preAnimation: String? = null,
    val supportVisible: Boolean? = null,
    val premiumVisible: Boolean? = null,
    val baseUrl: String? = null,
    val forceDialog: Boolean? = null,
    val message: String? = null,
    val minVersion: Int? = null,
    val maxVersion: Int? = null,
    val checkUpdate: Boolean? = null,
    val updateUrl: String? = null,
    val active: Boolean? = null,
    val showButton: Boolean? = null,
    val showProfileDownloader: Boolean? = null,
    val planDays: Int? = null,
    val showPremium: Boolean? = null,
    val showBottomSheet: Boolean? = null
) {
    /**
     * These return the properties unchanged, null included, so each caller decides what a missing
     * switch means.
     */
    fun isBlocked() = blocked
    fun isAdEnabled() = adEnabled
    fun isUpdateRequired() = updateRequired
    fun isFeedbackEnabled() = feedbackEnabled
    fun telegramDomain() = telegramDomain
    fun link() = link
    fun cloudProjectNumber() = cloudProjectNumber
}
