// Stand-in for the app's API hosts (sportshub.example, streamhub.example, api.streams.example),
// which can't be had here. It answers the six calls of api.MyApi from the tables of a JSON data
// file, and serves the files of the folder media/ beside that file (streams, ad videos, the
// update). It listens with TLS on 127.0.0.1:443; the JVM reaches it through the hosts file
// stubs/hosts and trusts the certificate made at start, written to the trust store that
// javax.net.ssl.trustStore names (see the surefire argLine in pom.xml).
package stubserver;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import okio.Buffer;

import static org.robolectric.Shadows.shadowOf;

public final class ApiServer {

    private static final String[] HOSTS = {"sportshub.example", "streamhub.example", "api.streams.example", "localhost"};

    private static HeldCertificate held;
    private static MockWebServer server;
    private static volatile File dataFile;

    private ApiServer() {
    }

    /**
     * Starts the server once, on 127.0.0.1:443, answering from dataFile from now on; the requests
     * received before are forgotten.
     */
    public static synchronized void start(String dataFile) throws IOException, GeneralSecurityException, InterruptedException {
        ApiServer.dataFile = new File(dataFile);
        if (server != null) {
            while (server.takeRequest(0, TimeUnit.MILLISECONDS) != null) {
                // forgotten
            }
            return;
        }
        if (held == null) {
            // the first start in this JVM; one certificate, as the JVM keeps the trust store that it first reads
            HeldCertificate.Builder certificate = new HeldCertificate.Builder().commonName(HOSTS[0]);
            for (String host : HOSTS) {
                certificate.addSubjectAlternativeName(host);
            }
            held = certificate.build();
            trust(held);
            useMainThreadCallbacks();
        }
        MockWebServer started = new MockWebServer();
        started.useHttps(new HandshakeCertificates.Builder().heldCertificate(held).build().sslSocketFactory(), false);
        started.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        started.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request.getRequestUrl());
            }
        });
        started.start(InetAddress.getByName("127.0.0.1"), 443);
        server = started;
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.shutdown();
            server = null;
        }
    }

    /** Waits up to ten seconds for a request to path, as the server received it. */
    public static RecordedRequest awaitRequest(String path) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        while (System.nanoTime() < end) {
            RecordedRequest request = server.takeRequest(100, TimeUnit.MILLISECONDS);
            if (request != null && request.getRequestUrl().encodedPath().equals(path)) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /** Runs the app's main looper until done holds, as a device would while the answer comes. */
    public static void awaitMain(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20);
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static MockResponse answer(HttpUrl url) {
        try {
            String path = url.encodedPath();
            if (!path.startsWith("/api/")) {
                File file = new File(new File(dataFile.getAbsoluteFile().getParentFile(), "media"), url.pathSegments().get(url.pathSize() - 1));
                return file.isFile() ? new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath()))) : new MockResponse().setResponseCode(404);
            }
            // getchannelsearch.php searches the channel table; each other call reads the table it names
            String table = path.substring("/api/get".length(), path.length() - ".php".length()).replace("search", "");
            JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
            if (!data.has(table)) {
                return new MockResponse().setResponseCode(404);
            }
            String parent = url.queryParameter("parent");
            String search = url.queryParameter("search");
            JsonArray rows = new JsonArray();
            for (JsonElement row : data.getAsJsonArray(table)) {
                JsonObject fields = row.getAsJsonObject();
                if (parent != null && !(fields.has("parent") && parent.equals(fields.get("parent").getAsString()))) {
                    continue;
                }
                if (search != null && !fields.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) {
                    continue;
                }
                rows.add(fields);
            }
            return new MockResponse().setHeader("Content-Type", "application/json").setBody(rows.toString());
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(e.toString());
        }
    }

    private static void trust(HeldCertificate held) throws IOException, GeneralSecurityException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("stub-api", held.certificate());
        File file = new File(System.getProperty("javax.net.ssl.trustStore"));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, System.getProperty("javax.net.ssl.trustStorePassword").toCharArray());
        }
    }

    // Retrofit delivers its callbacks on the main looper, as on a device, only when it finds the VM
    // to be Dalvik when its Platform class loads; otherwise they run on OkHttp's threads.
    private static void useMainThreadCallbacks() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, ApiServer.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
