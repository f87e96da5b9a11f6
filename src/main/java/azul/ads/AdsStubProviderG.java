package azul.ads;

import inject.InstanceProvider;

public final class AdsStubProviderG implements InstanceProvider {
    @Override
    public final Object get() {
        // Every call fails, since throwing null raises a NullPointerException.
        throw null;
    }
}
