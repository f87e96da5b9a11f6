/*
 * Reads and writes the app's settings in one private SharedPreferences file, and a single Gson
 * instance turns objects into JSON strings and back. put picks the SharedPreferences type from the
 * value's class, and getObject parses the JSON that put wrote. Each key must therefore be read
 * with the getter that matches what was stored. Every write uses apply, so the change is visible
 * in memory at once and reaches disk later. The constructor also records itself as the instance
 * that getInstance hands back for the same application.
 */
package azul.storage.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Set;

import auth.AuthResult;
import auth.LoginRequest;
import config.AdConfig;
import config.AdUnitConfig;
import config.ConfigResponse;
import ipinfo.ConfigResult2;
import model.ServerConfig;

/**
 * The app's settings store, over one SharedPreferences file. Objects are kept as Gson JSON.
 */
public class PreferenceStore {
    private static final String FILE = "azul_preferences";
    private static final String KEY_SERVER_URL = "BASE_URL";
    private static final String KEY_BASE_V = "BASE_V";
    private static final String KEY_ACTIVE = "ACTIVE";
    private static final String KEY_GTOKEN = "gtoken";
    private static final String KEY_CONFIG = "CONFIG";
    private static final String KEY_CONFIG_RESULT = "CONFIG_RESULT";
    private static final String KEY_TOKEN = "token_t";
    private static final String KEY_AUTH = "auth";
    private static final String KEY_SERVICE_RUNNING = "SERVICE_RUNNING";
    private static final String KEY_DOMAIN = "DOMAIN";

    /**
     * Set by every constructor call, so the last store made wins; getInstance never creates one.
     */
    private static PreferenceStore instance;

    public final SharedPreferences sharedPreferences;
    /**
     * Used, besides opening the file, only so that getInstance can compare application contexts.
     */
    private final Context application;
    private final Gson gson = new Gson();

    public PreferenceStore(Context context) {
        application = context.getApplicationContext();
        sharedPreferences = application.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        instance = this;
    }

    /** The store last made for this context's application, or null before it. */
    public static PreferenceStore getInstance(Context context) {
        PreferenceStore store = instance;
        // Returns the store only when it was made for the same Application object, compared by
        // reference; otherwise, or before any store exists, it returns null.
        return store != null && store.application == context.getApplicationContext() ? store : null;
    }

    /** Stores the set as a JSON string, which is how AuthInterceptor reads "cookies" back. */
    public void putStringSet(SharedPreferences preferences, String key, Set<String> value) {
        // Stored with putString, not putStringSet, so the key must be read with getString and then
        // parsed; for example, a set of "a" and "b" is stored as the string ["a","b"].
        preferences.edit().putString(key, gson.toJson(value)).apply();
    }

