/*
 * Declares the Hilt assisted factory type that WorkManager uses to build ResetSetTimeWorker
 * instances.
 */
package azul.checker.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SecondaryWorkerFactory extends WorkerAssistedFactory<ResetSetTimeWorker> {}
