package chatsupport;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import i1.SessionRetryPolicy;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import org.json.JSONException;
import org.json.JSONObject;

import roksa.vpn.android.R;

import u3.AdsClickBlock;

public final class SettingsHelper implements ProviderInstanceFactory, bc.SettingsParser, uf.InstanceSupplier {

    public int mode;

    public SettingsHelper() {
        this(2);
    }

    /**
     * Each view is looked up in order, and i always holds the ID of the most recent lookup. That
     * way the exception below names the first view that is missing.
     */
    public static AlertDialog showBeautifulDialog(Activity activity) {

        View view = LayoutInflater.from(activity).inflate(R.layout.beautiful_dialog, null, false);
        int i = R.id.dialogAnimation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) com.bumptech.glide.c_2.d(view, R.id.dialogAnimation);
        if (lottieAnimationView != null) {
            i = R.id.guideline2;
            Guideline guideline = (Guideline) com.bumptech.glide.c_2.d(view, R.id.guideline2);
            if (guideline != null) {
                i = R.id.mainLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) com.bumptech.glide.c_2.d(view, R.id.mainLayout);
                if (constraintLayout != null) {
                    i = R.id.mainLayoutButtons;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) com.bumptech.glide.c_2.d(view, R.id.mainLayoutButtons);
                    if (constraintLayout2 != null) {
                        i = R.id.noButton;
                        TextView textView = (TextView) com.bumptech.glide.c_2.d(view, R.id.noButton);
                        if (textView != null) {
                            i = R.id.subHeading;
                            TextView textView2 = (TextView) com.bumptech.glide.c_2.d(view, R.id.subHeading);
                            if (textView2 != null) {
                                i = R.id.title;
                                TextView textView3 = (TextView) com.bumptech.glide.c_2.d(view, R.id.title);
                                if (textView3 != null) {
                                    i = R.id.yesButton;
                                    TextView textView4 = (TextView) com.bumptech.glide.c_2.d(view, R.id.yesButton);
                                    if (textView4 != null) {
                                        RelativeLayout relativeLayout = (RelativeLayout) view;
                                        AdsClickBlock binding = new AdsClickBlock();
                                        binding.root = relativeLayout;
                                        binding.dialogAnimation = lottieAnimationView;
                                        binding.guideline = guideline;
                                        binding.mainLayout = constraintLayout;
                                        binding.mainLayoutButtons = constraintLayout2;
                                        binding.noButton = textView;
                                        binding.subHeading = textView2;
                                        binding.title = textView3;
                                        binding.yesButton = textView4;

                                        // The binding is stored before the dialog is built because
                                        // the builder reads it back through getBinding().
                                        ef.StringParser.dialogBinding = binding;

                                        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.beautiful_dialog).setView((RelativeLayout) getBinding().root).create();
                                        alertDialog.show();
                                        return alertDialog;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a required view is missing. A missing view becomes a
        // NullPointerException that names the resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


    public static AdsClickBlock getBinding() {
        AdsClickBlock binding = ef.StringParser.dialogBinding;
        // The binding is unset until showBeautifulDialog has run successfully. If the call above
        // returns, throw null still raises a NullPointerException.
        if (binding == null) {
            ra.q_2.F0("binding");
            throw null;
        }
        return binding;
    }


    @Override
    public final Object get() {

        // Mode 18 yields null, mode 20 yields the alternate holder, and every other mode yields
        // the default holder.
        int i = this.mode;
        switch (i) {
            case 18:
                return null;
            case 20:
                return bg.AlternateHolder.INSTANCE;
            default:
                return bg.DefaultHolder.INSTANCE;
        }
    }

    @Override
    public final String toString() {

        String str;
        // Only mode 16 has a fixed name; every other mode uses the Object default.
        switch (this.mode) {
            case 16:
                str = "EmptyAction";
                break;
            default:
                str = super.toString();
                break;
        }
        return str;
    }

    @Override
    public final bc.Settings parseSettings(SettingsHelper helper, JSONObject json) throws JSONException {
        // The version value is read but does not affect the result.
        json.optInt("settings_version", 0);

        int cacheDuration = json.optInt("cache_duration", 3600);
        double uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double backoffBase = json.optDouble("on_demand_backoff_base", 1.2d);
        int backoffStepSeconds = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        // If "session" is absent, or has no max_custom_exception_events, the limit is 8. The
        // values 4 and 3 are always fixed.
        SessionRetryPolicy sessionPolicy = json.has("session") ? new SessionRetryPolicy(json.getJSONObject("session").optInt("max_custom_exception_events", 8), 4, 3) : new SessionRetryPolicy(new JSONObject().optInt("max_custom_exception_events", 8), 4, 3);
        // "features" is required, and getJSONObject throws JSONException when it is missing.
        JSONObject featuresJson = json.getJSONObject("features");
        app.core2.FeatureFlags features = new app.core2.FeatureFlags(featuresJson.optBoolean("collect_reports", true), featuresJson.optBoolean("collect_anrs", false), featuresJson.optBoolean("collect_build_ids", false));

        // Without expires_at, expiry is now plus cache_duration seconds. For example, the default
        // 3600 adds 3,600,000 ms.
        return new bc.Settings((!json.has("expires_at") ? System.currentTimeMillis() + (1000L * cacheDuration) : json.optLong("expires_at")), sessionPolicy, features, uploadRate, backoffBase, backoffStepSeconds);
    }

    @Override
    public final Object getInstance(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the normal provider lookup instead of a specific provider.
        return provider == null ? MessageDigest.getInstance(str) : MessageDigest.getInstance(str, provider);
    }

    public SettingsHelper(int i) {
        this.mode = i;
    }

    // Only modes 8-15 and 22-29 are kept; any other value falls back to 7.
    public SettingsHelper(int modeIc, int ignored) {
        this.mode = modeIc;
        switch (modeIc) {
            case 8:
                this.mode = 8;
                return;
            case 9:
                this.mode = 9;
                return;
            case 10:
                this.mode = 10;
                return;
            case 11:
                this.mode = 11;
                return;
            case 12:
                this.mode = 12;
                return;
            case 13:
                this.mode = 13;
                return;
            case 14:
                this.mode = 14;
                return;
            case 15:
                this.mode = 15;
                return;
            default:
                switch (modeIc) {
                    case 22:
                        this.mode = 22;
                        return;
                    case 23:
                        this.mode = 23;
                        return;
                    case 24:
                        this.mode = 24;
                        return;
                    case 25:
                        this.mode = 25;
                        return;
                    case 26:
                        this.mode = 26;
                        return;
                    case 27:
                        this.mode = 27;
                        return;
                    case 28:
                        this.mode = 28;
                        return;
                    case 29:
                        this.mode = 29;
                        return;
                    default:
                        this.mode = 7;
                        return;
                }

        }


    }
}
