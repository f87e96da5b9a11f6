/*
 * Hilt base for binding fragments: it lazily builds a FragmentComponentManager, injects the
 * MainFragment on first attach, and wraps the fragment's context and layout inflater in a Hilt
 * context wrapper. Both onAttach overloads run initializeComponentContext and then the one-time
 * injection guarded by injected. getContext returns the wrapper, not the host context. It returns
 * null while the fragment has no base context unless the get-context fix is disabled.
 */
package azul.ui.homei;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import azul.base.BaseBindingFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager<Object> {

    /**
     * Holds the ContextWrapper from initializeComponentContext; it stays null until the first
     * attach and is then kept.
     */
    public ContextWrapper fragmentComponentManager;
    /**
     * Read from the host context at the same moment the wrapper is built, and consulted only in
     * getContext.
     */
    public boolean disableGetContextFix;
    /**
     * Volatile for the double-checked locking in generatedComponent.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second null check runs under componentLock, so concurrent first calls still build
        // only one manager.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper fragmentContextWrapper = this.fragmentComponentManager;
        // b ends up true when no wrapper exists yet or when the existing wrapper's activity is
        // this same activity. A reattach to the same host passes, and a different host fails the
        // precondition.
        boolean b = false;
        if (fragmentContextWrapper != null) {
            if (FragmentComponentManager.findActivity(fragmentContextWrapper) == activity) {
                b = true;
            }
        } else {
            b = true;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        // Injection happens only on the first attach; later attaches keep the already injected
        // fields.
        if (!this.injected) {
            this.injected = true;
            ((MainFragmentInjector) this.generatedComponent()).inject((MainFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment receive a Hilt context wrapper bound to this fragment
        // rather than the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void initializeComponentContext() {
        // Runs its body only once, so the wrapper and the flag keep their first values for the
        // fragment's life.
        if (this.fragmentComponentManager == null) {
            final Context context = super.getContext();
            this.fragmentComponentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one does not check that the host matches an existing
        // wrapper.
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((MainFragmentInjector) this.generatedComponent()).inject((MainFragment) this);
        }
    }

    @Override
    public final Context getContext() {
        // With the fix active, a fragment that has no base context reports null instead of the old
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.fragmentComponentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
