/*
 * Handles a failed app-config load by cancelling jobs in both view models and showing a snackbar
 * that includes the saved domain.
 */
package azul.ui.login

import azul.ui.homei.MainAzulActivity

internal class AppConfigFailureLambda(val fragment: LoginFragment) : Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        fragment.mainViewModel.cancelJobs("nn")
        fragment.viewModel.cancelJobs("nn")
        (fragment.activity as MainAzulActivity).showSnackbar("onAppConfigFailure" + fragment.preferencesManager.savedDomain())
    }
}
