package azul.network.repositories

import kotlin.jvm.internal.Lambda

/**
 * Returns its argument unchanged; the Any parameter type admits no null.
 */
internal object IdentityLambda : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(value: Any): Any {
        return value
    }
}
