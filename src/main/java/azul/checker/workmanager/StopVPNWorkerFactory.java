package azul.checker.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface StopVPNWorkerFactory extends WorkerAssistedFactory<StopVPNWorker> {}
