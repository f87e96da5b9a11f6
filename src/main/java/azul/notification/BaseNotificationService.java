package azul.notification;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.l_2;

public abstract class BaseNotificationService extends FirebaseMessagingService implements te.b_2 {
    public final Object componentLock = new Object();
    public volatile l_2 componentManager;
    public boolean injected = false;

    /**
     * Same double-checked lazy creation as the fragment base. The volatile field is required for
     * it.
     */
    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new l_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final void onCreate() {
        // Injection runs before super.onCreate so fields are set first. Only NotificationService
        // subclasses pass the cast.
        if (!injected) {
            injected = true;
            ((NotificationInjector) a()).inject((NotificationService) this);
        }
        super.onCreate();
    }
}
