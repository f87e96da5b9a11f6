package azul.ui.homei;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbm;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.gms.tasks.OnFailureListener;

import azul.checker.CrashReporter;
import consent.ConsentInfoUpdateSuccessListener;
import coroutines.BuildersKt;
import lifecycle.ViewModelKt;
import runtime.Intrinsics;
import strings.StringUtils;

    /**
     * Handles both a consent-info update success and a failure; mode picks which failure branch
     * runs.
     */
    public final class ConsentCallback
    implements ConsentInfoUpdateSuccessListener, OnFailureListener {

    public final int mode;

    public final FragmentActivity host;

    public ConsentCallback(FragmentActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        int flag = MainFragment.REQUEST_CODE;

        FragmentActivity fragmentActivity = this.host;
        Intrinsics.checkNotNullParameter(fragmentActivity, "$it");
        ConsentFormCallback consentFormCallback = new ConsentFormCallback();
        // A consent form is loaded only when canRequestAds() reports false; otherwise this
        // callback does nothing.
        if (!zza.zza(fragmentActivity).zzb().canRequestAds()) {
            zzbn formLoader = zza.zza(fragmentActivity).zzc();
            zzcr.zza();
            formLoader.zzb(new zzbl(fragmentActivity, consentFormCallback), new zzbm(consentFormCallback));
        }
    }

    @Override
    public final void onFailure(Exception e) {
        int mode = this.mode;

        // The cast happens before the switch, so in every mode the host must be a
        // MainAzulActivity.
        MainAzulActivity mainAzulActivity = (MainAzulActivity) this.host;
        // Mode 1 launches GetTokenCoroutine and reports "Error-g-tok-b"; any other mode launches
        // TestActivityCoroutine and reports "Error-g-tok".
        switch (mode) {
            default:
                int flag = MainAzulActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(mainAzulActivity, "this$0");
                Intrinsics.checkNotNullParameter(e, "exception");
                // The event name embeds the message, so a null message logs "error_null".
                mainAzulActivity.getAnalytics().logEvent("error_" + e.getMessage());
                MainViewModel mainViewModel = mainAzulActivity.getMainViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new TestActivityCoroutine(mainAzulActivity, null), 3);
                CrashReporter.recordException(new Throwable(StringUtils.concat("Error-g-tok=> ", e.getMessage())));
                break;
            case 1:
                flag = MainAzulActivity.DEFAULT_FLAG;

                Intrinsics.checkNotNullParameter(mainAzulActivity, "this$0");
                Intrinsics.checkNotNullParameter(e, "exception");
                mainAzulActivity.getAnalytics().logEvent("error_" + e.getMessage());
                mainViewModel = mainAzulActivity.getMainViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModel), null, null, new GetTokenCoroutine(mainAzulActivity, null), 3);
                CrashReporter.recordException(new Throwable(StringUtils.concat("Error-g-tok-b=> ", e.getMessage())));
        }
    }
}
