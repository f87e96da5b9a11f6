/*
 * Builds a new ResetSetTimeWorker on each create call, passing the WorkManager-supplied context
 * and parameters along with the AuthRepository given once at construction, so every worker it
 * makes shares that one repository.
 */
package azul.checker.workmanager;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.network.repositories.AuthRepository;

public final class SecondaryWorkerFactoryImpl implements SecondaryWorkerFactory {
    private final AuthRepository authRepository;

    public SecondaryWorkerFactoryImpl(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public final ResetSetTimeWorker create(Context context, WorkerParameters workerParameters) {
        return new ResetSetTimeWorker(context, workerParameters, authRepository);
    }
}
