/*
 * Builds the app's Hilt dependency component and injects the application with it. An
 * ApplicationComponentManager holds a supplier that assembles AppComponent.ComponentImpl from an
 * ApplicationContextModule wrapping this instance and an AppModule, and generatedComponent hands
 * out the manager's component. onCreate injects once, before the base class's onCreate runs, and
 * its cast requires every concrete subclass to be an AzulApplication.
 */
package azul;

import application.ApplicationBase;


import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import di.AppModule;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseApplication extends ApplicationBase implements GeneratedComponentManager<Object> {
    /**
     * Set on the first onCreate so that a repeated call does not inject a second time.
     */
    public boolean injected = false;

    /**
     * The manager calls this supplier to build the component when generatedComponent first asks
     * for it.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
            AppComponent.ComponentArgs builder = new AppComponent.ComponentArgs();

            // The context module wraps this application so the graph can provide it as the
            // application context.
            builder.contextModule = new ApplicationContextModule(BaseApplication.this);

            // A default AppModule is created only when no module has been set on the builder.
            if (builder.appModule == null) {
                builder.appModule = new AppModule();
            }

            return new AppComponent.ComponentImpl(builder.contextModule, builder.appModule);
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so injected fields are already filled when the
        // base class's onCreate runs.
        if (!injected) {
            injected = true;
            ((AzulApplicationInjector)
                    componentManager.generatedComponent()).inject((AzulApplication) this);
        }
        super.onCreate();
    }
}
