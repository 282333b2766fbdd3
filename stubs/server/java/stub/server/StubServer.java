// Stands in for the app's backend (the server at Network.RELEASE, which can't be had): a small HTTP server on
// 127.0.0.1 that answers every path of com.velbevo.core.app.http.v2.Url from the data in stubs/server/data.json.
// POST with a JSON body (multipart for word/upload), HTTP 200 always, envelopes {code,msg[,data]}; GET
// /files/<name> serves the placeholder images and the uploaded files.
// Start: mvn -q test-compile exec:java@stub-server [-Dstub.port=8090]; tests: StubServer.start() ... stop().
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

public final class StubServer {
    /** the data, changed by the requests (tests may read and change it, e.g. data.appVersion.versionNumber) */
    public final StubData data;
    /** live tokens -> username */
    public final Map<String, String> tokens = new HashMap<>();
    /** username -> ids of the alarms the user has viewed (updateViewTime) */
    public final Map<String, Set<String>> viewed = new HashMap<>();
    /** username -> push registration id */
    public final Map<String, String> registrationIds = new HashMap<>();
    /** files served under /files/: the placeholders named in the data and the uploads */
    public final Map<String, byte[]> files = new HashMap<>();
    /** every request handled, as "path body" (upload bodies as "path <file name>") */
    public final List<String> requests = new CopyOnWriteArrayList<>();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final String base;
    private final StubApi api = new StubApi(this);

    private StubServer(int port, Path dataFile) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        data = StubData.load(dataFile, base, files);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Starts a server on a free port with the default data file. */
    public static StubServer start() throws IOException {
        return start(0, Paths.get(System.getProperty("stub.server.data", "stubs/server/data.json")));
    }

    /** Starts a server on port (0 = a free one) with the data in dataFile. */
    public static StubServer start(int port, Path dataFile) throws IOException {
        StubServer server = new StubServer(port, dataFile);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>", the value for the app's domain setting */
    public String url() {
        return base;
    }

    /** A live token for username, as login would give. */
    public synchronized String issueToken(String username) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, username);
        return token;
    }

    public synchronized StubData.Alarm alarm(String id) {
        for (StubData.Alarm a : data.alarms) if (a.id.equals(id)) return a;
        return null;
    }

    /** The records of an alarm as queryAlarmEvent {id} gives them. */
    public synchronized List<StubData.Record> records(String id) {
        StubData.Alarm a = alarm(id);
        return a == null ? new ArrayList<>() : api.records(a);
    }

    public synchronized List<String> collects(String username) {
        return data.collects.computeIfAbsent(username, k -> new ArrayList<>());
    }

    synchronized Set<String> viewedBy(String username) {
        return viewed.computeIfAbsent(username, k -> new HashSet<>());
    }

    /** Stores a file, returns its URL. */
    synchronized String store(String name, byte[] bytes) {
        files.put(name, bytes);
        return base + "/files/" + name;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path.substring("/files/".length()));
                }
                ex.getResponseHeaders().set("Content-Type", contentType(path));
                send(ex, file == null ? 404 : 200, file == null ? new byte[0] : file);
                return;
            }
            path = path.startsWith("/") ? path.substring(1) : path;
            JsonObject answer;
            synchronized (this) {
                answer = answer(path, ex.getRequestHeaders().getFirst("token"),
                        ex.getRequestHeaders().getFirst("Content-Type"), body);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, 200, StubApi.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, String token, String contentType, byte[] body) {
        if (!StubApi.PATHS.contains(path)) {
            requests.add(path + " " + new String(body, StandardCharsets.UTF_8));
            return StubApi.resp(404, "接口不存在: " + path);
        }
        StubData.User user = null;
        String username = token == null ? null : tokens.get(token);
        for (StubData.User u : data.users) if (u.username.equals(username)) user = u;
        if (path.equals("word/upload")) {
            Multipart.Part part = Multipart.file(contentType, body);
            requests.add(path + " " + (part == null ? "" : part.filename));
            if (user == null) return StubApi.resp(401, "登录已失效，请重新登录");
            return part == null ? StubApi.resp(400, "") : StubApi.resp(200, store(api.uploadName(part.filename), part.bytes));
        }
        String text = new String(body, StandardCharsets.UTF_8);
        requests.add(path + " " + text);
        if (user == null && !path.equals("login")) return StubApi.resp(401, "登录已失效，请重新登录");
        JsonObject json;
        try {
            JsonElement e = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            if (!e.isJsonObject()) return StubApi.resp(400, "请求体不是JSON对象");
            json = e.getAsJsonObject();
        } catch (RuntimeException e) {
            return StubApi.resp(400, "请求体不是JSON");
        }
        try {
            return api.call(path, json, user);
        } catch (RuntimeException e) {
            return StubApi.resp(500, "服务器错误: " + e);
        }
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    /** The one part named "file" of a multipart/form-data body. */
    static final class Multipart {
        static final class Part {
            String filename;
            byte[] bytes;
        }

        static Part file(String contentType, byte[] body) {
            int b = contentType == null ? -1 : contentType.indexOf("boundary=");
            if (b < 0) return null;
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
            String s = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
            for (String chunk : s.split(java.util.regex.Pattern.quote(boundary))) {
                int head = chunk.indexOf("\r\n\r\n");
                if (head < 0) continue;
                String headers = chunk.substring(0, head);
                if (!headers.contains("name=\"file\"")) continue;
                Part p = new Part();
                int f = headers.indexOf("filename=\"");
                p.filename = f < 0 ? "file" : new String(headers.substring(f + 10, headers.indexOf('"', f + 10))
                        .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String content = chunk.substring(head + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                p.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                return p;
            }
            return null;
        }
    }

    /** args: [port (default: system property stub.port, else 8090)] [data file (default stubs/server/data.json)] */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8090);
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json");
        StubServer server = start(port, file);
        StringBuilder accounts = new StringBuilder();
        for (StubData.User u : server.data.users) accounts.append(' ').append(u.username).append('/').append(u.password);
        System.out.println("Backend stand-in at " + server.url() + " (set the app's domain to it); accounts:" + accounts);
        Thread.currentThread().join();
    }
}
