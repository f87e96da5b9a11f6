// Part of the Mobile Ads stand-in (see MobileAds): what the full-screen ads share. Showing fires
// shown, impression, a click when a test's own call says the user taps the ad, the reward if any,
// then dismissed.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * Every event fires synchronously inside show, dismissal included; the SDK fires them later,
     * as the user views and closes the ad.
     */
    protected void present(OnUserEarnedRewardListener rewardListener) {
        FullScreenContentCallback callback = fullScreenContentCallback;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
            if (MobileAds.isClicked()) {
                callback.onAdClicked();
            }
        }
        if (rewardListener != null) {
            rewardListener.onUserEarnedReward(new RewardItem(1, "reward"));
        }
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
