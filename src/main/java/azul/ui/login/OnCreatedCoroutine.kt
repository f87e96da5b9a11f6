/*
 * Waits 20 seconds after the login screen is created. If the user is logged in by then, it cancels
 * jobs in both view models.
 */
package azul.ui.login

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

private suspend fun onCreatedCoroutine(fragment: LoginFragment) {
    delay(20_000)
    // Only an exact true counts; a null or false value leaves the jobs running.
    if (fragment.viewModel.loggedIn.value == true) {
        fragment.mainViewModel.cancelJobs("onCreated mShareViewModel")
        fragment.viewModel.cancelJobs("onCreated mViewModel")
    }
}

/** The start watchdog, launched by LoginFragment. */
internal fun OnCreatedCoroutine(fragment: LoginFragment, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = { onCreatedCoroutine(fragment) }
