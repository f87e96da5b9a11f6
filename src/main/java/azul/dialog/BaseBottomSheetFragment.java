package azul.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.d1_2;

import dagger.hilt.android.internal.managers.g_2;
import dagger.hilt.android.internal.managers.m_2;

import ui.dialog.BaseBottomSheetDialogFragment;

public abstract class BaseBottomSheetFragment<V extends ViewDataBinding> extends BaseBottomSheetDialogFragment<V> implements te.b_2 {
    public m_2 componentManager;
    public final Object componentLock = new Object();
    public volatile g_2 generatedComponent;
    public boolean injected = false;
    public boolean disableGetContext;

    /**
     * Double-checked creation under componentLock. The volatile field keeps another thread from
     * seeing a half-built component.
     */
    @Override
    public final Object a() {
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new g_2(this);
                }
            }
        }
        return generatedComponent.a();
    }

    @Override
    public final Context getContext() {
        // Null only when there is no host context and disableGetContext is false. Otherwise the
        // componentManager wrapper is returned, built on demand.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        m_2 manager = componentManager;
        d0.h_2.f(
                (manager == null || g_2.c(manager) == activity) ? true : false,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        // injected makes this block run once even when both onAttach overloads fire.
        if (!injected) {
            injected = true;
            ClickCallbacks callbacks = (ClickCallbacks) a();
            // Only BottomSheetCountry subclasses pass this cast. Any other subclass throws on
            // first attach.
            BottomSheetCountry country = (BottomSheetCountry) this;
            callbacks.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater see the wrapped context instead of the plain one.
        return layoutInflater.cloneInContext(new m_2(layoutInflater, this));
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = new m_2(super.getContext(), this);
            // Computed once, from the context present when the wrapper is built.
            disableGetContext = pa.a_2.L(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ClickCallbacks callbacks = (ClickCallbacks) a();
            BottomSheetCountry country = (BottomSheetCountry) this;
            callbacks.getClass();
        }
    }

    @Override
    public final d1_2 getDefaultViewModelProviderFactory() {
        return com.bumptech.glide.d_2.x(this, super.getDefaultViewModelProviderFactory());
    }
}
