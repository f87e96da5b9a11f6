/*
 * Receives consent-form dismissal and takes no action, whatever error is passed.
 */
package azul.ui.homei;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormCallback
implements ConsentForm.OnConsentFormDismissedListener {
    @Override
    public void onConsentFormDismissed(FormError formError) {
    }
}
