package azul.checker.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface ResetSetTimeWorkerFactory extends WorkerAssistedFactory<ResetSetTimeWorker> {}
