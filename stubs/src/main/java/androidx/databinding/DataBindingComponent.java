// Part of the data binding stand-in (see ViewDataBinding): the binding adapters' component.
package androidx.databinding;

public interface DataBindingComponent {
}
