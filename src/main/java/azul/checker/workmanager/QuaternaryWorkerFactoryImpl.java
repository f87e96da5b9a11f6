/*
 * Builds a new StopVPNWorker on each create call from only the context and WorkerParameters,
 * holding no state of its own.
 */
package azul.checker.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class QuaternaryWorkerFactoryImpl implements QuaternaryWorkerFactory {
    @Override
    public final StopVPNWorker create(Context context, WorkerParameters workerParameters) {
        return new StopVPNWorker(context, workerParameters);
    }
}
