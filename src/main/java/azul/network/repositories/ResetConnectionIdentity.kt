/*
 * Returns the Boolean unchanged; ResetConnectionCoroutine uses it as its mapper.
 */
package azul.network.repositories

class ResetConnectionIdentity : (Boolean) -> Boolean {
  override operator fun invoke(it: Boolean): Boolean = it
}
