// Part of the data binding stand-in (see ViewDataBinding): notified when a two-way bound value changes.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
