/*
 * Implements the raw javax.inject.Provider interface with a single get method.
 */
package azul.network.repositories;

public final class UserRepositoryProvider implements javax.inject.Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
