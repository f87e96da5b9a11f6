/*
 * Identity transform for CheckIpLocalServerBlock that returns the String it receives unchanged.
 */
package azul.network.repositories

object LocalServerIpMapper : (String) -> String {
    override fun invoke(it: String): String = it
}
