// Part of the Mobile Ads stand-in (see MobileAds): the status handed to the initialization listener.
package com.google.android.gms.ads.initialization;

/**
 * Empty here; the SDK's status maps each adapter to its state.
 */
public class InitializationStatus {
}
