/*
 * Runnable that carries one int argument and a target and, on run(), picks an action by kind: kind
 * 0 calls l0 on a RecyclerView, 1 calls cancel on the service's M, 2 calls g on a zabq, and any
 * other value calls l0 on the k_2 target's R0. The target's type must match kind, or the cast in
 * run() throws ClassCastException.
 */
package app.dispatch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.gms.common.api.internal.zabq;

public final class TaskRunnable
  implements Runnable
{
  // Selects which action run() performs on the target
  public final int kind;
  
  public final int argument;
  
  public final Object target;
  
  /**
   * Always kind 0, so run() passes argument to the RecyclerView's l0.
   */
  public TaskRunnable(int argument, TargetRecyclerView recyclerView)
  {
    this.kind = 0;
    this.argument = argument;
    this.target = recyclerView;
  }
  
  @Override
  public final void run()
  {
    int kind = this.kind;
    int argument = this.argument;
    Object target = this.target;
    switch (kind) {
    case 0: 
      ((RecyclerView)target).l0(argument);
      return;
    case 1: 
      ((SystemForegroundService)target).M.cancel(argument);
      return;
    case 2: 
      ((zabq)target).g(argument);
      return;
    default: 
      ((com.google.android.material.datepicker.k_2)target).R0.l0(argument);
      return;
    }
  }
  
  /**
   * The argument order here is (target, argument, kind), unlike the other constructor; for example
   * (service, 7, 1) makes run() call cancel(7) on service.M.
   */
  public TaskRunnable(Object target, int argument, int kind)
  {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }
}
