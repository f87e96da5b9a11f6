package azul.ui.login

import b5.ConfigResult2

private class LoginRequestObserverLambda(val fragment: LoginFragment) : Function1<ConfigResult2?, Unit> {
    override fun invoke(ignored: ConfigResult2?) {
        if (fragment.preferencesManager.hasConfig() == false) {
            fragment.preferencesManager.saveConfig(ignored)
        }
    }
}
