package azul.network.repositories;

public final class SessionRepositoryProvider implements mg.a_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
