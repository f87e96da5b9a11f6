package azul.network.repositories

import kotlin.jvm.internal.Lambda

/**
 * Returns the same value it receives; the Any parameter type admits no null.
 */
internal object NullCheckIdentity : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(value: Any): Any {
        return value
    }
}
