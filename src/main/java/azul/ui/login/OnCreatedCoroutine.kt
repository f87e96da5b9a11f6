package azul.ui.login

import kotlinx.coroutines.delay

private suspend fun onCreatedCoroutine(fragment: LoginFragment) {
    delay(20_000)
    if (fragment.viewModel.loggedIn.value == true) {
        fragment.mainViewModel.value.cancelJobs("onCreated mShareViewModel")
        fragment.viewModel.cancelJobs("onCreated mViewModel")
    }
}
