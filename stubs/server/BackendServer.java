/*
 * Stands in for the app's backend server (the host behind ApiService and VoiceApi): a small HTTP
 * server on 127.0.0.1 that answers the app's endpoints from a seed file and what the app uploads.
 * Start it from a test with BackendServer.start(0), or from the command line:
 *   java -cp <classes + Gson> server.BackendServer [port]      (port also from -Dqs.server.port)
 * The app reaches it when the system property "qs.server" holds its address (see url()).
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;

    private BackendServer(HttpServer http, ExecutorService pool, Backend backend) {
        this.http = http;
        this.pool = pool;
        this.backend = backend;
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. The seed comes from /server/seed.json. */
    public static BackendServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String url = "http://127.0.0.1:" + http.getAddress().getPort();
        String seedFile = System.getProperty("qs.server.seed");
        InputStream seed = seedFile != null ? new java.io.FileInputStream(seedFile)
                : BackendServer.class.getResourceAsStream("/server/seed.json");
        Backend backend;
        try {
            backend = new Backend(url, new JsonParser().parse(new String(readAll(seed), StandardCharsets.UTF_8)).getAsJsonObject());
        } finally {
            seed.close();
        }
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        BackendServer server = new BackendServer(http, pool, backend);
        http.createContext("/", server::exchange);
        http.setExecutor(pool);
        http.start();
        return server;
    }

    /** The address the app is pointed at, e.g. http://127.0.0.1:8081 (no trailing slash). */
    public String url() {
        return backend.base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app has sent under one name, "feedback" or "usage", as JSON (for checks). */
    public String received(String name) {
        synchronized (backend) {
            return String.valueOf("usage".equals(name) ? backend.usage : backend.feedback);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("qs.server.port", "8081"));
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.url());
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.path = ex.getRequestURI().getPath();
            r.query = parseQuery(ex.getRequestURI().getRawQuery());
            r.authorization = ex.getRequestHeaders().getFirst("Authorization");
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.body = readAll(ex.getRequestBody());
            Object result;
            synchronized (backend) {
                result = backend.serve(r);
            }
            if (result instanceof Reply) {
                Reply reply = (Reply) result;
                send(ex, reply.status, reply.type, reply.body);
            } else {
                send(ex, 200, "application/json;charset=UTF-8", result.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            JsonObject error = Backend.envelope(false, String.valueOf(e), 500);
            send(ex, 500, "application/json;charset=UTF-8", error.toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                query.put(key.toLowerCase(Locale.ROOT), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return query;
    }

    /** A non-JSON answer: status, content type and bytes. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** One request: query keys are lower-cased; the signed-in account is set after the token check. */
    static final class Req {
        String method;
        String path;
        String authorization;
        String contentType;
        Map<String, String> query;
        byte[] body;
        JsonObject user;

        String q(String name) {
            String v = query.get(name.toLowerCase(Locale.ROOT));
            return v == null ? "" : v;
        }

        long ql(String name) {
            String v = q(name);
            return v.isEmpty() || "null".equals(v) ? 0 : Long.parseLong(v);
        }

        JsonObject json() {
            JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** Multipart form parts, split on the delimiter that opens the body. */
        List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            String text = new String(body, StandardCharsets.ISO_8859_1);
            int lineEnd = text.indexOf("\r\n");
            if (!text.startsWith("--") || lineEnd < 0) {
                return parts;
            }
            String delimiter = "\r\n" + text.substring(0, lineEnd);
            int start = lineEnd + 2;
            for (int next; (next = text.indexOf(delimiter, start)) >= 0; start = next + delimiter.length() + 2) {
                String chunk = text.substring(start, next);
                int split = chunk.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = new String(chunk.substring(0, split).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                Part part = new Part();
                part.name = headerParam(headers, "name");
                part.filename = headerParam(headers, "filename");
                part.data = chunk.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
                parts.add(part);
            }
            return parts;
        }

        private static String headerParam(String headers, String key) {
            int at = headers.indexOf("; " + key + "=\"");
            if (at < 0) {
                return "";
            }
            int from = at + key.length() + 4;
            return headers.substring(from, headers.indexOf('"', from));
        }
    }

    static final class Part {
        String name;
        String filename;
        byte[] data;
    }
}
