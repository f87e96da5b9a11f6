package azul.checker.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.network.repositories.ConfigRepositoryBase;

public final class AddLogWorkerFactoryImpl implements AddLogWorkerFactory {
    private final ConfigRepositoryBase configRepository;

    public AddLogWorkerFactoryImpl(ConfigRepositoryBase configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public final AddLogWorker create(Context context, WorkerParameters workerParameters) {
        return new AddLogWorker(context, workerParameters, configRepository);
    }
}
