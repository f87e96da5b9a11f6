package azul.ui.login;

import android.view.View;

/**
 * Click listener keyed by type. Types 0 and 1 and any other value take separate branches.
 */
public final class IndexedClickListener
implements View.OnClickListener {

    public final int type;

    public IndexedClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        int flag;
        switch (this.type) {
            default:
                flag = LoginFragment.DEFAULT_FLAG;
                break;
            case 1:
                flag = LoginFragment.DEFAULT_FLAG;
                break;
            case 0:
                flag = LoginFragment.DEFAULT_FLAG;
        }
    }
}
