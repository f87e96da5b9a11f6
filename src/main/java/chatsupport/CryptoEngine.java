/*
 * Builds an InstanceFactory around a given ProviderInstanceFactory, picking the wrapper once per
 * construction: a restricted AdsClickResultMapper when EngineFlags.useRestricted is set, else an
 * Android-specific factory when running on Android, else a default one. Two shared engines are
 * exposed as the static primary and secondary fields.
 */
package chatsupport;

import p6.AdsClickResultMapper;

public final class CryptoEngine {

    public static final CryptoEngine primary = new CryptoEngine(new p6.ModeSelector(27));
    public static final CryptoEngine secondary = new CryptoEngine(new p6.ModeSelector(29));

    public final InstanceFactory factory;

    // These instances are created and not kept.
    static {
        new CryptoEngine(new ModeProviderFactory(0));
        new CryptoEngine(new SettingsHelper(0));
        new CryptoEngine(new p6.ModeDispatcher(28));
        new CryptoEngine(new p6.ModeDispatcher(29));
        new CryptoEngine(new p6.ModeSelector(28));
    }

    public CryptoEngine(ProviderInstanceFactory wrapperInstance) {
        // The restriction flag is checked first, so it overrides the vendor check; the vendor
        // string matches the java.vendor value reported by Android's runtime.
        this.factory = na.EngineFlags.useRestricted.get()
                ? new AdsClickResultMapper(wrapperInstance)
                : "The Android Project".equals(System.getProperty("java.vendor"))
                ? new p6.AndroidInstanceFactory(wrapperInstance)
                : new app.core2.DefaultInstanceFactory(wrapperInstance);
    }
}
