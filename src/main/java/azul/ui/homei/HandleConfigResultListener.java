/*
 * Reacts to a configuration task that fails or is cancelled. It turns off auto-connect, logs
 * connection event 7 with a reason, then asks the view model to fetch a token again. Both
 * callbacks run these three steps in the same order; only the logged reason differs.
 */
package azul.ui.homei;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;

import azul.checker.ConnectionEventLogger;

public final class HandleConfigResultListener
implements OnFailureListener,
        OnCanceledListener {

    public final String logTag;
    public final MainViewModel viewModel;
    public final Boolean retryFlag;

    public HandleConfigResultListener(MainViewModel viewModel, Boolean retryFlag) {
        this.viewModel = viewModel;
        this.retryFlag = retryFlag;
        // Fixed tag sent to fetchToken from both callbacks; it does not come from the constructor.
        this.logTag = "handleConfigSuccess";
    }

    @Override
    public final void onCanceled() {
        MainViewModel mainViewModel = this.viewModel;
        String logTag = this.logTag;
        mainViewModel.setAutoConnect(false);
        ConnectionEventLogger.INSTANCE.logConnectionEvent(7, mainViewModel.getConfigRepository(), "Canceled");
        // The stored token passes through String.valueOf, so a null token is sent as the text
        // null.
        mainViewModel.fetchToken(logTag, this.retryFlag, String.valueOf(mainViewModel.getPreferences().getToken()));
    }

    @Override
    public final void onFailure(Exception exception) {
        MainViewModel mainViewModel = this.viewModel;
        String logTag = this.logTag;
        mainViewModel.setAutoConnect(false);
        // A null exception message is logged as the text null rather than throwing.
        ConnectionEventLogger.INSTANCE.logConnectionEvent(7, mainViewModel.getConfigRepository(), String.valueOf(exception.getMessage()));
        mainViewModel.fetchToken(logTag, this.retryFlag, String.valueOf(mainViewModel.getPreferences().getToken()));
    }

}
