/*
 * Binding base whose constructor takes the field count first and reorders the arguments for
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding
  extends ViewDataBinding
{
  public BaseBinding(int localFieldCount, View root, Object component)
  {
    super(component, root, localFieldCount);
  }
}
