/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package azul.notification;

public final class NotificationConfig {}
