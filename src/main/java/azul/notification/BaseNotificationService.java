/*
 * Adds Hilt member injection to a Firebase messaging service. onCreate injects the service once
 * through a lazily built ServiceComponentManager before calling the superclass onCreate, so
 * injected fields are set before the superclass starts. generatedComponent uses double-checked
 * locking on a volatile field so that only one manager is created.
 */
package azul.notification;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseNotificationService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ServiceComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // The cast to NotificationService means only that subclass can pass through this
        // injection; any other subclass throws ClassCastException here.
        if (!injected) {
            injected = true;
            ((NotificationInjector) generatedComponent()).inject((NotificationService) this);
        }
        super.onCreate();
    }
}
