/*
 * ComponentImpl builds the app-wide objects once in its constructor, from the context and
 * AppModule. Every child component reaches them only through its app field, so all activities,
 * fragments, services, workers and view models share one PreferenceStore, one
 * ConfigRepositoryBase, one AuthRepository, one ServerRepository and one ConnectivityLiveData. The
 * child builders drop the activity, fragment, service or handle they are given and build their
 * component from the app component alone. View models are found by class-name key, so
 * viewModelKeys and getHiltViewModelMap must list the same six names. Workers are found by worker
 * class name in the map that inject(AzulApplication) gives the application.
 */
package azul;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import azul.ads.AppOpenAdLoader;
import azul.checker.ConnectivityLiveData;
import azul.checker.workmanager.AddLogWorker;
import azul.checker.workmanager.PrimaryWorkerFactoryImpl;
import azul.checker.workmanager.QuaternaryWorkerFactoryImpl;
import azul.checker.workmanager.QuinaryWorkerFactoryImpl;
import azul.checker.workmanager.ResetSetTimeWorker;
import azul.checker.workmanager.SecondaryWorkerFactoryImpl;
import azul.checker.workmanager.SetTimeWorker;
import azul.checker.workmanager.StopVPNWorker;
import azul.checker.workmanager.TertiaryWorkerFactoryImpl;
import azul.checker.workmanager.UserUsageWorker;
import azul.network.ApiService;
import azul.network.repositories.AuthRepository;
import azul.network.repositories.ConfigRepositoryBase;
import azul.notification.NotificationInjector;
import azul.notification.NotificationService;
import azul.storage.database.ServerRepository;
import azul.storage.sharedpreferences.PreferenceStore;
import azul.ui.homei.ActivityInjector;
import azul.ui.homei.MainAzulActivity;
import azul.ui.homei.MainFragment;
import azul.ui.homei.MainFragmentInjector;
import azul.ui.homei.MainViewModelClassProvider;
import azul.ui.homei.MainViewModelProvider;
import azul.ui.login.LoginFragment;
import azul.ui.login.LoginFragmentInjector;
import azul.ui.login.LoginViewModelClassProvider;
import azul.ui.login.LoginViewModelProvider;
import azul.ui.login.forgotpass.ForgotPasswordFragment;
import azul.ui.login.forgotpass.ForgotPasswordFragmentInjector;
import azul.ui.login.forgotpass.ForgotPasswordViewModelClassProvider;
import azul.ui.login.forgotpass.ForgotPasswordViewModelProvider;
import azul.ui.login.register.RegisterFragment;
import azul.ui.login.register.RegisterFragmentInjector;
import azul.ui.login.register.RegisterUnusedProvider;
import azul.ui.login.register.RegisterViewModelClassProvider;
import azul.ui.login.updateinfo.UpdatePassFragment;
import azul.ui.login.updateinfo.UpdatePassFragmentInjector;
import azul.ui.login.updateinfo.UpdatePassUnusedProvider;
import azul.ui.login.updateinfo.UpdatePassViewModelClassProvider;
import azul.ui.tools.profiledownloader.ProfileDownloaderInjector;
import azul.ui.tools.profiledownloader.ProfileImageActivity;
import azul.ui.tools.profiledownloader.ProfileViewModelClassProvider;
import azul.ui.tools.profiledownloader.ProfileViewModelProvider;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import di.AppModule;
import v2ray.service.V2RayVpnService;
import v2ray.service.VpnServiceInjector;

/**
 * The app's component, written as Hilt generates one: the application (singleton) component with the
 * retained, activity, fragment, service and view model components below it. It makes the shared
 * objects once, injects the app's entry points and builds the view models by class name.
 */
public final class AppComponent {

    /** What BaseApplication builds the component from. */
    public static final class ComponentArgs {
        /**
         * ComponentImpl's constructor calls appModule at once, so a null appModule throws
         * NullPointerException there.
         */
        public ApplicationContextModule contextModule;
        public AppModule appModule;
    }

    /**
     * Lives as long as the app and makes the child components, each of which keeps a reference
     * back to this instance rather than copies of its objects.
     */
    public static final class ComponentImpl extends AzulEntryPoints.AzulAppComponentBase
            implements FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        final Context context;
        final AppModule appModule;
        /**
         * These fields are final and set only in the constructor, so each object is made exactly
         * once per ComponentImpl and the same instance goes to every injection.
         */
        final PreferenceStore preferences;
        final ConfigRepositoryBase configRepository;
        final AuthRepository authRepository;
        final ServerRepository serverRepository;
        final ConnectivityLiveData connectivity;

