package azul.network.repositories

import azul.base.getDeviceSeed
import azul.network.ApiClient
import l5.UserUsageRequest

internal class UserUsageApiLambda(
    private val repository: ConfigRepositoryBase.ConfigRepositoryImpl,
    private val input: UserUsageRequest
) {
    /**
     * Sends UserUsageRequest.withSeed(input, device seed) instead of input; the seed is read from
     * the context on every call.
     */
    suspend operator fun invoke(): Any =
        ApiClient(repository.context).apiService.userUsage(
            UserUsageRequest.withSeed(
                input,
                getDeviceSeed(repository.context),
            )
        )
}
