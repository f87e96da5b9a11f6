/*
 * Stores the domain from a new config response when it differs from the saved one. It then either
 * starts a login with loading shown or, after a short pause, reveals the root layout and clears
 * loading.
 */
package azul.ui.login

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import config.ConfigResponse

internal class AccountChangedLambda(val fragment: LoginFragment) : Function1<ConfigResponse?, Unit> {
    override fun invoke(config: ConfigResponse?) {
        val currentDomain = fragment.preferencesManager.savedDomain()
        val newDomain = config?.config?.domain

        if (currentDomain != newDomain) {
            fragment.preferencesManager.saveDomain(config?.config?.domain)
        }
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // A stored config result means login can start at once; otherwise the screen is
            // revealed after 700 ms.
            if (fragment.preferencesManager.configResult != null) {
                fragment.viewModel.login(loading = true)
            } else {
                delay(700)
                fragment.binding!!.clRoot.visibility = View.VISIBLE
                fragment.viewModel.setLoading(false)
            }
        }
    }
}
