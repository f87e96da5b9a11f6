/*
 * Holds two mutable, nullable strings with plain accessors; nothing checks their values, and both
 * stay null until set.
 */
package azul.network.base;

/**
 * The fields every request body carries: the API path it is sent to and the device's language.
 * Java, so that Kotlin callers may set them as properties or through the setters.
 */
public class BaseRequest {
    private String path;
    private String language;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
