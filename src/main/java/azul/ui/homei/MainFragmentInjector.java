/*
 * Declares a single inject method that takes a MainFragment instance.
 */
package azul.ui.homei;

public interface MainFragmentInjector {
    void inject(MainFragment fragment);
}
