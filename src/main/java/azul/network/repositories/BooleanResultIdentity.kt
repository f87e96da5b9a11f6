package azul.network.repositories

import kotlin.jvm.internal.Lambda

/**
 * Returns its Boolean argument unchanged; UserUsageContinuation passes it to execute.
 */
internal object BooleanResultIdentity : Lambda<Boolean>(1), (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return value
    }
}
