/*
 * Shared transform for execute that returns its non-null argument unchanged.
 */
package azul.network.repositories

internal object IdentityPassthrough : (Any) -> Any {
    override fun invoke(it: Any) = it
}
