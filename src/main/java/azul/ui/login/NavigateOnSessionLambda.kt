/*
 * Navigates up from the login screen once an auth result with a session arrives; a null auth or
 * session does nothing.
 */
package azul.ui.login

import auth.AuthResult
import androidx.navigation.fragment.NavHostFragment

internal class NavigateOnSessionLambda(val fragment: LoginFragment) : Function1<AuthResult?, Unit> {
    override fun invoke(auth: AuthResult?) {
        if (auth?.session != null) {
            NavHostFragment.findNavController(fragment).navigateUp()
        }
    }
}
