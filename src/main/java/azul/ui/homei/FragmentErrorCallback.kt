package azul.ui.homei

import android.view.View
import app.databinding.HomeBinding

internal class FragmentErrorCallback(private val fragment: MainFragment) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        // Null errors are ignored entirely.
        if (error != null) {
            // The message appears only while disconnected; the progress bar and switch are reset
            // either way.
            if (fragment.viewModel3.connectionStateLive.value is MainViewModel.ConnectionState.Disconnected) {
                (fragment.activity as MainAzulActivity).showSnackbar("Couldn't update servers!")
            }

            fragment.viewModel3.errorEvent2.value = null
            // binding!! throws if the view binding is already gone.
            val pb: View = (fragment.binding!! as HomeBinding).includedCountry.pbCurrentConfig
            pb.visibility = View.GONE
            (fragment.binding!! as HomeBinding).includedCountry.serverSwitch.isCheckable = true
            (fragment.binding!! as HomeBinding).includedCountry.serverSwitch.isEnabled = true
        }
    }
}
