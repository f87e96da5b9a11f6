/*
 * Provider whose get never returns a value: throwing null raises a NullPointerException.
 */
package azul.ads;

import javax.inject.Provider;

public final class AdsStubProviderG implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
