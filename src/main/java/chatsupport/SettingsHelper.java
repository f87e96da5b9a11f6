/*
 * Inflates the beautiful_dialog layout, looks up each required child view by id, and on success
 * fills an AdsClickBlock binding, stores it in the static ef.StringParser.dialogBinding and shows
 * an AlertDialog whose content is the binding's root. getBinding reads that shared static back, so
 * it works only after showBeautifulDialog has run at least once, and each new dialog replaces the
 * stored binding. If any child is missing, no dialog is created and a NullPointerException names
 * the missing view's resource.
 */
package chatsupport;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.internal.Intrinsics;

import roksa.vpn.android.R;

import u3.AdsClickBlock;

public final class SettingsHelper {

    public static AlertDialog showBeautifulDialog(Activity activity) {

        // Inflated without a parent and not attached, because the view is handed to the dialog as
        // its content below.
        View view = LayoutInflater.from(activity).inflate(R.layout.beautiful_dialog, null, false);
        // i always holds the id currently being looked up, so the exception at the end names the
        // first missing view; if guideline2 is absent, i equals R.id.guideline2 when the lookups
        // stop.
        int i = R.id.dialogAnimation;
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.dialogAnimation);
        if (lottieAnimationView != null) {
            i = R.id.guideline2;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline2);
            if (guideline != null) {
                i = R.id.mainLayout;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mainLayout);
                if (constraintLayout != null) {
                    i = R.id.mainLayoutButtons;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mainLayoutButtons);
                    if (constraintLayout2 != null) {
                        i = R.id.noButton;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.noButton);
                        if (textView != null) {
                            i = R.id.subHeading;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.subHeading);
                            if (textView2 != null) {
                                i = R.id.title;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (textView3 != null) {
                                    i = R.id.yesButton;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.yesButton);
                                    if (textView4 != null) {
                                        // Assumes the layout's root element is a RelativeLayout; a
                                        // different root would throw ClassCastException here.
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

                                        // Must be stored before the builder call below, which
                                        // reads the root back through getBinding.
                                        ef.StringParser.dialogBinding = binding;

                                        // The dialog uses the beautiful_dialog style and is shown
                                        // before being returned, so callers receive an already
                                        // visible dialog.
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
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }


    /**
     * Returns the binding from the most recent showBeautifulDialog call.
     */
    public static AdsClickBlock getBinding() {
        AdsClickBlock binding = ef.StringParser.dialogBinding;
        if (binding == null) {
            // The Kotlin intrinsic always throws UninitializedPropertyAccessException; the throw
            // null after it only satisfies the compiler's return-path check.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return binding;
    }
}
