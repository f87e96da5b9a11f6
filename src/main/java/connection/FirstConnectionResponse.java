/*
 * Read-only; the boxed Long reads as null when no value was set.
 */
package connection;

/** When the device first connected, as the backend keeps it. */
public class FirstConnectionResponse {
    private Long firstConnection;

    public Long getFirstConnection() {
        return firstConnection;
    }
}
