package azul.network.base;

public final class BaseNetworkProvider implements mg.a_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
