package azul.ui.homei;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import coroutines.Job;
import status.TrafficInfo;
import util.Helpers;

/**
 * On resume it resyncs the loading state; on stop it tears down a running connection.
 */
public final class FragmentLifecycleObserver implements LifecycleEventObserver {
    public final MainFragment fragment;

    public FragmentLifecycleObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        Helpers.checkParameterNotNull(this.fragment, "this$0");
        if (event == Lifecycle.Event.ON_RESUME) {
            final TrafficInfo trafficInfo = (TrafficInfo) this.fragment.getViewModel3().statusLive.d();
            // Both flags must be true. A null status skips the resume handling.
            if (trafficInfo != null && Helpers.areEqual(trafficInfo.getConnectTypeA(), true)) {
                final TrafficInfo trafficInfo2 = (TrafficInfo) this.fragment.getViewModel3().statusLive.d();
                if (trafficInfo2 != null && Helpers.areEqual(trafficInfo2.getBsgV3(), true)) {
                    this.fragment.getViewModel3().setProgress(false);
                    // With no configs yet, selection is locked and monitoring starts. With configs
                    // present, loading simply ends.
                    if (this.fragment.getViewModel3().configs.d() != null) {
                        this.fragment.getViewModel3().setLoading(false);
                    } else {
                        this.fragment.getViewModel3().selectionLocked = true;
                        this.fragment.getViewModel3().startMonitoring("ad loading");
                    }
                }
            }
        } else if (event == Lifecycle.Event.ON_STOP && this.fragment.getViewModel3().isRunning) {
            Job startJob = this.fragment.startJob;
            if (startJob != null) {
                startJob.cancel(null);
            }
            this.fragment.startJob = null;
            this.fragment.getViewModel3().isRunning = false;
            // The selected server is saved before disconnecting.
            this.fragment.getPreferenceManager().save(this.fragment.getSelectedServer());
            this.fragment.disconnectAll("onstop");
            this.fragment.getViewModel3().stopService("onstop");
            this.fragment.getViewModel3().setConnectionState(new MainViewModel.ConnectionState.Disconnected("v2ray"));
        }
    }
}
