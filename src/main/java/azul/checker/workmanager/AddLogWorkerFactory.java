package azul.checker.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface AddLogWorkerFactory extends WorkerAssistedFactory<AddLogWorker> {}
