// Stand-in for the app's own server (the ".../cmd/" interfaces on the *.example hosts, which can't
// be had): a small HTTP server on 127.0.0.1 that answers each call from a folder of JSON files that
// the one who runs it writes. Not part of the app; the app reaches it only when the system
// property "norsalia.server" names it (see net.OkHttpUtils).
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's server, answered from a folder:
 * <ul>
 * <li>a call, {@code POST} of the JSON request envelope that OkHttpUtils sends to an interface
 * address (module in "modular", method in "requestname", params in "param"), is answered with the
 * bytes of {@code <folder>/<module>.<method>.json} as they are, or with HTTP 404 when there is no
 * such file (the app then shows its network-error path);</li>
 * <li>{@code POST /upload} (the multipart part "file" of OkHttpUtils.doFile) is stored as
 * {@code <folder>/uploads/<n>-<name>} and answered with its address as plain text, the reply
 * the doFile callers take as the file's URL; {@code GET /uploads/<name>} serves it back.</li>
 * </ul>
 * Every call it receives (module, method, params) is kept in memory ({@link #calls()}) and written
 * as one line to {@code <folder>/calls.log} ({@code module.method {params as JSON}}), which is
 * emptied when the server starts.
 * <p>
 * Start: {@code StandInServer server = StandInServer.start(folder, 0);
 * System.setProperty("norsalia.server", server.address());} ... {@code server.stop();}
 * From a shell: {@code java server.StandInServer <folder> [port]}.
 */
public final class StandInServer {

    /** One call the server received. Uploads are recorded as module "upload", method "file". */
    public static final class Call {
        public final String module;
        public final String method;
        /** The "param" object that came with the call. */
        public final Map<String, Object> params;

        Call(String module, String method, Map<String, Object> params) {
            this.module = module;
            this.method = method;
            this.params = Collections.unmodifiableMap(params);
        }

        @Override
        public String toString() {
            return module + "." + method + " " + JSON.toJSONString(params);
        }
    }

    private final File folder;
    private final File log;
    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Call> calls = Collections.synchronizedList(new ArrayList<Call>());
    private final AtomicInteger uploads = new AtomicInteger();

    private StandInServer(File folder, int port) throws IOException {
        this.folder = folder.getAbsoluteFile();
        this.log = new File(this.folder, "calls.log");
        Files.write(log.toPath(), new byte[0]);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "stand-in-server");
                thread.setDaemon(true);
                return thread;
            }
        });
        http.setExecutor(executor);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } catch (RuntimeException e) {
                    send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                } finally {
                    exchange.close();
                }
            }
        });
        http.start();
    }

    /**
     * Starts a server on 127.0.0.1 that answers from the folder; port 0 takes any free port.
     */
    public static StandInServer start(File folder, int port) throws IOException {
        if (!folder.isDirectory()) {
            throw new IOException("No data folder: " + folder);
        }
        return new StandInServer(folder, port);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the system property "norsalia.server", e.g. "http://127.0.0.1:8765". */
    public String address() {
        return "http://127.0.0.1:" + port();
    }

    /** Every call received so far, oldest first. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/uploads/")) {
            File file = new File(new File(folder, "uploads"), new File(path.substring("/uploads/".length())).getName());
            if (file.isFile()) {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
            return;
        }
        if ("/upload".equals(path)) {
            upload(exchange, body);
            return;
        }
        JSONObject envelope = envelope(body);
        String module = envelope == null ? null : envelope.getString("modular");
        String method = envelope == null ? null : envelope.getString("requestname");
        if (module == null || module.isEmpty() || method == null || method.isEmpty()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        if (envelope.get("param") instanceof Map) {
            params.putAll(envelope.getJSONObject("param"));
        }
        record(new Call(module, method, params));
        File answer = new File(folder, module + "." + method + ".json");
        if (answer.isFile()) {
            send(exchange, 200, "application/json; charset=utf-8", Files.readAllBytes(answer.toPath()));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private void upload(HttpExchange exchange, byte[] body) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = contentType == null ? null : parameter(contentType, "boundary");
        byte[] data = null;
        String name = null;
        if (boundary != null) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start + delimiter.length);
                if (headersEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                if (headers.contains("name=\"file\"")) {
                    name = parameter(headers, "filename");
                    data = new byte[next - headersEnd - 4];
                    System.arraycopy(body, headersEnd + 4, data, 0, data.length);
                    break;
                }
                start = next + 2;
            }
        }
        if (data == null) {
            record(new Call("upload", "file", new LinkedHashMap<String, Object>()));
            send(exchange, 400, "text/plain", new byte[0]);
            return;
        }
        String safeName = (name == null || name.isEmpty() ? "file" : new File(name).getName()).replaceAll("[^A-Za-z0-9._-]", "_");
        String storedName = uploads.incrementAndGet() + "-" + safeName;
        File dir = new File(folder, "uploads");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, storedName))) {
            out.write(data);
        }
        String url = address() + "/uploads/" + storedName;
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("file", name);
        params.put("size", data.length);
        params.put("url", url);
        record(new Call("upload", "file", params));
        send(exchange, 200, "text/plain; charset=utf-8", url.getBytes(StandardCharsets.UTF_8));
    }

    private void record(Call call) throws IOException {
        synchronized (calls) {
            calls.add(call);
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(log, true), StandardCharsets.UTF_8)) {
                writer.write(call + "\n");
            }
        }
    }

    /** The JSON object of a call's body, or null when the body is not one. */
    private static JSONObject envelope(byte[] body) {
        try {
            Object parsed = JSON.parse(new String(body, StandardCharsets.UTF_8), Feature.OrderedField);
            return parsed instanceof JSONObject ? (JSONObject) parsed : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The value of name=value or name="value" in a header. */
    private static String parameter(String header, String name) {
        for (String part : header.split("[;\r\n]")) {
            String trimmed = part.trim();
            if (trimmed.startsWith(name + "=")) {
                String value = trimmed.substring(name.length() + 1);
                return value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2
                        ? value.substring(1, value.length() - 1) : value;
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) > 0) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * {@code java server.StandInServer <folder> [port]}: serves the folder until the process ends.
     */
    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: java server.StandInServer <data folder> [port]");
            System.exit(2);
        }
        StandInServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Stand-in server on " + server.address() + " answering from " + server.folder
                + " (set -Dnorsalia.server=" + server.address() + ")");
        Thread.currentThread().join();
    }
}
