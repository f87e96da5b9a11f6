package azul.checker.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface SetTimeWorkerFactory extends WorkerAssistedFactory<SetTimeWorker> {}