    public void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        putString(sharedPreferences, key, value);
    }

    public SharedPreferences getPreferences() {
        return sharedPreferences;
    }

    public SharedPreferences getPrefs() {
        return sharedPreferences;
    }

    /** Records that the user was asked for a review. */
    public void setReviewAsked() {
        sharedPreferences.edit().putBoolean("REVIEW_ASKED", true).apply();
    }

    /** Stores a value: strings, booleans, ints and longs as they are, anything else as JSON. */
    public void put(SharedPreferences preferences, String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null value removes the key, so later reads fall back to their defaults; for example,
        // setStartTime(null) makes getStartTime return 0.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            // An Integer is stored with putInt and must be read with getInt; SharedPreferences
            // throws ClassCastException when such a key is read with getLong.
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as a Float, a Set or a model object, becomes a JSON string.
            editor.putString(key, gson.toJson(value));
        }
        editor.apply();
    }

    /** Reads back a value that {@link #put} stored as JSON. */
    public <T> T getObject(String key, Class<T> type) {
        String json = sharedPreferences.getString(key, null);
        // A missing key gives null without calling Gson.
        return json == null ? null : gson.fromJson(json, type);
    }

    /** The API base URL that setBaseUrl stored. */
    public String getServerUrl() {
        return sharedPreferences.getString(KEY_SERVER_URL, null);
    }

    public String getBaseUrl() {
        return getServerUrl();
    }

    public void setBaseUrl(String url) {
        putString(sharedPreferences, KEY_SERVER_URL, url);
    }

    /** The path segment of the versioned server-list call; null or empty keeps the call's own path. */
    public void setBaseV(String value) {
        putString(sharedPreferences, KEY_BASE_V, value);
    }

    public void setActive(boolean active) {
        sharedPreferences.edit().putBoolean(KEY_ACTIVE, active).apply();
    }

    /** True while setActive last stored false. */
    public boolean getDeactiveServer() {
        // ACTIVE defaults to true, so with nothing stored this returns false; it returns true only
        // after setActive(false).
        return !sharedPreferences.getBoolean(KEY_ACTIVE, true);
    }

    public String getGToken() {
        return sharedPreferences.getString(KEY_GTOKEN, null);
    }

    /** The settings of the app config that was stored under "CONFIG". */
    public AdUnitConfig getAdUnitConfig() {
        // getAdUnitConfig and getAdConfig each parse the whole stored config again on every call.
        ConfigResponse response = getObject(KEY_CONFIG, ConfigResponse.class);
        return response == null ? null : response.getAdUnitConfig();
    }

    /** The app's switches and support links of the app config that was stored under "CONFIG". */
    public AdConfig getAdConfig() {
        ConfigResponse response = getObject(KEY_CONFIG, ConfigResponse.class);
        return response == null ? null : response.getConfig();
    }

    /** Whether the VPN service last said it runs; null before it ever said. */
    public Boolean isServiceRunning() {
        // contains tells a never-written key apart from a stored false, so three results are
        // possible: true, false or null.
        return sharedPreferences.contains(KEY_SERVICE_RUNNING) ? sharedPreferences.getBoolean(KEY_SERVICE_RUNNING, false) : null;
    }

    /** The device's token, made once by MainViewModel. */
    public String getToken() {
        return sharedPreferences.getString(KEY_TOKEN, null);
    }

    /** True once the device has its token. */
    public boolean isLoggedIn() {
        String token = getToken();
        // An empty token counts as not logged in, the same as a missing one.
        return token != null && !token.isEmpty();
    }

    public void saveAuth(AuthResult result) {
        // Goes through put, so the result is stored as JSON, which getUser reads back through
        // getObject.
        put(sharedPreferences, KEY_AUTH, result);
    }

    /** The user of the last login or register, or null. */
    public String getUser() {
        AuthResult auth = getObject(KEY_AUTH, AuthResult.class);
        return auth == null ? null : auth.getUser();
    }

    /** False once a stored app config says the app is disabled. */
    public boolean isEnabled() {
        AdUnitConfig config = getAdUnitConfig();
        // Only an explicit false disables the app. No stored config, or an isEnabled of null,
        // leaves it enabled.
        return config == null || !Boolean.FALSE.equals(config.isEnabled());
    }

    /** The server of the last connection, which MainViewModel stores as "CONNECTED_CONFIG". */
    public ServerConfig getServerConfig() {
        return getObject("CONNECTED_CONFIG", ServerConfig.class);
    }

    /** The saved login, which LoginResultCollector stores as "login_request". */
    public LoginRequest getLoginData() {
        return getObject("login_request", LoginRequest.class);
    }

    public String getLastError() {
        return sharedPreferences.getString("LAST_ERROR", null);
    }

    public void setLastError(String message) {
        putString(sharedPreferences, "LAST_ERROR", message);
    }

    /** The server picked in the list, which MainViewModel stores as "CURRENT_CONFIG". */
    public ServerConfig getSelectedServer() {
        return getObject("CURRENT_CONFIG", ServerConfig.class);
    }

    public void setSelectedServer(ServerConfig server) {
        put(sharedPreferences, "CURRENT_CONFIG", server);
    }

    /** When the running free session started, in ms; null or 0 when none runs. */
    public Long getStartTime() {
        return sharedPreferences.getLong("START_TIME", 0L);
    }

    public void setStartTime(Long time) {
        // A Long goes through putLong, which matches the getLong read in getStartTime.
        put(sharedPreferences, "START_TIME", time);
    }

    /** The time a rewarded ad added to the session, in ms. */
    public Long getExtraTime() {
        return sharedPreferences.getLong("EXTRA_TIME", 0L);
    }

    public void setExtraTime(Long time) {
        put(sharedPreferences, "EXTRA_TIME", time);
    }

    /** Adds a rewarded ad's time to the session. */
    public void addTime(long time) {
        // Reads, adds and writes back; for example, 60000 stored plus 30000 stores 90000.
        setExtraTime(getExtraTime() + time);
    }

    /** Whether the session runs on the account's own time (customTime) rather than the default. */
    public Boolean getCustomTimer() {
        // With the key never written, these boolean getters return false rather than null, even
        // though their return type is boxed.
        return sharedPreferences.getBoolean("CUSTOM_TIMER", false);
    }

    /** Whether the session runs on the reward time, as accepted in the reward prompt. */
    public Boolean isRewardActive() {
        return sharedPreferences.getBoolean("REWARD_ACCEPT", false);
    }

    /** Whether the VPN was connected when last seen. */
    public Boolean isConnected() {
        return sharedPreferences.getBoolean("IS_CONNECTED", false);
    }

    public void setConnected(boolean connected) {
        // Stored with putBoolean through put, which matches the getBoolean read in isConnected.
        put(sharedPreferences, "IS_CONNECTED", connected);
    }

    /** The domain of the last app config the login screen saw. */
    public String savedDomain() {
        return sharedPreferences.getString(KEY_DOMAIN, null);
    }

    public void saveDomain(String domain) {
        putString(sharedPreferences, KEY_DOMAIN, domain);
    }

    /** The last IP lookup. */
    public ConfigResult2 getConfigResult() {
        return getObject(KEY_CONFIG_RESULT, ConfigResult2.class);
    }

    public void saveConfigResult(ConfigResult2 result) {
        put(sharedPreferences, KEY_CONFIG_RESULT, result);
    }
}
