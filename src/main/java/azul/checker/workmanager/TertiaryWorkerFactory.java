/*
 * Declares the Hilt assisted factory type that WorkManager uses to build SetTimeWorker instances.
 */
package azul.checker.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface TertiaryWorkerFactory extends WorkerAssistedFactory<SetTimeWorker> {}
