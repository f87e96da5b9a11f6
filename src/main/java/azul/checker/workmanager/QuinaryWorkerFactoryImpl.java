/*
 * Builds a new UserUsageWorker on each create call, passing the WorkManager-supplied context and
 * parameters along with the ConfigRepositoryBase given once at construction, so every worker it
 * makes shares that one repository.
 */
package azul.checker.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.network.repositories.ConfigRepositoryBase;

public final class QuinaryWorkerFactoryImpl implements QuinaryWorkerFactory {
    private final ConfigRepositoryBase configRepository;

    public QuinaryWorkerFactoryImpl(ConfigRepositoryBase configRepository) {
        this.configRepository = configRepository;
    }

    @Override
    public final UserUsageWorker create(Context context, WorkerParameters workerParameters) {
        return new UserUsageWorker(context, workerParameters, configRepository);
    }
}
