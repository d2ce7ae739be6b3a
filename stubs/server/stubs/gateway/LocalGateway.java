// Stand-in for the app's gateway server https://gateway.example/ and for the two VPN Gate pages
// (https://www.vpngate.net/api/iphone/ and /en/), servers that can't be had here. One HTTPS server
// on 127.0.0.1:443, reached through the hosts file and trust store that the build makes.
package stubs.gateway;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.conscrypt.Conscrypt;

/**
 * Serves the app config, the VPN Gate CSV and home page from the files given, 404 for a file that
 * does not exist. Keeps each uploaded page by type, each member's favorites (starting as the
 * favorites file) and each processed purchase, for as long as it lives.
 */
public final class LocalGateway {
    private final Path mAppConfig;
    private final Path mFavorites;
    private final Path mVpnGateCsv;
    private final Path mVpnGateHome;

    /** Each request as "METHOD host/path?query". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final Map<String, String> mUploads = new ConcurrentHashMap<>();
    private final Map<String, JsonArray> mFavoritesByMember = new ConcurrentHashMap<>();
    /** Each processed purchase's request body, by purchase token. */
    public final Map<String, String> purchases = new ConcurrentHashMap<>();
    private HttpsServer mServer;

    public LocalGateway(Path appConfig, Path favorites, Path vpnGateCsv, Path vpnGateHome) {
        mAppConfig = appConfig;
        mFavorites = favorites;
        mVpnGateCsv = vpnGateCsv;
        mVpnGateHome = vpnGateHome;
    }

    /** The page last uploaded with this type, or null. */
    public String upload(int type) {
        return mUploads.get(String.valueOf(type));
    }

    public void start() throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("gateway.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keyStore, password);
        // Robolectric puts Conscrypt first among the providers, which breaks the JDK's own TLS.
        SSLContext tls = SSLContext.getInstance("TLS", Conscrypt.newProvider());
        tls.init(keyManagers.getKeyManagers(), null, null);

        mServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        mServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        mServer.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, e.toString());
            }
        });
        mServer.start();
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String host = exchange.getRequestHeaders().getFirst("Host").replaceFirst(":443$", "");
        String path = exchange.getRequestURI().getPath();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] nameValue = pair.split("=", 2);
                query.put(nameValue[0], URLDecoder.decode(nameValue.length > 1 ? nameValue[1] : "", StandardCharsets.UTF_8));
            }
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        requests.add(method + " " + host + path + (rawQuery == null ? "" : "?" + rawQuery));

        if (host.equals("www.vpngate.net")) {
            sendFile(exchange, path.equals("/api/iphone/") ? mVpnGateCsv : path.equals("/en/") ? mVpnGateHome : null);
            return;
        }

        String member = query.get("memberGuid");
        if (method.equals("GET") && path.equals("/api/v2/VpnGate/AppConfig")) {
            sendFile(exchange, mAppConfig);
        } else if (method.equals("POST") && path.equals("/api/v2/VpnGate/Update") && query.containsKey("type")) {
            mUploads.put(query.get("type"), body);
            send(exchange, 200, new Gson().toJson(body));
        } else if (path.equals("/api/v2/VpnGate/Favorite") && method.equals("GET") && member != null) {
            send(exchange, 200, favoritesOf(member).toString());
        } else if (path.startsWith("/api/v2/VpnGate/Favorite/") && method.equals("DELETE") && member != null) {
            String id = path.substring("/api/v2/VpnGate/Favorite/".length());
            JsonArray favorites = favoritesOf(member);
            boolean removed = false;
            for (int i = favorites.size() - 1; i >= 0; i--) {
                if (favorites.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                    favorites.remove(i);
                    removed = true;
                }
            }
            send(exchange, removed ? 200 : 404, "");
        } else if (method.equals("POST") && path.equals("/api/v2/VpnAndroidPurchase/ProcessPurchase")) {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            String token = JsonParser.parseString(request.get("originalJson").getAsString())
                    .getAsJsonObject().get("purchaseToken").getAsString();
            purchases.put(token, body);
            JsonObject reply = new JsonObject();
            reply.addProperty("memberGuid", UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8)).toString());
            send(exchange, 200, reply.toString());
        } else {
            send(exchange, 404, "");
        }
    }

    private JsonArray favoritesOf(String member) throws IOException {
        JsonArray favorites = mFavoritesByMember.get(member);
        if (favorites == null) {
            favorites = JsonParser.parseString(Files.readString(mFavorites)).getAsJsonArray();
            mFavoritesByMember.put(member, favorites);
        }
        return favorites;
    }

    private static void sendFile(HttpExchange exchange, Path file) throws IOException {
        if (file == null || !Files.exists(file))
            send(exchange, 404, "");
        else
            send(exchange, 200, Files.readString(file));
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
