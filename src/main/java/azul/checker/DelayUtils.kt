/*
 * Schedules delayed work in a view model's scope.
 */
package azul.checker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DelayUtils {
    /** Runs [block] in the view model's scope after [delayMillis]. */
    fun launchDelayed(viewModel: ViewModel, delayMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch {
            // The delay can be cancelled: if the view model is cleared first, its scope is
            // cancelled and block never runs. The returned Job can cancel it too.
            delay(delayMillis)
            block()
        }
}
