package azul.ui.tools.profiledownloader;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import azul.base.ViewBindingActivity;

import com.google.android.gms.internal.ads.la_2;

import java.util.Objects;
import java.util.Set;

import ra.q_2;

import xk.z0_2;

// Hilt base activity: holds the activity component and the saved state handle holder
public abstract class ProfileDownloadBaseActivity<V extends ViewDataBinding> extends ViewBindingActivity<V> implements te.b_2 {
    /**
     * Volatile so the unlocked first check in getComponentManager sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder viewModelStateHolder;
    public boolean injected = false;

    public ProfileDownloadBaseActivity() {
        // Registered in the constructor so the listener exists before the context becomes
        // available, which is when injection runs.
        addOnContextAvailableListener(new ProfileDownloadContextListener((ProfileImageActivity) this));
    }

    @Override
    public final Object a() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second null check inside the lock stops two threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory delegate = super.getDefaultViewModelProviderFactory();
        la_2 component = ((re.a_2) q_2.c0(re.a_2.class, this)).a();
        // Objects.requireNonNull throws NullPointerException if the inherited factory is null.
        return new re.f_2((Set) component.J, Objects.requireNonNull(delegate), (qe.e_2) component.K);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is looked up only when the Application implements te.b_2. Otherwise
        // viewModelStateHolder stays null, which onDestroy checks for.
        if (getApplication() instanceof te.b_2) {
            dagger.hilt.android.internal.managers.ActivityRetainedComponentManager componentHolder = getComponentManager().activityRetainedComponentManager;
            ComponentActivity owner = componentHolder.I;
            re.d_2 enhancedFactory = new re.d_2(1, componentHolder, componentHolder.J);
            dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentViewModel hiltViewModel = (dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentViewModel) new z0_2(owner, enhancedFactory).n(dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentViewModel.class);
            viewModelStateHolder = hiltViewModel.savedStateHandleHolder;
            // Extras are set only when empty, so a holder that already has extras keeps them.
            if (viewModelStateHolder.extras == null) {
                viewModelStateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the holder setup. Clearing the extras keeps the holder from
        // retaining this instance's extras after destroy.
        if (viewModelStateHolder != null) {
            viewModelStateHolder.extras = null;
        }
    }
}
