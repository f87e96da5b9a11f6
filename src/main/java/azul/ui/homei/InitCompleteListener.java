/*
 * Runs once the mobile ads SDK reports that initialization is complete. It starts a rewarded ad
 * load for the fragment and switches the UI to an ad-loading state. The ad unit id comes from the
 * optional AdUnitConfig or from the fragment's string resources. It loads through the fragment's
 * RewardedAdManager when one exists, shows loading text, marks the fragment as disconnecting, and
 * attaches an AdEventHandler2 built from the two flags and the Connected state.
 */
package azul.ui.homei;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import azul.ads.RewardedAdManager;
import config.AdUnitConfig;
import app.databinding.HomeBinding;
import androidx.lifecycle.ViewModelKt;
import roksa.vpn.android.R;
import kotlin.jvm.internal.Intrinsics;

public final class InitCompleteListener
implements OnInitializationCompleteListener  {

    public final Activity context;

    public final Boolean connectedFlag;

    public final Boolean rewardFlag;

    /**
     * May be null; every read below checks it before use.
     */
    public final AdUnitConfig config;

    public final MainFragment fragment;

    public final MainViewModel.ConnectionState.Connected connectionStatus;

    public InitCompleteListener(
            MainFragment fragment,
            AdUnitConfig config,
            FragmentActivity context,
            Boolean connectedFlag,
            Boolean rewardFlag,
            MainViewModel.ConnectionState.Connected connected) {
        this.fragment = fragment;
        this.config = config;
        this.context = context;
        this.connectedFlag = connectedFlag;
        this.rewardFlag = rewardFlag;
        this.connectionStatus = connected;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        MainFragment fragment = this.fragment;

        Activity activity = this.context;
        MainViewModel.ConnectionState.Connected connected = this.connectionStatus;
        // The configured ad unit wins; otherwise fall back to the bundled id for the current ad mode.
        String string;
        // Example: rewardEnabled TRUE with a null id gives reward_connect_id; rewardEnabled FALSE
        // or null, or no config, with no id gives connect_rewarded_interstitial.
        if (this.config != null && Intrinsics.areEqual(this.config.getRewardEnabled(), Boolean.TRUE)) {
            if (this.config == null || (string = this.config.getAdUnitId()) == null) {
                string = fragment.getString(R.string.reward_connect_id);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            }
        } else if (this.config == null || (string = this.config.getAdUnitId()) == null) {
            string = fragment.getString(R.string.connect_rewarded_interstitial);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        }
        RewardedAdManager rewardedAdManager = fragment.getAdManager();
        if (rewardedAdManager != null) {
            rewardedAdManager.loadAd(
                    string,
                    activity,
                    fragment.getMainViewModel().getConfigSource(),
                    fragment.getSelectedServer(),
                    "2- connected",
                    ViewModelKt.getViewModelScope(fragment.getMainViewModel()),
                    Intrinsics.areEqual(this.config != null ? this.config.getRewardEnabled() : null, Boolean.TRUE)
            );
        }

        HomeBinding homeBinding = fragment.binding;
        // Throws once the fragment's view binding has been cleared, so this must run while the
        // fragment's view exists.
        Intrinsics.checkNotNull(homeBinding);
        TextView textView = homeBinding.planStatusText;
        String loadingText = fragment.getString(R.string.ad_loading);
        textView.setText(loadingText);
        fragment.setDisconnecting(true);
        rewardedAdManager = fragment.getAdManager();
        // With no manager, the loading text and disconnecting state are still set, but no listener
        // is attached.
        if (rewardedAdManager != null) {
            rewardedAdManager.setStateListener(new AdEventHandler2(connectedFlag, fragment, rewardFlag, connected));
        }

    }
}
