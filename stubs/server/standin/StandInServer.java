/*
 * Stand-in for the institute's back-end, which can't be had here: the portal servers behind
 * https://central.portal.example, https://main.portal.example and https://<institute>.portal.example.
 * A plain JDK HttpsServer with TLS on 127.0.0.1:443; the app reaches it through the JVM settings
 * -Djdk.net.hosts.file=stubs/hosts and -Djavax.net.ssl.trustStore=stubs/truststore.p12 (the host
 * names in the app's code stay as they are). Every call posts the form field "data" that
 * Utils.getRequestDataString makes (URL-safe base64 of {controller, method, data, ACCESS_TOKEN,
 * clientId}); the answer is computed from that request and the data in Store. The same server
 * stands in for the content store https://content-store.example (its /deploy/ files, see Solutions).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandInServer {

    /** One server call: controller/method of the envelope to the JSON answer. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** The decoded envelope, with the institute and the signed-in student it names. */
    public static class Request {
        public String controller, method, token, clientId;
        public JsonObject data;
        public JsonObject institute, student;
    }

    static final File DIR = new File(System.getProperty("standin.dir", "stubs"));
    static final Map<String, Handler> HANDLERS = new HashMap<>();
    private static HttpsServer server;

    static {
        Auth.register(HANDLERS);
        Tests.register(HANDLERS);
        Documents.register(HANDLERS);
        Registration.register(HANDLERS);
        Profile.register(HANDLERS);
        Packages.register(HANDLERS);
        Reports.register(HANDLERS);
        Solutions.register(HANDLERS);
        Bookmarks.register(HANDLERS);
        Attempts.register(HANDLERS);
    }

    public static void main(String[] args) throws Exception {
        start();
    }

    /** Starts the server once per JVM; a port already taken means it is running. */
    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        Store.load();
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(DIR, "keystore.p12"))) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "changeit".toCharArray());
        ssl.init(kmf.getKeyManagers(), null, null);
        // The JDK's TLS engine sets up its curves once, and can't while Robolectric's Conscrypt is the
        // first security provider: set them up now, before a test installs it.
        ssl.createSSLEngine();
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        } catch (BindException e) {
            System.out.println("stand-in server: port 443 is taken, assuming it is already running");
            return;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "stand-in server");
            thread.setDaemon(true);
            return thread;
        }));
        server.createContext("/api", StandInServer::api);
        server.createContext("/files/", Documents::file);
        server.createContext("/photos/", Profile::photo);
        server.createContext("/payment/", Packages::payment);
        server.createContext("/deploy/", Solutions::contentStore);
        server.createContext("/certificate/", Tests::certificate);
        server.start();
    }

    /** Back to the seed data, as at start. */
    public static synchronized void reset() throws Exception {
        Store.load();
    }

    private static void api(HttpExchange exchange) {
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            String envelope = "";
            for (String pair : body.split("&")) {
                if (pair.startsWith("data=")) {
                    envelope = URLDecoder.decode(pair.substring(5), "UTF-8");
                }
            }
            Object answer = answer(envelope);
            send(exchange, 200, "application/json", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Object answer(String envelope) throws Exception {
        JsonObject json = Json.parse(
                new String(Base64.getUrlDecoder().decode(envelope), StandardCharsets.UTF_8)).getAsJsonObject();
        Request request = new Request();
        request.controller = Json.str(json, "controller");
        request.method = Json.str(json, "method");
        request.token = Json.str(json, "ACCESS_TOKEN");
        request.clientId = Json.str(json, "clientId");
        request.institute = Store.instituteById(request.clientId);
        request.student = Store.studentByToken(request.token);
        try {
            request.data = Json.parse(Json.str(json, "data")).getAsJsonObject();
        } catch (RuntimeException e) {
            return Json.result("error", "Invalid request data");
        }
        Handler handler = HANDLERS.get(request.controller + "/" + request.method);
        if (handler == null) {
            return Json.result("error", "Unknown call " + request.controller + "/" + request.method);
        }
        synchronized (Store.class) {
            return handler.handle(request);
        }
    }

    static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) {
        try {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
