/*
 * Waits one second, then resets a stored connection that preferences report as connected while the
 * fragment is still connecting with no last connect state and no token. It calls the
 * user-disconnect path first, then zeroes the start and extra times and clears the connected flag.
 */
package azul.ui.homei

import kotlinx.coroutines.delay

suspend fun onIsRunning(fragment: MainFragment) {
    delay(1000L);


    if (fragment.preferencesManager.isConnected() == true) {
        if (fragment.isConnecting && fragment.lastConnectState == null && fragment.viewModel.tokenState.value == null) {
            fragment.onUserDisconnect();
            fragment.preferencesManager.setStartTime(0);
            fragment.preferencesManager.setExtraTime(0);
            fragment.preferencesManager.setConnected(false);
        }
    }


}
