package azul.network;

public final class GsonProvider implements mg.a_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
