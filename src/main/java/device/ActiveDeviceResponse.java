/*
 * Read-only; getActivated gives null, not false, when no value was set.
 */
package device;

/** What the activation answers. */
public class ActiveDeviceResponse {
    private Boolean activated;

    public Boolean getActivated() {
        return activated;
    }
}
