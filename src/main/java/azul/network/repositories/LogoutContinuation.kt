@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package azul.network.repositories

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import purchase.PurchaseRequest
import azul.network.repositories.AuthRepository.AuthRepositoryImpl

internal class LogoutContinuation(
    val repository: AuthRepositoryImpl,
    val request: PurchaseRequest,
    continuation: Continuation<Any?>?
) : SuspendLambda(1,continuation), (Continuation<Any?>) -> Any? {
    /**
     * Each call builds a fresh instance bound to its own completion, keeping repository and
     * request per call.
     */
    override fun invoke(completion: Continuation<Any?>): Any? =
        LogoutContinuation(repository, request, completion).invokeSuspend(Result.success(Unit))

    // Set once the call below has started; the coroutine resumes here with its result.
    private var resumed = false

    /**
     * The first run passes this to execute, so that execute may suspend; the run on resumption
     * returns execute's result.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = if (resumed) result.getOrThrow() else {
        resumed = true
        repository.execute(request,
        LogoutInner(repository, request, null), LogoutBooleanIdentity, this)
    }
}
