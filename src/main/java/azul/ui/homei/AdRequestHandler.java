package azul.ui.homei;

import coroutines.CoroutineScope;
import coroutines.ExceptionHandlerKey;
import display.ScreenMetrics;
import requests.ServerStatusRequest;
import scope.ViewModelScopes;
import support.SupportUtils;

public final class AdRequestHandler {

    public final MainViewModel viewModel;
    public final String adId;

    public AdRequestHandler(MainViewModel viewModel, String adId) {
        this.viewModel = viewModel;
        this.adId = adId;
    }

    /**
     * Builds a server status request from the new width and launches it in the view model scope.
     * The pin check starts only while the connection state is Disconnected.
     */
    public final void onScreenWidthChanged(ScreenMetrics metrics) {
        // For example, 411.0 is compact, while 600.0 and 0.0 are not.
        float width = metrics.widthDp;
        // Compact when the reported width is known and below 600
        Boolean isCompact = width < 600.0F && width != 0.0F;
        String widthText = String.valueOf(metrics.widthDp);
        String adId = this.adId;
        ServerStatusRequest request = new ServerStatusRequest(isCompact, adId, widthText, 442);
        MainViewModel viewModel = this.viewModel;
        CoroutineScope scope = ViewModelScopes.getViewModelScope(viewModel);
        ExceptionHandlerKey key = ExceptionHandlerKey.INSTANCE;
        SupportUtils.launch(scope, new MainViewModelExceptionHandler(key), null, new SetServerStatusCoroutine(null, viewModel, request), 2);
        // clickCount rises on every call, whether or not the pin check below starts.
        viewModel.clickCount++;
        // checkJob is replaced only when the connection state is Disconnected; otherwise the
        // previous job is kept.
        if (viewModel.connectionStateLive.d() instanceof MainViewModel.ConnectionState.Disconnected) {
            viewModel.checkJob = SupportUtils.launch(ViewModelScopes.getViewModelScope(viewModel), null, null, new PinCheckCoroutine(viewModel, null), 3);
        }
    }
}
