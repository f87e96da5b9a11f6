/*
 * Connects a fragment to a Hilt fragment component. On attach it builds a context wrapper and
 * injects the fragment once through RegisterFragmentInjector. The component manager behind
 * generatedComponent is created lazily. getContext and the layout inflater hand out wrappers tied
 * to this fragment, and ViewModel lookups go through Hilt's fragment factory. The concrete
 * subclass must be a RegisterFragment, or the injection cast fails.
 */
package azul.ui.login.register;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import azul.base.BaseBindingFragment;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

// Hilt base class for RegisterFragment: sets up the fragment component and injects the fragment on attach.
public abstract class RegisterHiltBaseFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked first check in generatedComponent() sees a fully built manager
     * once another thread has set it.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager generatedComponentManager;
    /**
     * Context wrapper around the host context. It is null until the first attach, then built once
     * by ensureComponentManager and returned by getContext.
     */
    public android.content.ContextWrapper componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a later onAttach through either overload skips injectFragment and
     * the fields are filled only once.
     */
    public boolean injected = false;
    public boolean isHiltContext;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet, or when the existing wrapper's activity is this same
        // activity. Attaching to a different activity fails with the given message.
        dagger.hilt.internal.Preconditions.checkState(this.componentManager == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(this.componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((RegisterFragmentInjector) generatedComponent()).injectFragment((RegisterFragment) this);
        }
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        return inflater.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            Context wrappedContext = super.getContext();
            this.componentManager = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(wrappedContext, this);
            // Stored alongside the wrapper and read by getContext. When true, getContext keeps
            // returning the wrapper even after super.getContext() becomes null.
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The unlocked read skips the lock once the manager exists, and
        // the read inside the lock stops two threads from each creating one.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((RegisterFragmentInjector) generatedComponent()).injectFragment((RegisterFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // While detached this returns null unless isHiltContext is set. Otherwise it makes sure
        // the wrapper exists and returns it instead of the raw host context.
        if (super.getContext() == null && !this.isHiltContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
