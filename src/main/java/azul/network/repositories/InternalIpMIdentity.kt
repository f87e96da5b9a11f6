package azul.network.repositories

import ipinfo.ConfigResult2

/**
 * Returns the ConfigResult2 unchanged; it is the mapper for InternalIpMCoroutine's execute
 * call.
 */
class InternalIpMIdentity : (ConfigResult2) -> ConfigResult2 {
  override operator fun invoke(it: ConfigResult2): ConfigResult2 = it
}
