package config;

/** The app config. */
public class ConfigResponse {
    private AdUnitConfig config;

    public AdUnitConfig getConfig() {
        return config;
    }
}
