/*
 * Saves an incoming config result only when none is stored yet, so the first one received is kept.
 */
package azul.ui.login

import ipinfo.ConfigResult2

internal class LoginRequestObserverLambda(val fragment: LoginFragment) : Function1<ConfigResult2?, Unit> {
    override fun invoke(result: ConfigResult2?) {
        if (fragment.preferencesManager.configResult == null) {
            fragment.preferencesManager.saveConfigResult(result)
        }
    }
}
