/*
 * Declares the Hilt assisted factory type that WorkManager uses to build AddLogWorker instances.
 */
package azul.checker.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface PrimaryWorkerFactory extends WorkerAssistedFactory<AddLogWorker> {}
