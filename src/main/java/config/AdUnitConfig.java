package config;

/** The settings part of the app config, kept by PreferenceStore. */
public class AdUnitConfig {
    private String dnsUrl;

    public String getDnsUrl() {
        return dnsUrl;
    }
}
