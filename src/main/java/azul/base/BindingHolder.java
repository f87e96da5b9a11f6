/*
 * Generic holder typed by a ViewDataBinding subclass; it declares no members at all.
 */
package azul.base;

import androidx.databinding.ViewDataBinding;

public final class BindingHolder<V extends ViewDataBinding> {
}
