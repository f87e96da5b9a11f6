/*
 * Returns any value unchanged; ServerStatusCoroutine uses it as its mapper.
 */
package azul.network.repositories

class ServerStatusIdentity : (Any) -> Any {
  override operator fun invoke(it: Any): Any = it
}
