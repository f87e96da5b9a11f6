/*
 * After a half-second pause, hides the fragment's pbIp view and moves the connection state to
 * FullConnected, carrying the type of the given Connected state.
 */
package azul.ui.homei

import azul.checker.ViewVisibility
import kotlinx.coroutines.delay

class AdPassCoroutine(
    private val fragment: MainFragment,
    private val adState: MainViewModel.ConnectionState.Connected?,
) {
    suspend operator fun invoke() {
        delay(500L)
        ViewVisibility.hide(fragment.binding!!.pbIp)
        if (adState?.type == "cisco") {
            fragment.viewModel.setConnectionState(MainViewModel.ConnectionState.FullConnected(adState.type))
        } else
            fragment.viewModel.setConnectionState(MainViewModel.ConnectionState.FullConnected(adState!!.type))
    }
}
