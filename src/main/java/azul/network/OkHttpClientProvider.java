/*
 * Implements the raw javax.inject.Provider interface with a single get method.
 */
package azul.network;

public final class OkHttpClientProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
