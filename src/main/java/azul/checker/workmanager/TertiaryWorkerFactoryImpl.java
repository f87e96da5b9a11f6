/*
 * Builds a new SetTimeWorker on each create call, passing the WorkManager-supplied context and
 * parameters along with the AuthRepository given at construction, so every worker it makes shares
 * that repository.
 */
package azul.checker.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.network.repositories.AuthRepository;

public final class TertiaryWorkerFactoryImpl implements TertiaryWorkerFactory {
    private final AuthRepository authRepository;

    public TertiaryWorkerFactoryImpl(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public final SetTimeWorker create(Context context, WorkerParameters workerParameters) {
        return new SetTimeWorker(context, workerParameters, authRepository);
    }
}
