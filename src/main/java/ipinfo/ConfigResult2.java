package ipinfo;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of an IP lookup: the address, its country and the provider. ip-api.com's names are
 * read too.
 */
public class ConfigResult2 {
    @SerializedName(value = "ip", alternate = {"query"})
    private String ip;
    @SerializedName(value = "port", alternate = {"countryCode"})
    private String port;
    @SerializedName(value = "id", alternate = {"isp"})
    private String id;

    public String getIp() {
        return ip;
    }

    public String getPort() {
        return port;
    }

    public String getId() {
        return id;
    }
}
