// Stand-in for the VPN core's profile types.
package ang.dto

enum class EConfigType {
    HYSTERIA2
}
