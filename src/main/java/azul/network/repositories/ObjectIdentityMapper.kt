/*
 * Identity transform over Any: returns whatever object it receives, unchanged and uncast.
 */
package azul.network.repositories

object ObjectIdentityMapper : (Any) -> Any {
    override fun invoke(it: Any): Any = it
}