        public ComponentImpl(ApplicationContextModule contextModule, AppModule appModule) {
            this.context = ApplicationContextModule_ProvideContextFactory.provideContext(contextModule);
            this.appModule = appModule;
            // Order matters here: the context comes first, the preference store next, and both
            // come before the repositories that take them.
            this.preferences = appModule.preferenceStore(context);
            // The ApiService is a local, so the config and auth repositories share this one
            // instance and no entry point receives it directly.
            ApiService api = appModule.apiService(context);
            this.configRepository = appModule.configRepository(api, context, preferences);
            this.authRepository = appModule.authRepository(api, context, preferences);
            this.serverRepository = appModule.serverRepository(context);
            this.connectivity = appModule.connectivity(context);
        }

        /** The worker factory builds the app's workers with the repositories they take. */
        @Override
        public void inject(AzulApplication application) {
            // Keys are worker class names. HiltWorkerFactory looks a provider up under the class
            // name WorkManager passes when it makes a worker, so each worker needs its name here
            // to get its repository.
            Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workers = new HashMap<>();
            // Each provider makes a new factory on every get, and each factory captures the single
            // repository instance built in the constructor.
            workers.put(AddLogWorker.class.getName(), () -> new PrimaryWorkerFactoryImpl(configRepository));
            workers.put(ResetSetTimeWorker.class.getName(), () -> new SecondaryWorkerFactoryImpl(authRepository));
            workers.put(SetTimeWorker.class.getName(), () -> new TertiaryWorkerFactoryImpl(authRepository));
            // StopVPNWorker's factory takes no repository, hence the bare constructor reference.
            workers.put(StopVPNWorker.class.getName(), QuaternaryWorkerFactoryImpl::new);
            workers.put(UserUsageWorker.class.getName(), () -> new QuinaryWorkerFactoryImpl(configRepository));
            // AzulApplication declares workerFactory lateinit and reads it in
            // getWorkManagerConfiguration. This injection must run before WorkManager asks for its
            // configuration, or that read throws UninitializedPropertyAccessException.
            application.workerFactory = new HiltWorkerFactory(workers);
        }

        /** No binding turns the fragment getContext fix off. */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return new HashSet<>();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Every build makes a new RetainedImpl bound to this app component. The
            // SavedStateHandleHolder is not kept, so nothing in the retained component depends on
            // it.
            return new ActivityRetainedComponentBuilder() {
                @Override
                public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                    return this;
                }

