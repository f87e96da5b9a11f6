/*
 * Builds a new StopVPNWorker from WorkManager's context and parameters on each call to create.
 */
package azul;

import android.content.Context;

import androidx.work.WorkerParameters;

import azul.checker.workmanager.StopVPNWorker;

public final class AzulWorkerFactoryImpl implements AzulWorkerFactory {

  @Override
  public final StopVPNWorker create(Context context, WorkerParameters parameters) {
    return new StopVPNWorker(context, parameters);
  }
}
