@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package azul.network.repositories

import azul.network.ApiClient
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import register.RegisterRequest
import azul.network.repositories.AuthRepository.AuthRepositoryImpl
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class RegisterInner(
    val repository: AuthRepositoryImpl,
    val request: RegisterRequest,
    continuation: Continuation<Any?>?
) : SuspendLambda(1,continuation), (Continuation<Any?>) -> Any? {
    override fun invoke(completion: Continuation<Any?>): Any? =
        RegisterInner(repository, request, completion).invokeSuspend(Result.success(Unit))

    // Set once the call below has started; the coroutine resumes here with its result.
    private var resumed = false

    /**
     * Builds a new ApiClient per call; returns the call's answer, or the coroutine
     * suspension marker and later, resumed, the answer.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = if (resumed) result.getOrThrow() else {
        resumed = true
        suspend { ApiClient(repository.context).apiService.registerUser(request) }.startCoroutineUninterceptedOrReturn(this)
    }
}
