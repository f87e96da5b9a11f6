/*
 * Returns the ConfigResponse unchanged; GetConfigContinuation passes it to execute.
 */
package azul.network.repositories

import config.ConfigResponse

internal object ConfigIdentity : (ConfigResponse) -> ConfigResponse {
    override fun invoke(value: ConfigResponse): ConfigResponse {
        return value
    }
}
