package azul.checker.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class QuaternaryWorkerFactoryImpl implements QuaternaryWorkerFactory {
    @Override
    public final t3.t_2 a(Context context, WorkerParameters workerParameters) {
        throw null;
    }
}
