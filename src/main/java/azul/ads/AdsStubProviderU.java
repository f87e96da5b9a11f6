package azul.ads;

import inject.InstanceProvider;

public final class AdsStubProviderU implements InstanceProvider {
    @Override
    public final Object get() {
        // Throwing null here means every call ends in a NullPointerException.
        throw null;
    }
}
