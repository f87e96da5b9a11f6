package azul.ui.homei

import kotlinx.coroutines.delay

/**
 * After 20 s, if loading is still true, loading is stopped and a snackbar is shown. A load that
 * has finished shows nothing.
 */
internal suspend fun delayedUnavailableToast(fragment: MainFragment) {
    delay(20000L)
    val i1 = MainFragment.REQUEST_CODE
    if (fragment.viewModel3.loading.getValue() == true) {
        fragment.viewModel3.setLoading(false)

        val mainActivity: MainAzulActivity = fragment.getActivity() as MainAzulActivity
        val message = "Not available! please try later."
        mainActivity.showSnackbar(message)
    }
}
