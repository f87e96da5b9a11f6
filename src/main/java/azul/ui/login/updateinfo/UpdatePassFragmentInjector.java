/*
 * The given fragment is changed in place; nothing is returned.
 */
package azul.ui.login.updateinfo;

/**
 * Component contract for injecting the dependencies of an UpdatePassFragment instance.
 */
public interface UpdatePassFragmentInjector {
    void injectFragment(UpdatePassFragment fragment);
}
