/*
 * A Provider whose get throws NullPointerException on every call.
 */
package azul.storage.sharedpreferences;

public final class UnavailableValueProvider implements javax.inject.Provider {
    // Never supplies a value.
    @Override
    public final Object get() {
        throw null;
    }
}
