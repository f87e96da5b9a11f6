@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package azul.network.repositories

import azul.base.getDeviceSeed
import azul.network.ApiClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class UserUsageInner(
    val repository: ConfigRepositoryImpl,
    val request: UserUsageRequest,
    continuation: Continuation<Any?>?
) : SuspendLambda(1,continuation), (Continuation<Any?>) -> Any? {
    override fun invoke(completion: Continuation<Any?>): Any? =
        UserUsageInner(repository, request, completion).invokeSuspend(Result.success(Unit))

    /**
     * The device seed is read on every call and attached before sending, so each userUsage request
     * carries it.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A new ApiClient is built per call from the repository context.
        val api = ApiClient(repository.context)
        val seed = repository.context.getDeviceSeed()
        val seededRequest = request.withSeed(seed)
        return api.apiService.userUsage(seededRequest,this)
    }
}
