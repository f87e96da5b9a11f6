package azul.ui.homei

import kotlinx.coroutines.delay

suspend fun onIsRunning(fragment11: MainFragment) {
    // Waits one second before checking the running state.
    delay(1000L);


    if (fragment11.preferencesManager.isConnected() == true) {
        // Reset only a connection attempt that has no connect state and no token yet.
        if (fragment11.isConnecting && fragment11.lastConnectState == null && fragment11.getViewModel3().tokenState.value == null) {
            fragment11.onUserDisconnect();
            fragment11.preferencesManager.setStartTime(0);
            fragment11.preferencesManager.setExtraTime(0);
            fragment11.preferencesManager.setConnected(false);
        }
    }


}
