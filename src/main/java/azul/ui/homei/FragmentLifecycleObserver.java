/*
 * Ties MainFragment's lifecycle to the view model's connection work. On resume, when the latest
 * check-in has both check and bsg true, it clears progress. It then ends loading if configs are
 * already present, and otherwise locks selection and starts monitoring. On stop while running, it
 * cancels and drops the start job, saves the selected server, disconnects everything, cancels the
 * view-model jobs and marks the state Disconnected.
 */
package azul.ui.homei;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.Job;
import checkin.CheckIn;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentLifecycleObserver implements LifecycleEventObserver {
    public final MainFragment fragment;

    public FragmentLifecycleObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            final CheckIn trafficInfo = this.fragment.getMainViewModel().getStatusLive().getValue();
            // areEqual against true means a null status or a null flag counts as false, and the
            // resume branch does nothing.
            if (trafficInfo != null && Intrinsics.areEqual(trafficInfo.getCheck(), true)) {
                final CheckIn trafficInfo2 = this.fragment.getMainViewModel().getStatusLive().getValue();
                if (trafficInfo2 != null && Intrinsics.areEqual(trafficInfo2.getBsg(), true)) {
                    this.fragment.getMainViewModel().setProgress(false);
                    if (this.fragment.getMainViewModel().getConfigs().getValue() != null) {
                        this.fragment.getMainViewModel().setLoading(false);
                    } else {
                        this.fragment.getMainViewModel().setSelectionLocked(true);
                        this.fragment.getMainViewModel().startMonitoring("ad loading");
                    }
                }
            }
        } else if (event == Lifecycle.Event.ON_STOP && this.fragment.getMainViewModel().isRunning()) {
            // This branch runs only while isRunning is true, so a stop while idle leaves
            // everything as it is; all other events are ignored.
            Job startJob = this.fragment.getStartJob();
            if (startJob != null) {
                startJob.cancel(null);
            }
            this.fragment.setStartJob(null);
            this.fragment.getMainViewModel().setRunning(false);
            this.fragment.getPreferencesManager().setSelectedServer(this.fragment.getSelectedServer());
            this.fragment.disconnectAll("onstop");
            this.fragment.getMainViewModel().cancelJobs("onstop");
            this.fragment.getMainViewModel().setConnectionState(new MainViewModel.ConnectionState.Disconnected("v2ray"));
        }
    }
}
