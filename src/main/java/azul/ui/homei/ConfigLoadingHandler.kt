/*
 * Shows the current-config progress bar only when a Loading state arrives, and ignores every other
 * network state.
 */
package azul.ui.homei

import azul.checker.ViewVisibility
import azul.network.base.NetworkLoading

class ConfigLoadingHandler(private val fragment: MainFragment) : (NetworkLoading) -> Unit {


    override fun invoke(state: NetworkLoading) {

        if (state is NetworkLoading.Loading) {

            // The binding must be non-null here, because the !! throws otherwise.
            ViewVisibility.show(fragment.binding!!.includedCountry.pbCurrentConfig)
        }
    }
}
