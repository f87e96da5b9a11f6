package azul;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class AzulWorkerFactoryImpl implements AzulWorkerFactory {

  @Override
  public final t3.t_2 a(Context context, WorkerParameters parameters) {
    // Throwing null raises NullPointerException, so this always throws and never returns a worker.
    throw null;
  }
}
