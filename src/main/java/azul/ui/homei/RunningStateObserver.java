/*
 * Reacts to changes in the fragment's running flag. True launches startTestServerCoroutine for the
 * stored ServerConfig in the view model's scope and adds its job to the view model's job list.
 * False shows the error dialog and detaches the fragment's server observer from the result
 * LiveData, and null does neither. Every change is logged at error level.
 */
package azul.ui.homei;

import android.util.Log;

import androidx.lifecycle.Observer;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import model.ServerConfig;

public final class RunningStateObserver implements Observer<Boolean> {
    public final MainFragment fragment;
    public final ServerConfig serviceState;

    public RunningStateObserver(MainFragment fragment, ServerConfig serviceState) {
        this.fragment = fragment;
        this.serviceState = serviceState;
    }

    @Override
    public final void onChanged(Boolean b) {
        Log.e("start isRunning", String.valueOf(b));
        if (Intrinsics.areEqual(b, true)) {
            final Job launchedJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this.fragment.getMainViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StartTestServerCoroutineKt.startTestServerCoroutine(this.fragment, this.serviceState, continuation));
            this.fragment.getMainViewModel().getJobs().add(launchedJob);
        } else if (Intrinsics.areEqual(b, false)) {
            this.fragment.showErrorDialog();
            // Removal is skipped when the fragment holds no server observer.
            final Observer serverObserver = this.fragment.getServerObserver();
            if (serverObserver != null) {
                this.fragment.getMainViewModel().getResult().removeObserver(serverObserver);
            }
        }
    }
}
