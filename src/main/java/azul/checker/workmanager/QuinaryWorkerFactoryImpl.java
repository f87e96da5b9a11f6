package azul.checker.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class QuinaryWorkerFactoryImpl implements QuinaryWorkerFactory {
    @Override
    public final t3.t_2 a(Context context, WorkerParameters workerParameters) {
        throw null;
    }
}
