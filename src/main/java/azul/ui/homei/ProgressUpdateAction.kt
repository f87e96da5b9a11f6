/*
 * Shows the result's tertiary text as the IP, then hides the IP progress bar, which is hidden even
 * when the result is null.
 */
package azul.ui.homei

import azul.checker.ViewVisibility
import ipinfo.ConfigResult

internal class ProgressUpdateAction(
    private val fragment: MainFragment
) : (ConfigResult?) -> Unit {

    override fun invoke(result: ConfigResult?) {
        if (result != null) {
            fragment.binding!!.ipText.text = result.tertiary
        }
        ViewVisibility.hide(fragment.binding!!.pbIp)
    }

}
