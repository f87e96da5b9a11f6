@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package azul.network.repositories

import azul.network.ApiClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class InternalIpInner(
    val repository: ConfigRepositoryImpl,
    continuation: Continuation<Any?>?
) : SuspendLambda(1,continuation), (Continuation<Any?>) -> Any? {
    override fun invoke(completion: Continuation<Any?>): Any? =
        InternalIpInner(repository, completion).invokeSuspend(Result.success(Unit))

    /**
     * Takes no request; each call builds a new ApiClient and returns getInternalIp's result or the
     * suspension marker.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = ApiClient(repository.context).apiService.getInternalIp(this)
}
