/*
 * Puts the main screen into a waiting state. It shows the config progress bar, sets
 * isWaitingForAd, and disables the connect toggle. It then turns off autoConnect, starts
 * monitoring with the tag upd and collapses the bottom sheet. Binding must be non-null when this
 * runs.
 */
package azul.ui.homei

import android.view.View

internal class ShowPendingConfigAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        val binding = fragment.binding!!
        binding.includedCountry.pbCurrentConfig.visibility = View.VISIBLE
        fragment.isWaitingForAd = true
        val binding2 = fragment.binding!!
        binding2.includedCountry.connectToggle.isCheckable = false
        val binding3 = fragment.binding!!
        binding3.includedCountry.connectToggle.isEnabled = false
        fragment.viewModel.autoConnect = false
        fragment.viewModel.startMonitoring("upd")
        fragment.collapseBottomSheet()
    }
}
