// Part of the User Messaging Platform stand-in (see FormError): the consent state of this device.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
    /** Asks for the consent state; this stand-in has no consent to ask for and answers at once. */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    /** Whether ads may be requested: true once the consent state is known. */
    boolean canRequestAds();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
