/*
 * Waits 200 ms, then shows the login-success snackbar and navigates up from the login screen.
 */
package azul.ui.login

import azul.ui.homei.MainAzulActivity
import androidx.navigation.fragment.NavHostFragment
import kotlinx.coroutines.delay
import roksa.vpn.android.R

private suspend fun loggedInCoroutine(fragment: LoginFragment) {
    delay(200)
    (fragment.activity as MainAzulActivity).showSnackbar(fragment.getString(R.string.logged_in_successful))
    NavHostFragment.findNavController(fragment).navigateUp()
}
