// Part of the User Messaging Platform stand-in (see FormError): the consent form's dismissal.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
