/*
 * Handles the result of a consent-information update for a host activity. On success it asks the
 * User Messaging Platform for the consent form only when ads cannot yet be requested, and passes
 * dismissal to a ConsentFormCallback. On failure it logs an analytics event and a crash-reporter
 * exception, and launches a coroutine in the activity's view-model scope. The mode given at
 * construction picks which coroutine runs.
 */
package azul.ui.homei;

import androidx.fragment.app.FragmentActivity;

import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import azul.checker.CrashReporter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

    public final class ConsentCallback
    implements ConsentInformation.OnConsentInfoUpdateSuccessListener, OnFailureListener {

    /**
     * Only the value 1 is matched in onFailure; every other value, including 0 and negatives,
     * takes the default branch.
     */
    public final int mode;

    public final FragmentActivity host;

    public ConsentCallback(FragmentActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        FragmentActivity fragmentActivity = this.host;
        ConsentFormCallback consentFormCallback = new ConsentFormCallback();
        // When canRequestAds is already true, the form step is skipped and the callback object
        // goes unused.
        if (!UserMessagingPlatform.getConsentInformation(fragmentActivity).canRequestAds()) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(fragmentActivity, consentFormCallback);
        }
    }

    @Override
    public final void onFailure(Exception e) {
        int mode = this.mode;

        // The cast throws ClassCastException for any other FragmentActivity, so onFailure needs a
        // MainAzulActivity host.
        MainAzulActivity mainAzulActivity = (MainAzulActivity) this.host;
        switch (mode) {
            default:
                int flag = MainAzulActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(mainAzulActivity, "this$0");
                Intrinsics.checkNotNullParameter(e, "exception");
                // A null message gives the event name error_null, because string concatenation
                // writes null as text.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("error_" + e.getMessage(), null);
                MainViewModel mainViewModel = mainAzulActivity.getViewModel();
                // Runs on the view model's scope, so the coroutine is cancelled when that view
                // model is cleared, not when this callback goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TestActivityCoroutineKt.testActivityCoroutine(mainAzulActivity, continuation));
                // The prefix differs from the mode-1 branch, so the two failure paths can be told
                // apart in crash reports.
                CrashReporter.INSTANCE.recordException(new Throwable("Error-g-tok=> " + e.getMessage()));
                break;
            case 1:
                flag = MainAzulActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(mainAzulActivity, "this$0");
                Intrinsics.checkNotNullParameter(e, "exception");
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("error_" + e.getMessage(), null);
                mainViewModel = mainAzulActivity.getViewModel();
                // Same steps as the default branch, but it launches GetTokenCoroutine.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> GetTokenCoroutineKt.GetTokenCoroutine(mainAzulActivity, continuation));
                CrashReporter.INSTANCE.recordException(new Throwable("Error-g-tok-b=> " + e.getMessage()));
        }
    }
}
