/*
 * Declares the Hilt assisted factory type that WorkManager uses to build StopVPNWorker instances.
 */
package azul.checker.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface QuaternaryWorkerFactory extends WorkerAssistedFactory<StopVPNWorker> {}
