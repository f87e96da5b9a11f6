@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package azul.network.repositories

import azul.network.ApiClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import azul.network.repositories.ConfigRepositoryBase.ConfigRepositoryImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class InternalIpInner(
    val repository: ConfigRepositoryImpl,
    continuation: Continuation<Any?>?
) : SuspendLambda(1,continuation), (Continuation<Any?>) -> Any? {
    override fun invoke(completion: Continuation<Any?>): Any? =
        InternalIpInner(repository, completion).invokeSuspend(Result.success(Unit))

    // Set once the call below has started; the coroutine resumes here with its result.
    private var resumed = false

    /**
     * Takes no request; each call builds a new ApiClient and returns getOutboundIp's result or the
     * suspension marker.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = if (resumed) result.getOrThrow() else {
        resumed = true
        suspend { ApiClient(repository.context).apiService.getOutboundIp() }.startCoroutineUninterceptedOrReturn(this)
    }
}
