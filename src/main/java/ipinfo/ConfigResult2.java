/*
 * Gson fills each field from its value name or its alternate, so JSON with "country",
 * "countryCode" and "query" fills primary, secondary and tertiary. A name absent from the JSON
 * leaves its getter returning null.
 */
package ipinfo;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of an IP lookup: the country, its code and the address. ip-api.com's names are read
 * too.
 */
public class ConfigResult2 {
    @SerializedName(value = "primary", alternate = {"country"})
    private String primary;
    @SerializedName(value = "secondary", alternate = {"countryCode"})
    private String secondary;
    @SerializedName(value = "tertiary", alternate = {"query"})
    private String tertiary;

    public String getPrimary() {
        return primary;
    }

    public String getSecondary() {
        return secondary;
    }

    public String getTertiary() {
        return tertiary;
    }
}
