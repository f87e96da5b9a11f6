/*
 * Click listener shared by several buttons, with the branch chosen by actionId. For ids 0 to 4,
 * target is cast to MainFragment, and for any other id it is cast to MainAzulActivity. The actions
 * bump the fragment's server count, open the profile image screen or explain that the VPN is not
 * connected, open the support link, or show the toolbar popup menu. A target of the wrong type for
 * its id throws ClassCastException at click time.
 */
package azul.ui.homei;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import azul.checker.CrashReporter;
import azul.ui.tools.profiledownloader.ProfileImageActivity;
import app.databinding.HomeBinding;
import androidx.core.content.ContextCompat;
import config.AdUnitConfig;
import chatsupport.SettingsHelper;
import roksa.vpn.android.R;
import chatsupport.BeautifulDialogKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the runtime type of target.
     */
    public final int actionId;
    public final Object target;

    public ClickDispatcher(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                MainFragment fragment = (MainFragment) target;
                // Only increments a counter on the fragment; what the count drives lies in
                // setServerCount.
                fragment.setServerCount(fragment.getServerCount() + 1);
                return;
            }
            case 1: {
                MainFragment fragment = (MainFragment) target;
                // Profile images open only when the state is neither Disconnected nor Connecting
                // and the status label is neither the start string nor "Starting...". Every other
                // case falls through to the not-connected dialog; for example, a connected state
                // whose label still shows the start text gets the dialog.
                if (!(fragment.getMainViewModel().getConnectionStateLive().getValue() instanceof MainViewModel.ConnectionState.Disconnected)
                        && !(fragment.getMainViewModel().getConnectionStateLive().getValue() instanceof MainViewModel.ConnectionState.Connecting)) {
                    ViewDataBinding v = fragment.binding;
                    Intrinsics.checkNotNull(v);
                    if (!Intrinsics.areEqual(((HomeBinding) v)
                            .connectStatusText.getText(), fragment.getString(R.string.start))) {
                        v = fragment.binding;
                        Intrinsics.checkNotNull(v);
                        if (!Intrinsics.areEqual(((HomeBinding) v)
                                .connectStatusText.getText(), "Starting...")) {
                            fragment.startActivity(new Intent(fragment.getActivity(), ProfileImageActivity.class));
                            return;
                        }
                    }
                }
                // A fragment without an activity shows nothing and simply returns.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    AlertDialog dialog = SettingsHelper.showBeautifulDialog(activity);
                    BeautifulDialogKt.setTitleText(dialog, "VPN", 18, ContextCompat.getColor(activity, R.color.black));
                    BeautifulDialogKt.setMessageText(dialog, "You are not connected, please connect to the VPN and try again", ContextCompat.getColor(activity, R.color.black));
                    BeautifulDialogKt.setDialogMode(dialog, 3);
                    BeautifulDialogKt.applyStyle(dialog);
                    BeautifulDialogKt.applyLayout(dialog);
                    BeautifulDialogKt.setPositiveAction(dialog, "OK", true, null);
                } else return;
                return;
            }
            // Ids 2 and 3 perform the same action.
            case 2: {
                MainFragment fragment = (MainFragment) target;
                fragment.openSupportLink();
                return;
            }
            case 3: {
                MainFragment fragment = (MainFragment) target;
                fragment.openSupportLink();
                return;
            }
            case 4: {
                MainFragment fragment = (MainFragment) target;
                // InitViewCoroutine runs in the view model's scope alongside the link handling
                // below, which does not wait for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(fragment.getMainViewModel()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new InitViewCoroutine(fragment).invoke(continuation));
                try {
                    String telegramUsername = null;
                    if (fragment.getCurrentAccount() != null)
                        telegramUsername = fragment.getCurrentAccount().getSupportTelegram();
                    String supportUrl = null;
                    if (fragment.getCurrentAccount() != null)
                        supportUrl = fragment.getCurrentAccount().getSupportLink();

                    // A non-empty support link wins. Otherwise a tg resolve URI is built from the
                    // support username, which becomes the text "null" when there is no current
                    // account.
                    if (supportUrl != null && supportUrl.length() != 0) {
                        try {
                            AdUnitConfig account = fragment.getCurrentAccount();
                            String link = null;
                            if (account != null)
                                link = account.getSupportLink();
                            // The link is read again from the account; if parsing or launching
                            // fails, the error is recorded and the support dialog is shown
                            // instead.
                            Uri uri = Uri.parse(link);
                            fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                        } catch (Exception e) {
                            CrashReporter.INSTANCE.recordException(e);
                            fragment.showSupportDialog();
                        }
                    } else {
                        Uri uri = Uri.parse("tg://resolve?domain=" + telegramUsername);
                        fragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                    }
                } catch (Exception e) {
                    // Any failure outside the inner try, such as no app handling the resolve URI,
                    // falls back to the account's fallback URL. If that also fails, the support
                    // dialog is shown.
                    CrashReporter.INSTANCE.recordException(e);

                    try {
                        AdUnitConfig account = fragment.getCurrentAccount();
                        // With no account, Uri.parse receives null and throws, which lands in the
                        // dialog fallback.
                        String fallbackUrl = account != null ? account.getFallbackUrl() : null;
                        Uri uri = Uri.parse(fallbackUrl);

                        fragment.startActivity(new Intent("android.intent.action.VIEW", uri));

                    } catch (Exception fallbackError) {
                        CrashReporter.INSTANCE.recordException(fallbackError);
                        fragment.showSupportDialog();
                    }
                }
                return;
            }
            default: {
                // Any id outside 0 to 4 is treated as the toolbar menu button, and the popup is
                // anchored at the clicked view.
                MainAzulActivity activity = (MainAzulActivity) target;
                Intrinsics.checkNotNull(view);
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.main_menu, popupMenu.getMenu());
                // Menu item choices are handled by a ToolbarMenuListener for this activity.
                popupMenu.setOnMenuItemClickListener(new ToolbarMenuListener(activity));
                popupMenu.show();
                return;
            }
        }
    }
}
