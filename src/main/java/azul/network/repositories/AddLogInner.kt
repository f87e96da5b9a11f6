@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package azul.network.repositories

import azul.network.ApiClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class AddLogInner(
    val repository: ConfigRepositoryImpl,
    val request: AddLogRequest,
    continuation: Continuation<Any?>?
) : SuspendLambda(1,continuation), (Continuation<Any?>) -> Any? {
    override fun invoke(completion: Continuation<Any?>): Any? =
        AddLogInner(repository, request, completion).invokeSuspend(Result.success(Unit))

    /**
     * Builds a new ApiClient per call; returns what addLog returns, possibly the coroutine
     * suspension marker.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = ApiClient(repository.context).apiService.addLog(request,this)
}
