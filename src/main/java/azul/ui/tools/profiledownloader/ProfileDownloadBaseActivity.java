/*
 * Sets up a Hilt activity component for ProfileImageActivity. The constructor registers a listener
 * that injects the activity once a context exists. The ActivityComponentManager is created lazily
 * under a lock and backs generatedComponent. In onCreate the SavedStateHandleHolder is fetched and
 * given creation extras when invalid, and onDestroy clears it. The subclass must be a
 * ProfileImageActivity, or the constructor's cast fails.
 */
package azul.ui.tools.profiledownloader;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import azul.base.ViewBindingActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

// Hilt base activity: holds the activity component and the saved state handle holder
public abstract class ProfileDownloadBaseActivity<V extends ViewDataBinding> extends ViewBindingActivity<V> implements GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Null unless onCreate found a GeneratedComponentManager application. It is otherwise owned by
     * the component manager and cleared in onDestroy.
     */
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelStateHolder;
    public boolean injected = false;

    public ProfileDownloadBaseActivity() {
        // Registered in the constructor so the listener is in place before any context becomes
        // available. Injection therefore precedes code that needs injected fields.
        addOnContextAvailableListener(new ProfileDownloadContextListener((ProfileImageActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            // Same double-checked pattern as a lazy singleton: the lock is taken only while the
            // manager is still null.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is looked up only when the Application implements GeneratedComponentManager.
        // Otherwise viewModelStateHolder stays null, which onDestroy checks for.
        if (getApplication() instanceof GeneratedComponentManager) {
            viewModelStateHolder = getComponentManager().getSavedStateHandleHolder();
            if (viewModelStateHolder.isInvalid()) {
                // An invalid holder gets the default ViewModel creation extras, so saved-state
                // handles for this activity can be built from them.
                viewModelStateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (viewModelStateHolder != null) {
            viewModelStateHolder.clear();
        }
    }
}
