package azul.ui.homei;

import android.util.Log;

import androidx.lifecycle.Observer;

import config.ServerConfig;
import coroutines.LaunchedJob;
import scope.ViewModelScopes;
import support.SupportUtils;
import util.Helpers;

/**
 * Watches the running flag. True starts the service for serviceState; false shows the error and
 * detaches serverObserver from the result.
 */
public final class RunningStateObserver implements Observer {
    public final MainFragment fragment;
    public final ServerConfig serviceState;

    public RunningStateObserver(MainFragment fragment, ServerConfig serviceState) {
        this.fragment = fragment;
        this.serviceState = serviceState;
    }

    @Override
    public final void onChanged(Object it) {
        final Boolean b = (Boolean) it;
        Log.e("start isRunning", String.valueOf(b));
        // A null value matches neither branch and does nothing.
        if (Helpers.areEqual(b, true)) {
            final LaunchedJob launchedJob = SupportUtils.launch(ViewModelScopes.getViewModelScope(this.fragment.getViewModel3()), null, null, new StartServiceCoroutine(this.fragment, this.serviceState, null), 3);
            // The new job is added to the view model's jobs list alongside its other jobs.
            this.fragment.getViewModel3().jobs.add(launchedJob);
        } else if (Helpers.areEqual(b, false)) {
            this.fragment.showErrorDialog();
            final Observer serverObserver = this.fragment.serverObserver;
            if (serverObserver != null) {
                this.fragment.getViewModel3().result.j(serverObserver);
            }
        }
    }
}
