/*
 * Builds a new AddLogWorker on each create call, passing the WorkManager-supplied context and
 * parameters along with the ConfigRepositoryBase given once at construction, so every worker it
 * makes shares that one repository.
 */
package azul.checker.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.network.repositories.ConfigRepositoryBase;

public final class PrimaryWorkerFactoryImpl implements PrimaryWorkerFactory {
    private final ConfigRepositoryBase configRepository;

    public PrimaryWorkerFactoryImpl(ConfigRepositoryBase configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public final AddLogWorker create(Context context, WorkerParameters workerParameters) {
        return new AddLogWorker(context, workerParameters, configRepository);
    }
}
