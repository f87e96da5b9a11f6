/*
 * Posts user usage, but sends a request built from the input rather than the input itself.
 */
package azul.network.repositories

import azul.base.getDeviceSeed
import azul.network.ApiClient
import usage.UserUsageRequest

internal class UserUsageApiLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: UserUsageRequest
) : suspend () -> Any {
    /**
     * withSeed combines the stored input with the device seed, which is read from the context on
     * every call.
     */
    override suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.postUserUsage(
            UserUsageRequest.withSeed(
                input,
                repository.context.getDeviceSeed(),
            )
        )
}
