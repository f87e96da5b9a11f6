package azul.ui.homei;

import activityresult.ResultCallback;
import auth.ActivationRequest;
import azul.base.CryptoUtilsKt;
import azul.checker.CrashReporter;
import azul.checker.DeviceIdProvider;
import roksa.vpn.android.R;
import scan.ResultValue;
import text.Strings;
import util.Helpers;

/**
 * A valid key triggers activation; any other scan result shows a snackbar.
 */
public final class ConfigResultCallback implements ResultCallback {
    public final MainAzulActivity activity;

    public ConfigResultCallback(MainAzulActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(final Object o) {
        final ResultValue it = (ResultValue) o;
        Helpers.checkParameterNotNull(this.activity, "this$0");
        // A null result and a result without contents both show the localized not-valid message.
        if ((it != null ? it.contents : null) == null) {
            final MainAzulActivity activity = this.activity;
            String string = activity.getString(R.string.not_valid);
            Helpers.checkValueNotNull(string, "getString(...)");
            activity.showSnackbar(string);
        } else {
            String key = it.contents;
            if (key != null) {
                try {
                    final MainAzulActivity activity = this.activity;
                    String message;
                    // Blank keys get the localized message, while other rejected keys get the
                    // fixed "Not Valid!" text.
                    if (Strings.isBlank(key)) {
                        message = activity.getString(R.string.not_valid);
                        Helpers.checkValueNotNull(message, "getString(...)");
                    } else {
                        // Only short keys with the expected prefix are accepted
                        if (Strings.startsWith(key, "azsoft_") && key.length() < 25) {
                            // For example, "azsoft_" plus 17 characters (24 in all) is sent, while
                            // "azsoft_" plus 18 characters (25 in all) is rejected.
                            activity.getViewModel2().activate(new ActivationRequest(CryptoUtilsKt.getClientKey(activity), key, DeviceIdProvider.getDeviceId(), 24));
                            return;
                        }
                        message = "Not Valid!";
                    }
                    activity.showSnackbar(message);
                } catch (Exception e) {
                    // Any exception while building or sending the request is recorded and shown as
                    // not valid.
                    CrashReporter.recordException(e);
                    final MainAzulActivity activity2 = this.activity;
                    String string = activity2.getString(R.string.not_valid);
                    Helpers.checkValueNotNull(string, "getString(...)");
                    activity2.showSnackbar(string);
                }
            }
        }
    }
}
