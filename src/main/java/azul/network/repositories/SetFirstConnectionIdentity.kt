/*
 * Returns the Boolean unchanged, for use as a pass-through mapper.
 */
package azul.network.repositories

class SetFirstConnectionIdentity : (Boolean) -> Boolean {
  override operator fun invoke(it: Boolean): Boolean = it
}
