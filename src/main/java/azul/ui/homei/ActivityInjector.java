/*
 * Contract that the generated activity component is cast to so it can inject MainAzulActivity.
 */
package azul.ui.homei;

public interface ActivityInjector {
    void inject(MainAzulActivity activity);
}
