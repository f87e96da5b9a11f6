/*
 * Error callback for a server update. On a non-null error it shows a snackbar only while
 * disconnected, clears the error event, hides the config progress bar and re-enables the server
 * switch. A null error changes nothing.
 */
package azul.ui.homei

import android.view.View

internal class FragmentErrorCallback(private val fragment: MainFragment) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        if (error != null) {
            if (fragment.viewModel.connectionStateLive.value is MainViewModel.ConnectionState.Disconnected) {
                (fragment.activity as MainAzulActivity).showSnackbar("Couldn't update servers!")
            }

            fragment.viewModel.serverErrorEvent.value = null
            // binding is force-unwrapped, so this must run while the fragment's view exists.
            val pb: View = fragment.binding!!.includedCountry.pbCurrentConfig
            pb.visibility = View.GONE
            fragment.binding!!.includedCountry.serverSwitch.isCheckable = true
            fragment.binding!!.includedCountry.serverSwitch.isEnabled = true
        }
    }
}
