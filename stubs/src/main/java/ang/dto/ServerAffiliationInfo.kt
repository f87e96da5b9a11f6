// Stand-in for the VPN core's record of a server's measured delay.
package ang.dto

data class ServerAffiliationInfo(var testDelayMillis: Long = 0L)
