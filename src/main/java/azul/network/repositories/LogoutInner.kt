@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package azul.network.repositories

import azul.network.ApiClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LogoutInner(
    val repository: AuthRepositoryImpl,
    val request: PurchaseRequest,
    continuation: Continuation<Any?>?
) : SuspendLambda(1,continuation), (Continuation<Any?>) -> Any? {
    override fun invoke(completion: Continuation<Any?>): Any? =
        LogoutInner(repository, request, completion).invokeSuspend(Result.success(Unit))

    /**
     * Builds a new ApiClient per call; returns what logout returns, possibly the coroutine
     * suspension marker.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = ApiClient(repository.context).apiService.logout(request,this)
}
