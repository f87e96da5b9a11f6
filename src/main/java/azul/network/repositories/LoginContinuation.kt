@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package azul.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class LoginContinuation(
    val repository: AuthRepositoryImpl,
    val request: LoginRequest,
    continuation: Continuation<Any?>?
) : SuspendLambda(1,continuation), (Continuation<Any?>) -> Any? {
    /**
     * Each call builds a fresh instance bound to its own completion, keeping repository and
     * request per call.
     */
    override fun invoke(completion: Continuation<Any?>): Any? =
        LoginContinuation(repository, request, completion).invokeSuspend(Result.success(Unit))

    /**
     * The incoming result is ignored; passing this lets execute suspend and resume here.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = repository.execute(request,
        LoginCoroutine(repository, request, null), LogEntryPassThrough, this)
}
