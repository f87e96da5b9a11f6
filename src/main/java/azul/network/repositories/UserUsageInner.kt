/*
 * Sends a usage request with the device seed added, as the step UserUsageContinuation passes to
 * execute. The first run builds a client, seeds the request and starts postUserUsage with this as
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package azul.network.repositories

import azul.base.getDeviceSeed
import azul.network.ApiClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import usage.UserUsageRequest
import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class UserUsageInner(
    val repository: ConfigRepositoryImpl,
    val request: UserUsageRequest,
    continuation: Continuation<Any?>?
) : SuspendLambda(1,continuation), (Continuation<Any?>) -> Any? {
    override fun invoke(completion: Continuation<Any?>): Any? =
        UserUsageInner(repository, request, completion).invokeSuspend(Result.success(Unit))

    // Set once the call below has started; the coroutine resumes here with its result.
    private var resumed = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // On resumption only the call's outcome is returned; getOrThrow rethrows a failure.
        if (resumed) return result.getOrThrow()
        resumed = true
        val api = ApiClient(repository.context)
        val seed = repository.context.getDeviceSeed()
        // The seed is read anew on each call and given to withSeed.
        val seededRequest = request.withSeed(seed)
        // Yields the suspension marker if postUserUsage suspends; its later result re-enters here.
        return suspend { api.apiService.postUserUsage(seededRequest) }.startCoroutineUninterceptedOrReturn(this)
    }
}
