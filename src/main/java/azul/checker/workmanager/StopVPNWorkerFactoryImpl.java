package azul.checker.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class StopVPNWorkerFactoryImpl implements StopVPNWorkerFactory {
    @Override
    public final StopVPNWorker create(Context context, WorkerParameters workerParameters) {
        return new StopVPNWorker(context, workerParameters);
    }
}
