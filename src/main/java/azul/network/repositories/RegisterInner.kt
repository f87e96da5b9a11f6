@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package azul.network.repositories

import azul.network.ApiClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class RegisterInner(
    val repository: AuthRepositoryImpl,
    val request: RegisterRequest,
    continuation: Continuation<Any?>?
) : SuspendLambda(1,continuation), (Continuation<Any?>) -> Any? {
    override fun invoke(completion: Continuation<Any?>): Any? =
        RegisterInner(repository, request, completion).invokeSuspend(Result.success(Unit))

    /**
     * Builds a new ApiClient per call; returns what register returns, possibly the coroutine
     * suspension marker.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = ApiClient(repository.context).apiService.register(request, this)
}
