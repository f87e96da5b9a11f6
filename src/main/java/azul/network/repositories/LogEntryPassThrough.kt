package azul.network.repositories

import kotlin.jvm.internal.Lambda
import auth.AuthResult

/**
 * Hands back the same AuthResult; LoginContinuation passes it to execute.
 */
internal object LogEntryPassThrough : Lambda<AuthResult>(1), (AuthResult) -> AuthResult {
    override fun invoke(value: AuthResult): AuthResult {
        return value
    }
}
