package azul.dialog;

import android.view.View;

import model.ServerConfig;

import ra.q_2;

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
                int viewType = V2rayAdapter.ChildViewHolder.viewType;
                q_2.k(adapter, "this$0");
                q_2.k(v2ray, "$v2ray");
                adapter.onChildClick.j(v2ray);
                return;
            // Any selector other than 0 lands here. The wrapped listener runs before bar.a(1), so
            // its work is done first.
            default:
                u9.j_2 bar = (u9.l_2) this.target;
                View.OnClickListener listener = (View.OnClickListener) this.payload;
                int[] attrs = u9.l_2.C;
                bar.getClass();
                listener.onClick(view);
                bar.a(1);
                return;
        }
    }
}
