/*
 * Declares the injection entry point that fills the injected members of a NotificationService.
 */
package azul.notification;

public interface NotificationInjector {
    public void inject(NotificationService service);
}
