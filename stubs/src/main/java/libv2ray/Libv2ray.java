// Stand-in for the VPN core (libv2ray): measures a config's outbound delay as the time a plain GET
// of the test URL takes, once the config is seen to be a core config with outbounds.
package libv2ray;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Libv2ray {
    private Libv2ray() {
    }

    public static long measureOutboundDelay(String configJson, String url) throws Exception {
        JsonObject config;
        try {
            config = JsonParser.parseString(configJson).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Exception("invalid config");
        }
        if (!config.has("outbounds") || config.getAsJsonArray("outbounds").isEmpty()) {
            throw new Exception("invalid config");
        }
        // The GET goes out directly, not through the config's outbounds, so the delay is that of
        // the device's own network.
        long start = System.currentTimeMillis();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new Exception("status " + code);
            }
            return System.currentTimeMillis() - start;
        } finally {
            connection.disconnect();
        }
    }
}
