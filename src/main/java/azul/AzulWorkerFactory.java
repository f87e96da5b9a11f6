package azul;

import androidx.hilt.work.WorkerAssistedFactory;

import azul.checker.workmanager.StopVPNWorker;

/**
 * The factory of the server check's worker; it adds no methods of its own.
 */
public interface AzulWorkerFactory extends WorkerAssistedFactory<StopVPNWorker> {
}
