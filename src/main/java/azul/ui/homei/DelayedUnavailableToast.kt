/*
 * Waits 20 seconds. If the view model still reports loading, it clears loading and shows a
 * not-available snackbar on the main activity.
 */
package azul.ui.homei

import kotlinx.coroutines.delay

internal suspend fun delayedUnavailableToast(fragment: MainFragment) {
    delay(20000L)
    if (fragment.viewModel.loading.getValue() == true) {
        fragment.viewModel.setLoading(false)

        val mainActivity: MainAzulActivity = fragment.getActivity() as MainAzulActivity
        val message = "Not available! please try later."
        mainActivity.showSnackbar(message)
    }
}
