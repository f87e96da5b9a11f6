package azul.ads;

import inject.InstanceProvider;

public final class AdsStubProviderB implements InstanceProvider {
    @Override
    public final Object get() {
        // Never returns: throwing null raises a NullPointerException on every call.
        throw null;
    }
}
