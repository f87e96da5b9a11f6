package azul.network.repositories

import kotlin.jvm.internal.Lambda

/**
 * Returns its Boolean argument unchanged; LogoutContinuation passes it to execute.
 */
internal object LogoutBooleanIdentity : Lambda<Boolean>(1), (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