                @Override
                public ActivityRetainedComponent build() {
                    return new RetainedImpl(ComponentImpl.this);
                }
            };
        }

        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            // The service passed in is not kept. ServiceImpl injects from the app component alone,
            // so every build gives an equivalent component whatever the service.
            return new ServiceComponentBuilder() {
                @Override
                public ServiceComponentBuilder service(Service service) {
                    return this;
                }

                @Override
                public ServiceComponent build() {
                    return new ServiceImpl(ComponentImpl.this);
                }
            };
        }

        /** The names of the view models this component builds. */
        Set<String> viewModelKeys() {
            // Each key comes from a class provider's get, cast to String. A get returning any
            // other type would throw ClassCastException here, and the HashSet keeps a repeated
            // name once. The factory uses these names to decide which view models come from this
            // component, then looks their providers up in getHiltViewModelMap, so both must list
            // the same names.
            Set<String> keys = new HashSet<>();
            keys.add((String) new MainViewModelClassProvider().get());
            keys.add((String) new ProfileViewModelClassProvider().get());
            keys.add((String) new LoginViewModelClassProvider().get());
            keys.add((String) new ForgotPasswordViewModelClassProvider().get());
            keys.add((String) new RegisterViewModelClassProvider().get());
            keys.add((String) new UpdatePassViewModelClassProvider().get());
            return keys;
        }

        ViewModelComponentBuilder viewModelComponentBuilder() {
            // The handle and lifecycle are not stored. Each build gives a new ViewModelImpl that
            // reads only the app component, so no provider receives the SavedStateHandle through
            // it.
            return new ViewModelComponentBuilder() {
                @Override
                public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                    return this;
                }

                @Override
                public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                    return this;
                }

                @Override
                public ViewModelComponent build() {
                    return new ViewModelImpl(ComponentImpl.this);
                }
            };
        }

        DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory() {
            // Both ActivityImpl and FragmentImpl call this. Every call makes a fresh key set and
            // builder, while the objects they reach are still the shared ones of this component.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), viewModelComponentBuilder());
        }
    }

    static final class RetainedImpl extends AzulEntryPoints.ViewModelComponentBase {
        final ComponentImpl app;
        /**
         * One RetainedLifecycleImpl is made with each RetainedImpl, so
         * getActivityRetainedLifecycle always returns the same object for it.
         */
        final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

        RetainedImpl(ComponentImpl app) {
            this.app = app;
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // The activity is not kept, and ActivityImpl gets the app component rather than this
            // retained one. Activity components therefore share only app-wide objects.
            return new ActivityComponentBuilder() {
                @Override
                public ActivityComponentBuilder activity(Activity activity) {
                    return this;
                }

                @Override
                public ActivityComponent build() {
                    return new ActivityImpl(app);
                }
            };
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return lifecycle;
        }
    }

    static final class ActivityImpl extends AzulEntryPoints.ActivityComponentBase {
        final ComponentImpl app;

        ActivityImpl(ComponentImpl app) {
            this.app = app;
        }

        @Override
        public void inject(MainAzulActivity activity) {
            activity.preferenceManager = app.preferences;
            activity.connectivityLiveData = app.connectivity;
            // Only MainAzulActivity gets an app-open ad loader. The module is called on every
            // inject, and the loader is built from the shared context and preference store.
            activity.openAppAd = app.appModule.appOpenAdLoader(app.context, app.preferences);
        }

        @Override
        public void injectActivity(ProfileImageActivity activity) {
            // ProfileImageActivity gets the same preference store and connectivity data as
            // MainAzulActivity, but no ad loader.
            activity.preferenceManager = app.preferences;
            activity.connectivityLiveData = app.connectivity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return app.internalFactoryFactory();
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // The fragment is dropped; FragmentImpl takes only the app component.
            return new FragmentComponentBuilder() {
                @Override
                public FragmentComponentBuilder fragment(Fragment fragment) {
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentImpl(app);
                }
            };
        }
    }

    /**
     * Every fragment it injects gets the same two shared objects: the preference store and the
     * connectivity live data.
     */
    static final class FragmentImpl extends AzulEntryPoints.AzulBaseActivity {
        final ComponentImpl app;

        FragmentImpl(ComponentImpl app) {
            this.app = app;
        }

        @Override
        public void inject(MainFragment fragment) {
            fragment.preferencesManager = app.preferences;
            fragment.connectivityLiveData = app.connectivity;
        }

        @Override
        public void inject(LoginFragment fragment) {
            fragment.preferencesManager = app.preferences;
            fragment.connectivityLiveData = app.connectivity;
        }

        @Override
        public void inject(ForgotPasswordFragment fragment) {
            fragment.preferencesManager = app.preferences;
            fragment.connectivityLiveData = app.connectivity;
        }

        @Override
        public void injectFragment(RegisterFragment fragment) {
            fragment.preferencesManager = app.preferences;
            fragment.connectivityLiveData = app.connectivity;
        }

        @Override
        public void injectFragment(UpdatePassFragment fragment) {
            fragment.preferencesManager = app.preferences;
            fragment.connectivityLiveData = app.connectivity;
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // This is the same factory ActivityImpl returns, so fragments and activities see the
            // same six view model keys.
            return app.internalFactoryFactory();
        }
    }

    /**
     * Each service gets one shared object: the VPN service gets the config repository and the
     * notification service gets the preference store.
     */
    static final class ServiceImpl extends AzulEntryPoints.AzulBroadcastComponentBase {
        final ComponentImpl app;

        ServiceImpl(ComponentImpl app) {
            this.app = app;
        }

        @Override
        public void injectVpnService(V2RayVpnService service) {
            service.configRepository = app.configRepository;
        }

        @Override
        public void inject(NotificationService service) {
            service.preferencesManager = app.preferences;
        }
    }

    static final class ViewModelImpl extends AzulEntryPoints.ViewComponentBase {
        final ComponentImpl app;

        ViewModelImpl(ComponentImpl app) {
            this.app = app;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Builds a new map and new providers on each call. The keys are the same six class
            // names as viewModelKeys, and each provider gets the shared instances of the app
            // component.
            Map<String, Provider<ViewModel>> map = new HashMap<>();
            // The cast requires the context the ApplicationContextModule was built with to be the
            // Application itself; any other Context throws ClassCastException here.
            Application application = (Application) app.context;
            map.put((String) new MainViewModelClassProvider().get(), new MainViewModelProvider(application, app.preferences,
                    app.configRepository, app.authRepository, app.serverRepository));
            // The profile view model's provider takes no shared object.
            map.put((String) new ProfileViewModelClassProvider().get(), new ProfileViewModelProvider());
            map.put((String) new LoginViewModelClassProvider().get(), new LoginViewModelProvider(application, app.preferences, app.authRepository));
            map.put((String) new ForgotPasswordViewModelClassProvider().get(), new ForgotPasswordViewModelProvider(app.preferences, app.authRepository));
            map.put((String) new RegisterViewModelClassProvider().get(), new RegisterUnusedProvider(application, app.preferences, app.authRepository));
            map.put((String) new UpdatePassViewModelClassProvider().get(), new UpdatePassUnusedProvider(application, app.preferences, app.authRepository));
            return map;
        }

        @Override
        public Map<String, Object> getHiltViewModelAssistedMap() {
            // Empty because no view model here is built with assisted injection, so all six come
            // from getHiltViewModelMap.
            return new HashMap<>();
        }
    }
}
