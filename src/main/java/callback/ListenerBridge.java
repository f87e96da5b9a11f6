/*
 * Data binding calls onTextChanged with the text and the range that changed. The bridge drops the
 * range and passes its fixed sourceId instead, so one Listener can serve several inputs and tell
 * them apart by that number.
 */
package callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** Hands a text change to its binding with the number of the input it came from. */
public final class ListenerBridge implements TextViewBindingAdapter.OnTextChanged {
    final Listener listener;
    final int sourceId;

    public ListenerBridge(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        listener.onTextChanged(sourceId, s);
    }

    public interface Listener {
        void onTextChanged(int sourceId, CharSequence s);
    }
}
