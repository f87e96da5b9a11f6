/*
 * Identity transform for InternalIpMdBlock that returns its ConfigResult2 argument unchanged.
 */
package azul.network.repositories

import ipinfo.ConfigResult2

object ResponseIdentityMapper : (ConfigResult2) -> ConfigResult2 {
    override fun invoke(it: ConfigResult2): ConfigResult2 = it
}
