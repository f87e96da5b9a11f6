/*
 * Gives login fragments Hilt injection. On first attach it wraps the host context in a
 * component-aware ContextWrapper, lazily creates a FragmentComponentManager and injects once
 * through LoginFragmentInjector. The same wrapper backs getContext and the layout inflater, and
 * the default view-model factory goes through Hilt. Subclasses must be LoginFragment, because
 * injection casts this to that type.
 */
package azul.ui.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import azul.base.BaseBindingFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class LoginBaseFragment<V extends ViewDataBinding>
extends BaseBindingFragment<V> implements GeneratedComponentManager<Object> {

    /**
     * Built once in ensureComponentManager and never cleared, so a later attach can be checked
     * against the first activity.
     */
    public ContextWrapper componentManager;
    public final Object componentLock;
    /**
     * Copied from the FragmentGetContextFix flag; when true, getContext keeps returning the
     * wrapper after detach.
     */
    public boolean contextCreated;
    /**
     * Volatile, so the double-checked lock never hands another thread a half-built manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Needed because the framework's onAttach(Context) calls onAttach(Activity), and both
     * overloads try to inject.
     */
    public boolean injected;

    public LoginBaseFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentManager = this.componentManager;
        // Fails when the fragment is reattached to a different activity than the one its wrapper
        // was built for.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        this.ensureComponentManager();
        if (!this.injected) {
            // Set before inject, so the nested onAttach calls inject only once; if inject throws,
            // it is not retried.
            this.injected = true;
            ((LoginFragmentInjector)this.generatedComponent()).inject((LoginFragment)this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextCreated = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((LoginFragmentInjector)this.generatedComponent()).inject((LoginFragment)this);
        }
    }

    // Returns the wrapped context, or null while detached unless the fix flag is set.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        // contextCreated can only be true after ensureComponentManager has run, so this call does
        // nothing once the fragment has detached.
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
