/*
 * Hilt base for binding activities: it supplies the activity's generated component, a Hilt
 * view-model factory and a saved-state holder. The constructor registers an
 * ActivityInjectionListener, so injection happens when the context becomes available, using the
 * component from getComponentManager and the injected flag. onCreate fetches the
 * SavedStateHandleHolder only when the Application is itself a GeneratedComponentManager, and
 * onDestroy clears the holder only if it was set.
 */
package azul.ui.homei;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import azul.base.ViewBindingActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHiltActivity<V extends ViewDataBinding> extends ViewBindingActivity<V> implements GeneratedComponentManager<Object> {

    /**
     * Created lazily by getComponentManager; volatile so the double-checked locking there hands
     * other threads a fully built manager.
     */
    public volatile ActivityComponentManager cachedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Set to true by ActivityInjectionListener, so injection runs at most once per instance.
     */
    public boolean injected = false;
    public SavedStateHandleHolder viewModelComponent;

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The unlocked null check skips componentLock after the first call, and the second check
     * inside the lock stops two racing threads from each building a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Application app = this.getApplication();
        final boolean b = app instanceof GeneratedComponentManager;
        if (b) {
            this.viewModelComponent = this.getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the default creation extras so SavedStateHandle-backed
            // view models can be created.
            if (this.viewModelComponent.isInvalid()) {
                final SavedStateHandleHolder viewModelComponent = this.viewModelComponent;
                viewModelComponent.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final SavedStateHandleHolder viewModelComponent = this.viewModelComponent;
        if (viewModelComponent != null) {
            viewModelComponent.clear();
        }
    }

    public BaseHiltActivity() {
        // Only MainAzulActivity can extend this class, since the constructor casts this to it.
        this.addOnContextAvailableListener(new ActivityInjectionListener((MainAzulActivity) this));
    }

}
