/*
 * Supplies the Hilt wiring for a bottom sheet dialog fragment. It lazily creates a
 * FragmentComponentManager, wraps the fragment's base context in a Hilt context wrapper and runs a
 * one-time injection step when the fragment first attaches. Both onAttach overloads call
 * ensureComponentManager before touching the component, so getContext and the layout inflater see
 * the wrapped context once the fragment is attached. The injected flag limits the injection step
 * to a single run even if the fragment attaches more than once.
 */
package azul.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import ui.dialog.BaseBottomSheetDialogFragment;

public abstract class BaseBottomSheetFragment<V extends ViewDataBinding> extends BaseBottomSheetDialogFragment<V> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager generatedComponent;
    public boolean injected = false;
    public boolean disableGetContext;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking keeps this to one manager: the volatile field lets the unlocked
        // read see a fully built manager, and the second check inside the lock stops two threads
        // from each creating one.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With disableGetContext at its default false, a null base context, as before attach,
        // yields null. Only when the fix flag reads as disabled does it go on to build and return
        // the wrapper without a base context.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper manager = componentManager;
        // Fails when a wrapper already exists for a different activity, for example when the
        // fragment was kept across an activity recreation and then attached to the new activity.
        Preconditions.checkState(
                (manager == null || FragmentComponentManager.findActivity(manager) == activity) ? true : false,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        // Only the first attach gets here. The casts require the component to be a ClickCallbacks
        // and this fragment to be a BottomSheetCountry; any other subclass throws
        // ClassCastException.
        if (!injected) {
            injected = true;
            ClickCallbacks callbacks = (ClickCallbacks) generatedComponent();
            BottomSheetCountry country = (BottomSheetCountry) this;
            callbacks.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater into the Hilt context wrapper so that views inflated for this
        // fragment receive that context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureComponentManager() {
        // Runs once: later calls keep the first wrapper and flag. That is why onAttach compares
        // the new activity against the existing wrapper instead of rebuilding it.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ClickCallbacks callbacks = (ClickCallbacks) generatedComponent();
            BottomSheetCountry country = (BottomSheetCountry) this;
            callbacks.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default ViewModel factory in Hilt's fragment factory so ViewModels for this
        // fragment can be built by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
