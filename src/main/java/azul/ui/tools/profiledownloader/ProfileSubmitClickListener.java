/*
 * Handles the submit tap for the profile lookup. It runs validation on the input field. Then, only
 * if the text is non-empty, it shows a loaded interstitial ad and injects a script that writes the
 * text into the page's input and dispatches an event. Finally it sets the view model's loading
 * flag and launches a coroutine in the view model scope with the fifth script part.
 */
package azul.ui.tools.profiledownloader;

import android.view.View;

import azul.checker.AppConstants;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.json.JSONObject;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

// Validates the entered id, fills the page's input field via JavaScript and starts the lookup
public final class ProfileSubmitClickListener implements View.OnClickListener {
    public final ProfileImageActivity activity;
    /**
     * The first four parts are joined around the generated assignment. They must declare the
     * inputField and event names the appended code refers to.
     */
    public final String scriptPart1;
    public final String scriptPart2;
    public final String scriptPart3;
    public final String scriptPart4;
    /**
     * Not part of the injected script; it is passed on to viewButtonCoroutine.
     */
    public final String scriptPart5;

    public ProfileSubmitClickListener(ProfileImageActivity activity, String scriptPart1, String scriptPart2, String scriptPart3, String scriptPart4, String scriptPart5) {
        super();
        this.activity = activity;
        this.scriptPart1 = scriptPart1;
        this.scriptPart2 = scriptPart2;
        this.scriptPart3 = scriptPart3;
        this.scriptPart4 = scriptPart4;
        this.scriptPart5 = scriptPart5;
    }

    @Override
    public final void onClick(View it) {
        // Called on every tap, even with empty input. The length check below is what decides
        // whether the lookup proceeds.
        AppConstants.INSTANCE.validate(activity.getBinding().inputLayout, String.valueOf(activity.getBinding().inputField.getText()), "Not valid");

        if (String.valueOf(activity.getBinding().inputField.getText()).length() > 0) {

            InterstitialAd interstitialAd = activity.getInterstitialAd();
            // The ad is shown only when the activity already holds one; a null ad does not block
            // the lookup.
            if (interstitialAd != null) {
                interstitialAd.show(activity);
            }


            // Estrarre il valore dall'input appena prima di impostarlo
            String inputValue = String.valueOf(activity.getBinding().inputField.getText());

            // Iniettare il JavaScript nel WebView
            String jsScript = scriptPart1 + scriptPart2 + scriptPart3 +
            "inputField.value = " + JSONObject.quote(inputValue) + ";" +
            scriptPart4 + "inputField.dispatchEvent(event);";

            // JSONObject.quote wraps the input in double quotes and escapes quotes and
            // backslashes, so the text lands in the script as one string literal. The null
            // callback means the script's result is ignored.
            activity.getBinding().webView.evaluateJavascript(jsScript, null);
            activity.getViewModel().setLoading(true);
            // Loading is set before the coroutine starts. The coroutine runs in the view model's
            // scope, so it is tied to the view model's lifetime rather than to this listener.
            BuildersKt.launch(ViewModelKt.getViewModelScope(activity.getViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ViewButtonCoroutineKt.viewButtonCoroutine(activity, scriptPart5, continuation));
        }
    }
}
