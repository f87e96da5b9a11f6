package config;

/**
 * The app's switches and support links in the app config, which PreferenceStore keeps under
 * "CONFIG" with the rest of the config. Any of them may be missing.
 */
public class AdConfig {
    private Boolean blocked;
    private Boolean adEnabled;
    private Boolean updateRequired;
    private Boolean feedbackEnabled;
    private String telegramDomain;
    private String link;
    private Long cloudProjectNumber;

    public Boolean isBlocked() {
        return blocked;
    }

    public Boolean isAdEnabled() {
        return adEnabled;
    }

    public Boolean isUpdateRequired() {
        return updateRequired;
    }

    public Boolean isFeedbackEnabled() {
        return feedbackEnabled;
    }

    public String telegramDomain() {
        return telegramDomain;
    }

    public String link() {
        return link;
    }

    public Long cloudProjectNumber() {
        return cloudProjectNumber;
    }
}
