/*
 * Passes event type 3 and the view model's configSource to ConnectionEventLogger.
 */
package azul.ui.homei

import azul.checker.ConnectionEventLogger

internal suspend fun MainFragment.logUserDisconnect() {
    ConnectionEventLogger.logConnectionEvent(3, viewModel.configSource)
}
