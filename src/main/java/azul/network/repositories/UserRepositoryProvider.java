package azul.network.repositories;

public final class UserRepositoryProvider implements mg.a_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
