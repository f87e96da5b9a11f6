/*
 * Returns the fully qualified MainViewModel class name as a string; Holder's static block builds
 * one instance and discards it.
 */
package azul.ui.homei;

import javax.inject.Provider;

public final class MainViewModelClassProvider implements Provider {

    @Override
    public final Object get() {
        return "azul.ui.homei.MainViewModel";
    }

    public static final class Holder {

        static {
            new MainViewModelClassProvider();
        }
    }


}
