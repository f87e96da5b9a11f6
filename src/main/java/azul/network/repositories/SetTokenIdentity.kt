/*
 * Returns the ConfigResult2 unchanged, for use as a pass-through mapper.
 */
package azul.network.repositories

import ipinfo.ConfigResult2

class SetTokenIdentity : (ConfigResult2) -> ConfigResult2 {
  override operator fun invoke(it: ConfigResult2): ConfigResult2 = it
}
