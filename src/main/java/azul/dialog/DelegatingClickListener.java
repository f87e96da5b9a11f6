package azul.dialog;

import android.view.View;

import model.ServerConfig;

/**
 * The selector fixes the types of target and payload. A pair that doesn't match fails with
 * ClassCastException on the first click, not at construction.
 */
public final class DelegatingClickListener implements View.OnClickListener {
    public final Object payload;
    public final Object target;
    public final int selector;

    public DelegatingClickListener(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // 0: child row click of the adapter; otherwise forwards to a wrapped listener and dismisses the bar
        switch (this.selector) {
            case 0:
                V2rayAdapter adapter = (V2rayAdapter) this.target;
                ServerConfig v2ray = (ServerConfig) this.payload;
                adapter.getOnChildClick().invoke(v2ray);
                return;
            // Any selector other than 0 runs the wrapped listener.
            default:
                View.OnClickListener listener = (View.OnClickListener) this.payload;
                listener.onClick(view);
                return;
        }
    }
}
