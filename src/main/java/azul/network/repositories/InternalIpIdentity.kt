/*
 * Returns the ConfigResult2 as given; it is InternalIpCoroutine's mapper for execute.
 */
package azul.network.repositories

import ipinfo.ConfigResult2

class InternalIpIdentity : (ConfigResult2) -> ConfigResult2 {
  override operator fun invoke(it: ConfigResult2): ConfigResult2 = it
}
