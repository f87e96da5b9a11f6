// Stand-in for the app's backend, which cannot be had here: a small HTTP server on a free loopback
// port that answers every ApiService endpoint with real logic (accounts registered, checked and
// changed, a token issued and checked, servers, config and plan from data.json, logs and reports
// recorded), the start page whose #linkfordata points at itself, and the absolute-URL IP lookups,
// which reach it as an HTTP proxy (see useAsHttpProxy).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    private static final String API = "/servers/public/";

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    /** email to password */
    private final Map<String, String> passwords = new HashMap<>();
    /** token to email */
    private final Map<String, String> tokens = new HashMap<>();
    /** endpoint to the bodies it received */
    private final Map<String, List<JsonObject>> recorded = new HashMap<>();
    /** when the device first connected, until reset */
    private Long firstConnection;

    public BackendServer() throws IOException {
        data = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The data file's contents, which a test may change before the app asks for them. */
    public JsonObject data() {
        return data;
    }

    /** The base URL the app sets as its server URL, and the start page's link. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The start page that the app fetches for its base URL. */
    public String startPageUrl() {
        return url() + "/start.html";
    }

    /** Sends plain-HTTP requests to other hosts (the IP lookups) through this server. */
    public void useAsHttpProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** The bodies that an endpoint (its path after /servers/public/) received. */
    public synchronized List<JsonObject> recorded(String endpoint) {
        return new ArrayList<>(recorded.getOrDefault(endpoint, new ArrayList<>()));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : "127.0.0.1";
            String path = uri.getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            if (!host.equals("127.0.0.1") && !host.equals("localhost")) {
                ipLookup(exchange, host);
            } else if (path.equals("/start.html")) {
                send(exchange, 200, "text/html", "<html><body><div id=\"linkfordata\">" + url() + "</div></body></html>");
            } else if (path.startsWith(API)) {
                api(exchange, path.substring(API.length()), json);
            } else {
                send(exchange, 200, "text/plain", "ok");
            }
        } catch (RuntimeException e) {
            send(exchange, 500, "text/plain", String.valueOf(e));
        }
    }

    private void api(HttpExchange exchange, String endpoint, JsonObject body) throws IOException {
        recorded.computeIfAbsent(endpoint, key -> new ArrayList<>()).add(body);
        String account = account(exchange);
        if (account != null && account.isEmpty()) {
            send(exchange, 401, "application/json", "{}");
            return;
        }
        switch (endpoint) {
            case "auth/registerv3": {
                String email = text(body, "email");
                if (email == null || passwords.containsKey(email)) {
                    failure(exchange, "This email is already registered");
                } else {
                    passwords.put(email, text(body, "password"));
                    signIn(exchange, email);
                }
                break;
            }
            case "auth/loginv3": {
                String email = text(body, "email");
                if (email != null && passwords.containsKey(email) && passwords.get(email).equals(text(body, "password"))) {
                    signIn(exchange, email);
                } else {
                    failure(exchange, "Wrong email or password");
                }
                break;
            }
            case "auth/forgetpasswordv2":
                if (passwords.containsKey(text(body, "email"))) {
                    success(exchange, true);
                } else {
                    failure(exchange, "No account has this email");
                }
                break;
            case "updateemailpassv2":
            case "auth/logoutv2":
            case "getplanv2":
            case "auth/getmypurchasev2":
                if (account == null) {
                    send(exchange, 401, "application/json", "{}");
                } else {
                    accountCall(exchange, endpoint, account, body);
                }
                break;
            case "configv4": {
                JsonObject response = new JsonObject();
                response.add("adUnitConfig", JsonParser.parseString(gson.toJson(data.get("config")).replace("DNS_URL", url() + "/dns")));
                response.add("config", JsonParser.parseString(gson.toJson(data.get("appConfig")).replace("SUPPORT_URL", url() + "/support").replace("START_URL", startPageUrl())));
                success(exchange, response);
                break;
            }
            case "getallplanv2":
                success(exchange, data.get("plans"));
                break;
            case "getipstatus":
                send(exchange, 200, "application/json", gson.toJson(data.get("checkIn")));
                break;
            case "sijikmaawq":
                success(exchange, data.get("flag"));
                break;
            case "jhjhriijdaa":
            case "auth/activateplanv2":
                // The licence check and plan activation of the real backend: this stand-in never grants them.
                success(exchange, false);
                break;
            case "activatedevice": {
                JsonObject refused = new JsonObject();
                refused.addProperty("activated", false);
                success(exchange, refused);
                break;
            }
            case "setfirstconnectionv3":
                if (firstConnection == null) {
                    firstConnection = System.currentTimeMillis();
                }
                success(exchange, true);
                break;
            case "resetconnectionv3":
                firstConnection = null;
                success(exchange, true);
                break;
            case "getfirstconnectionv3": {
                JsonObject first = new JsonObject();
                first.addProperty("firstConnection", firstConnection);
                success(exchange, first);
                break;
            }
            case "getipaddress":
                if (exchange.getRequestMethod().equals("GET")) {
                    send(exchange, 200, "application/json", gson.toJson(lookup(false)));
                } else {
                    success(exchange, exchange.getRemoteAddress().getAddress().getHostAddress());
                }
                break;
            case "addlogv9":
            case "updatedevice":
            case "updateserver":
            case "getping":
            case "getuserusage":
                // Whether today's usage reports have reached the daily limit in data.json.
                success(exchange, recorded.getOrDefault("kkdookjfjpdu", new ArrayList<>()).size() >= data.get("dailyUsageLimit").getAsInt());
                break;
            default:
                if (exchange.getRequestHeaders().containsKey("token")) {
                    // The server list: its path is the app's BASE_V, and it alone sends a token header.
                    JsonObject list = new JsonObject();
                    list.add("configs", data.get("servers"));
                    success(exchange, list);
                } else {
                    // kkdookjfjpdu, kkdookjfjpda, serverstatus, adsclick, ertreerfsefwe, updatereallity,
                    // registerfcm: recorded above
                    success(exchange, new JsonObject());
                }
        }
    }

    private void accountCall(HttpExchange exchange, String endpoint, String email, JsonObject body) throws IOException {
        switch (endpoint) {
            case "updateemailpassv2": {
                String newEmail = text(body, "email");
                if (newEmail != null && !newEmail.equals(email) && passwords.containsKey(newEmail)) {
                    failure(exchange, "This email is already registered");
                    return;
                }
                String password = passwords.remove(email);
                String changed = text(body, "password");
                passwords.put(newEmail != null ? newEmail : email, changed != null ? changed : password);
                tokens.replaceAll((token, owner) -> owner.equals(email) ? (newEmail != null ? newEmail : email) : owner);
                success(exchange, true);
                break;
            }
            case "auth/logoutv2":
                tokens.values().removeIf(email::equals);
                success(exchange, true);
                break;
            case "getplanv2":
                success(exchange, data.get("freePlan"));
                break;
            default:
                success(exchange, new com.google.gson.JsonArray());
        }
    }

    /** The account of the Bearer token; null without a token, "" for a token this server never issued. */
    private String account(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ") || authorization.equals("Bearer null")) {
            return null;
        }
        return tokens.getOrDefault(authorization.substring("Bearer ".length()), "");
    }

    private void signIn(HttpExchange exchange, String email) throws IOException {
        String token = UUID.randomUUID().toString();
        tokens.put(token, email);
        exchange.getResponseHeaders().add("token", token);
        JsonObject result = new JsonObject();
        result.addProperty("session", token);
        result.addProperty("user", email);
        success(exchange, result);
    }

    private void ipLookup(HttpExchange exchange, String host) throws IOException {
        send(exchange, 200, "application/json", gson.toJson(lookup(host.equals("ip-api.com"))));
    }

    /** The country of data.json and the caller's address, in ip-api's names or the app's. */
    private JsonObject lookup(boolean ipApiNames) {
        JsonObject known = data.getAsJsonObject("ipLookup");
        JsonObject answer = new JsonObject();
        answer.add(ipApiNames ? "country" : "primary", known.get("country"));
        answer.add(ipApiNames ? "countryCode" : "secondary", known.get("countryCode"));
        answer.addProperty(ipApiNames ? "query" : "tertiary", "127.0.0.1");
        return answer;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void success(HttpExchange exchange, Object value) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", true);
        envelope.addProperty("message", "");
        envelope.add("data", gson.toJsonTree(value));
        send(exchange, 200, "application/json", gson.toJson(envelope));
    }

    private void failure(HttpExchange exchange, String message) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("success", false);
        envelope.addProperty("message", message);
        send(exchange, 200, "application/json", gson.toJson(envelope));
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
