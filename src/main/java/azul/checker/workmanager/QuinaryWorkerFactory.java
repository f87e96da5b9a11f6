/*
 * Declares the Hilt assisted factory type that WorkManager uses to build UserUsageWorker
 * instances.
 */
package azul.checker.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface QuinaryWorkerFactory extends WorkerAssistedFactory<UserUsageWorker> {}
