/*
 * Concrete status-row binding with no bound variables, so its dirty-flag cycle only records
 * whether a rebind was asked for. invalidateAll sets flag 0x2 and schedules a pass, and
 * hasPendingBindings reports any set flag. executeBindings clears the flags without touching a
 * view.
 */
package app.databinding;

import android.view.View;

public class StatusBindingImpl extends StatusBinding {

    /**
     * Lists fourteen view ids against slots 1 to 14; no constructor here passes it to mapBindings,
     * so callers supply the views already resolved.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(roksa.vpn.android.R.id.tvSubscription, 1);
        sViewsWithIds.put(roksa.vpn.android.R.id.ivMainFlag, 2);
        sViewsWithIds.put(roksa.vpn.android.R.id.laStatus, 3);
        sViewsWithIds.put(roksa.vpn.android.R.id.tvStatus, 4);
        sViewsWithIds.put(roksa.vpn.android.R.id.tvCountry, 5);
        sViewsWithIds.put(roksa.vpn.android.R.id.tvCount, 6);
        sViewsWithIds.put(roksa.vpn.android.R.id.ivArrow, 7);
        sViewsWithIds.put(roksa.vpn.android.R.id.ivMCI, 8);
        sViewsWithIds.put(roksa.vpn.android.R.id.ivMTN, 9);
        sViewsWithIds.put(roksa.vpn.android.R.id.ivRightel, 10);
        sViewsWithIds.put(roksa.vpn.android.R.id.ivWifi, 11);
        sViewsWithIds.put(roksa.vpn.android.R.id.tvOperator, 12);
        sViewsWithIds.put(roksa.vpn.android.R.id.laP2, 13);
        sViewsWithIds.put(roksa.vpn.android.R.id.divider, 14);
    }

    public StatusBindingImpl(Object bindingComponent, View root
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , android.view.View divider
            , androidx.appcompat.widget.AppCompatImageView mainFlagImage
            , androidx.appcompat.widget.AppCompatImageView statusImage
            , android.widget.TextView textCount
            , android.widget.TextView descText
            ) {
        // The constructor does not call invalidateAll, so mDirtyFlags stays 0 and
        // hasPendingBindings returns false until something invalidates the binding.
        super(bindingComponent, root, rootLayout, divider, mainFlagImage, statusImage, textCount, descText);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is updated, so a pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
