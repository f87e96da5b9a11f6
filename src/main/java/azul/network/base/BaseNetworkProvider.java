/*
 * Implements the raw javax.inject.Provider interface with a single get method.
 */
package azul.network.base;

public final class BaseNetworkProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
