package azul.ui.login

import d5.AuthResult

private class NavigateOnSessionLambda(val fragment: LoginFragment) : Function1<AuthResult?, Unit> {
    override fun invoke(auth: AuthResult?) {
        if (auth?.session()?.token() != null) {
            c0.a_2.d(fragment).i()
        }
    }
}
