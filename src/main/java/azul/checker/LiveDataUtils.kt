/*
 * Two ways to observe LiveData with a lambda. The JvmName keeps the extension's JVM signature
 * apart from the top-level function's, which would otherwise be identical.
 */
package azul.checker

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Calls [onChanged] with each value of [data] while [owner] is active. */
fun <T> observe(owner: LifecycleOwner, data: LiveData<T>, onChanged: (T) -> Any?) {
    data.observe(owner) { onChanged(it) }
}

/** [observe] with this owner. */
@JvmName("observeOwn")
fun <T> LifecycleOwner.observe(data: LiveData<T>, onChanged: (T) -> Any?) = observe(this, data, onChanged)
