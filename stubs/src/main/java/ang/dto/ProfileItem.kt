// Stand-in for the VPN core's stored profile: its type, the server it reaches and, for a full core
// config, that config's JSON.
package ang.dto

data class ProfileItem(
    var configType: EConfigType? = null,
    var server: String? = null,
    var password: String? = null,
    var config: String? = null
)
