package azul.ads;

import inject.InstanceProvider;

public final class AdsStubProviderH implements InstanceProvider {
    @Override
    public final Object get() {
        // get() cannot return a value; each call throws a NullPointerException.
        throw null;
    }
}
