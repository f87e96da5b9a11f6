/*
 * Adds Hilt injection to forgot-password fragments. A component-aware ContextWrapper is made from
 * the host context on attach, a FragmentComponentManager is created lazily, and the fragment is
 * injected once through ForgotPasswordFragmentInjector. getContext and the cloned layout inflater
 * both use that wrapper, and view models are built through Hilt's fragment factory. Subclasses
 * must be ForgotPasswordFragment, or the cast in onAttach fails.
 */
package azul.ui.login.forgotpass;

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

public abstract class ForgotPasswordBaseFragment<V extends ViewDataBinding> extends BaseBindingFragment<V> implements GeneratedComponentManager<Object> {

    /**
     * Stays set after detach; onAttach(Activity) compares its activity with the one now attaching.
     */
    public ContextWrapper componentManager;

    public final Object componentLock = new Object();

    /**
     * Holds the FragmentGetContextFix setting; when true, getContext keeps returning the wrapper
     * while detached.
     */
    public boolean contextCreated;

    /**
     * Volatile, so the unlocked first check in generatedComponent sees a fully constructed
     * manager.
     */
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Stops a second inject, since onAttach(Context) in the framework also calls
     * onAttach(Activity).
     */
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final Object generatedComponent() {
        if (this.generatedComponent == null) {
            synchronized (this.componentLock) {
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
        // Fails if the fragment is attached to a different activity than its existing wrapper
        // belongs to.
        Preconditions.checkState(componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            // Flipped before inject, so the nested onAttach pair injects only once and a throwing
            // inject is not repeated.
            this.injected = true;
            ((ForgotPasswordFragmentInjector) generatedComponent()).inject((azul.ui.login.forgotpass.ForgotPasswordFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this clone receive the wrapper, so they can reach the fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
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
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((ForgotPasswordFragmentInjector) generatedComponent()).inject((ForgotPasswordFragment) this);
        }
    }

    // Returns the wrapped context, or null while detached unless the fix flag is set.
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextCreated) {
            return null;
        }
        // Does nothing once detached, because contextCreated can only be true after the wrapper
        // was built.
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
