package azul.checker.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.network.repositories.AuthRepository;

public final class SetTimeWorkerFactoryImpl implements SetTimeWorkerFactory {
    private final AuthRepository authRepository;

    public SetTimeWorkerFactoryImpl(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public final SetTimeWorker create(Context context, WorkerParameters workerParameters) {
        return new SetTimeWorker(context, workerParameters, authRepository);
    }
}
