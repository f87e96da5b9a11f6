package azul.checker.workmanager;

import androidx.hilt.work.WorkerAssistedFactory;

public interface UserUsageWorkerFactory extends WorkerAssistedFactory<UserUsageWorker> {}
