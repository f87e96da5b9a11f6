/*
 * Identity transform for UpdateDeviceBlock that returns the Boolean it receives.
 */
package azul.network.repositories

object UpdateDeviceResultMapper : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean = it
}
