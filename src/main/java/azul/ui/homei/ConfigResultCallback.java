/*
 * Handles a barcode scan result as an activation key. A null result, blank contents, a key without
 * the "azsoft_" prefix, a key of 25 or more characters, or any exception during handling all end
 * in a snackbar. An accepted key is sent to the view model as an ActiveDeviceRequest together with
 * the device seed and the device id.
 */
package azul.ui.homei;

import androidx.activity.result.ActivityResultCallback;

import com.journeyapps.barcodescanner.ScanIntentResult;

import azul.base.CryptoUtilsKt;
import azul.checker.CrashReporter;
import azul.checker.DeviceIdProvider;
import roksa.vpn.android.R;
import device.ActiveDeviceRequest;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConfigResultCallback implements ActivityResultCallback<ScanIntentResult> {
    public final MainAzulActivity activity;

    public ConfigResultCallback(MainAzulActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(final ScanIntentResult it) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // A null result and a result with null contents both show the localized not-valid message.
        if ((it != null ? it.getContents() : null) == null) {
            final MainAzulActivity activity = this.activity;
            String string = activity.getString(R.string.not_valid);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            activity.showSnackbar(string);
        } else {
            String key = it.getContents();
            if (key != null) {
                try {
                    final MainAzulActivity activity = this.activity;
                    String message;
                    // Blank means empty or whitespace only, for example "   ".
                    if (StringsKt.isBlank(key)) {
                        message = activity.getString(R.string.not_valid);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    } else {
                        // Only short keys with the expected prefix are accepted
                        if (StringsKt.startsWith(key, "azsoft_", false) && key.length() < 25) {
                            // For example, "azsoft_abc" (10 characters) is accepted, and the early
                            // return means no snackbar is shown for it.
                            activity.getViewModel().startAction(new ActiveDeviceRequest(CryptoUtilsKt.getDeviceSeed(activity), key, DeviceIdProvider.INSTANCE.getDeviceId(), 24));
                            return;
                        }
                        // A key that fails the prefix or length test gets this fixed text rather
                        // than the localized not-valid string.
                        message = "Not Valid!";
                    }
                    activity.showSnackbar(message);
                } catch (Exception e) {
                    // The exception is recorded, and the user then sees the same not-valid message
                    // as for an empty scan.
                    CrashReporter.INSTANCE.recordException(e);
                    final MainAzulActivity activity2 = this.activity;
                    String string = activity2.getString(R.string.not_valid);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    activity2.showSnackbar(string);
                }
            }
        }
    }
}
