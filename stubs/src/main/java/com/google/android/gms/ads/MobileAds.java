// Stand-in for the Google Mobile Ads SDK, which no registry here serves. Ad loads answer no fill
// unless a test's own call to setFill(true) says otherwise; a filled ad's show fires its
// FullScreenContentCallback in the SDK's order.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static volatile boolean fill;

    /** For tests: whether ad loads are filled. */
    public static void setFill(boolean filled) {
        fill = filled;
    }

    private static volatile boolean click;

    /** For tests: whether the user taps the full-screen ads shown. */
    public static void setClick(boolean clicked) {
        click = clicked;
    }

    static boolean isClicked() {
        return click;
    }

    static boolean isFilled() {
        return fill;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Nothing is initialized: the listener just gets an empty status on the main thread, while
        // the SDK reports each adapter's state.
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The stand-in's own: answers a load with the ad made by {@code ad} when filled, else no fill. */
    public static <T> void answer(AdLoadCallback<T> callback, java.util.function.Supplier<T> ad) {
        post(() -> {
            if (fill) {
                callback.onAdLoaded(ad.get());
            } else {
                callback.onAdFailedToLoad(new LoadAdError(3, "No fill.", "com.google.android.gms.ads"));
            }
        });
    }
}
