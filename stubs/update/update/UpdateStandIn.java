// Stands in for the app's update server, the host updates.example that HomeActivity's version check
// asks (build/netns/setup.sh makes that name this machine inside scp-app): on 127.0.0.1:443, on the
// JDK's HTTPS server in the caller's JVM, with the key and certificate for that name that the trust
// store build/netns/bin/java gives the JVM holds, it serves /smartapp/output.json, a list whose
// first entry names the release it was given (apkInfo.versionCode, apkInfo.versionName) and the
// path of its apk, and serves that apk (a placeholder body) at /smartapp/<path>; anything else is
// 404.
package update;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class UpdateStandIn {
    private final HttpsServer server;
    private final int versionCode;
    private final String versionName;
    private final AtomicInteger checks = new AtomicInteger();

    private UpdateStandIn(int versionCode, String versionName) throws IOException, GeneralSecurityException {
        this.versionCode = versionCode;
        this.versionName = versionName;
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/smartapp/", this::handle);
        server.start();
    }

    /** Serves the release versionCode / versionName until stop(). */
    public static UpdateStandIn start(int versionCode, String versionName) throws IOException, GeneralSecurityException {
        return new UpdateStandIn(versionCode, versionName);
    }

    /** How many version checks it has answered. */
    public int checks() {
        return checks.get();
    }

    public void stop() {
        server.stop(0);
    }

    private String apk() {
        return "app-" + versionName + ".apk";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if (path.equals("/smartapp/output.json")) {
            Map<String, Object> apkInfo = new LinkedHashMap<>();
            apkInfo.put("versionCode", versionCode);
            apkInfo.put("versionName", versionName);
            apkInfo.put("outputFile", apk());
            Map<String, Object> output = new LinkedHashMap<>();
            output.put("apkInfo", apkInfo);
            output.put("path", apk());
            body = JSON.toJSONString(Collections.singletonList(output)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        } else if (path.equals("/smartapp/" + apk())) {
            body = ("apk " + versionName + " " + versionCode).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        } else {
            body = null;
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
        if (path.endsWith("/output.json")) {
            checks.incrementAndGet();
        }
    }
}
