/*
 * Reacts to a ping result by sending a server status report and, when the app is disconnected,
 * starting a pin check. It builds a ServerStatusRequest from the result and launches
 * SetServerStatusCoroutine in the view model's scope. It then bumps the view model's item index
 * and reads the current connection state to decide whether to launch PinCheckCoroutine.
 */
package azul.ui.homei;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import ping.PingListener;
import ping.PingResult;
import status.ServerStatusRequest;

public final class AdRequestHandler implements PingListener {

    public final MainViewModel viewModel;
    public final String adId;

    public AdRequestHandler(MainViewModel viewModel, String adId) {
        this.viewModel = viewModel;
        this.adId = adId;
    }

    @Override
    public final void onResult(PingResult metrics) {
        float width = metrics.latencyMs;
        // Compact when the reported width is known and below 600
        Boolean isCompact = width < 600.0F && width != 0.0F;
        // The same latencyMs value that feeds the compact test is also sent to the server as text.
        String widthText = String.valueOf(metrics.latencyMs);
        String adId = this.adId;
        ServerStatusRequest request = new ServerStatusRequest(isCompact, adId, widthText, 442);
        MainViewModel viewModel = this.viewModel;
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        CoroutineExceptionHandler.Key key = CoroutineExceptionHandler.Key;
        // The report coroutine runs with EmptyExceptionHandler as its context instead of the
        // scope's default handler.
        BuildersKt.launch(scope, new EmptyExceptionHandler(key), CoroutineStart.DEFAULT, (s, c) -> SetServerStatusCoroutineKt.SetServerStatusCoroutine(viewModel, request, c));
        // itemIndex rises on every call, whether or not the pin check below starts.
        viewModel.setItemIndex(viewModel.getItemIndex() + 1);
        if (viewModel.getConnectionStateLive().getValue() instanceof MainViewModel.ConnectionState.Disconnected) {
            // The launched job is stored on the view model through setCheckJob, and the lambda
            // runs PinCheckCoroutine directly inside it.
            viewModel.setCheckJob(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> {
                PinCheckCoroutineKt.PinCheckCoroutine(viewModel);
                return Unit.INSTANCE;
            }));
        }
    }
}
