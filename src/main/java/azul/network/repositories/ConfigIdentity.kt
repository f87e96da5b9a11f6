package azul.network.repositories

import kotlin.jvm.internal.Lambda
import config.ConfigResponse

/**
 * Returns the same ConfigResponse; GetConfigContinuation passes it to execute.
 */
internal object ConfigIdentity : Lambda<ConfigResponse>(1), (ConfigResponse) -> ConfigResponse {
    override fun invoke(value: ConfigResponse): ConfigResponse {
        return value
    }
}
