// Stand-in for the app's HTTP server (which can't be had here): a small working replacement on 127.0.0.1.
package sscserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's HTTP server: it answers the app host (/app-server/app) and the IM host
 * (/im/mobile) on 127.0.0.1 with a free port, for the tests (started once per JVM by SscTestRunner)
 * and the start command. Tables live in memory, seeded from seed.json beside this class; every answer
 * is computed from them and the request. Handlers are split by area (AccountApi, ContentApi, DemandApi,
 * ApprovalApi, FocusApi, MessageApi); this class holds startup, routing, the envelope, paging, the
 * token check, form/multipart parsing and the file store.
 */
public class SscServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Random RANDOM = new Random();
    private static final Map<String, List<JsonObject>> TABLES = new HashMap<>();
    private static final Map<String, Blob> FILES = new HashMap<>();
    static final Map<String, String> TOKENS = new HashMap<>(); // token -> user id
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(1000);
    static JsonObject seed;
    /** http://127.0.0.1:PORT */
    static String base;
    private static HttpServer server;

    /** A refusal: answered with the failure envelope and this message. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final boolean auth;
        final boolean files;
        final Handler handler;

        Route(boolean auth, boolean files, Handler handler) {
            this.auth = auth;
            this.files = files;
            this.handler = handler;
        }
    }

    /** A stored file: served back as is. */
    static final class Blob {
        final String name;
        final byte[] data;

        Blob(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }

        String ext() {
            int i = name.lastIndexOf('.');
            return i < 0 ? "" : name.substring(i + 1).toLowerCase();
        }
    }

    /** One request: its params (query, form or multipart), uploaded files and signed-in user. */
    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, List<Blob>> files = new HashMap<>();
        JsonObject user;

        /** The param, trimmed; "" when absent (a null the client sent as "null" counts as absent). */
        String get(String key) {
            String v = params.get(key);
            return v == null || v.trim().equals("null") ? "" : v.trim();
        }

        String need(String key, String message) {
            if (get(key).isEmpty()) throw new Fail(message);
            return get(key);
        }

        int num(String key, int def) {
            try {
                return Integer.parseInt(get(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Blob file(String key) {
            List<Blob> l = files.get(key);
            return l == null || l.isEmpty() ? null : l.get(0);
        }

        String userId() {
            return str(user, "id");
        }
    }

    public static synchronized void ensureStarted() {
        if (server != null) return;
        try {
            try (InputStream in = SscServer.class.getResourceAsStream("seed.json")) {
                seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            JsonObject defaults = seed.getAsJsonObject("defaults");
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (!e.getValue().isJsonArray() || !e.getValue().getAsJsonArray().get(0).isJsonObject()) continue;
                List<JsonObject> rows = new ArrayList<>();
                JsonObject def = defaults.getAsJsonObject(e.getKey());
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    JsonObject row = el.getAsJsonObject().deepCopy();
                    if (def != null) {
                        for (Map.Entry<String, JsonElement> d : def.entrySet()) {
                            if (!row.has(d.getKey())) row.add(d.getKey(), d.getValue().deepCopy());
                        }
                    }
                    rows.add(row);
                }
                TABLES.put(e.getKey(), rows);
            }
            for (JsonObject f : table("files")) FILES.put(str(f, "id"), seedFile(f));
            AccountApi.register();
            ContentApi.register();
            DemandApi.register();
            ApprovalApi.register();
            FocusApi.register();
            MessageApi.register();
            file("/skApply/getById", r -> FILES.get(r.get("id")));
            file("/skApply/getAttachById", r -> FILES.get(r.get("id")));

            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/", SscServer::serve);
            s.setExecutor(Executors.newCachedThreadPool(run -> {
                Thread t = new Thread(run, "ssc-server");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread so the dispatcher thread it makes is a daemon too.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            server = s;
            base = "http://127.0.0.1:" + s.getAddress().getPort();
            System.setProperty("ssc.host", base + "/app-server/app");
            System.setProperty("ssc.imhost", base + "/im/mobile");
        } catch (Exception e) {
            throw new IllegalStateException("server stand-in did not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        System.out.println("ssc.host=" + System.getProperty("ssc.host"));
        System.out.println("ssc.imhost=" + System.getProperty("ssc.imhost"));
        Thread.currentThread().join();
    }

    /** A call answered with the envelope; auth: refused without a signed-in user. */
    static void on(String path, boolean auth, Handler handler) {
        ROUTES.put(path, new Route(auth, false, handler));
    }

    /** A file served as is, without requiring sign-in (downloads send no token; r.user is set when one is sent); null gives 404. */
    static void file(String path, Handler handler) {
        ROUTES.put(path, new Route(false, true, handler));
    }

    private static void serve(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            for (String prefix : new String[]{"/app-server/app", "/im/mobile"}) {
                if (path.startsWith(prefix)) path = path.substring(prefix.length());
            }
            Route route = ROUTES.get(path);
            if (route == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = parse(ex);
            Object out;
            synchronized (SscServer.class) {
                String token = ex.getRequestHeaders().getFirst("token");
                if (token == null || token.isEmpty()) token = r.get("token");
                r.user = find("users", TOKENS.get(token));
                if (route.auth && r.user == null) {
                    out = envelope(401, "请先登录", null);
                } else {
                    try {
                        out = route.handler.handle(r);
                        if (!route.files) out = envelope(0, "操作成功", out);
                    } catch (Fail f) {
                        out = envelope(1, f.getMessage(), null);
                    }
                }
            }
            if (out instanceof Blob) {
                Blob b = (Blob) out;
                ex.getResponseHeaders().add("Content-Disposition", "attachment; filename*=UTF-8''"
                        + java.net.URLEncoder.encode(b.name, "UTF-8").replace("+", "%20"));
                send(ex, 200, contentType(b.ext()), b.data);
            } else if (out == null) {
                send(ex, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                ex.close();
            }
        }
    }

    /** The one place the answer envelope (com.velroro.http.ResponseData) is built: code 0 = success. */
    static JsonObject envelope(int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) o.add("data", GSON.toJsonTree(data));
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String contentType(String ext) {
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "apk": return "application/vnd.android.package-archive";
            case "txt": return "text/plain; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    // ---- request parsing: query string, url-encoded form, multipart/form-data ----

    private static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        decodeForm(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
            body = bo.toByteArray();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (body.length > 0) {
            decodeForm(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void decodeForm(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    /** Splits the body at the boundary; text parts become params, parts with a filename files. */
    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        String sep = "--" + boundary;
        int at = all.indexOf(sep);
        while (at >= 0) {
            int start = at + sep.length();
            if (all.startsWith("--", start)) break;
            int next = all.indexOf("\r\n" + sep, start);
            if (next < 0) break;
            String part = all.substring(start + 2, next);
            int h = part.indexOf("\r\n\r\n");
            if (h >= 0) {
                String head = utf8(part.substring(0, h));
                String content = part.substring(h + 4);
                String name = headerValue(head, "name");
                String fileName = headerValue(head, "filename");
                if (fileName != null) {
                    r.files.computeIfAbsent(name, k -> new ArrayList<>())
                            .add(new Blob(fileName, content.getBytes(StandardCharsets.ISO_8859_1)));
                } else if (name != null) {
                    r.params.put(name, utf8(content));
                }
            }
            at = next + 2;
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static String headerValue(String head, String key) {
        int i = head.indexOf("; " + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 4;
        return head.substring(s, head.indexOf('"', s));
    }

    // ---- tables ----

    static List<JsonObject> table(String name) {
        return TABLES.computeIfAbsent(name, k -> new ArrayList<>());
    }

    static JsonObject find(String table, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JsonObject o : table(table)) if (id.equals(str(o, "id"))) return o;
        return null;
    }

    static JsonObject must(String table, String id) {
        JsonObject o = find(table, id);
        if (o == null) throw new Fail("数据不存在");
        return o;
    }

    /** The record of the table by its id, or through a task whose id is given (the task's taskSource). */
    static JsonObject resolve(String table, String id) {
        JsonObject o = find(table, id);
        if (o == null) o = find(table, str(find("tasks", id), "taskSource"));
        if (o == null) throw new Fail("数据不存在");
        return o;
    }

    static List<JsonObject> where(String table, Predicate<JsonObject> p) {
        return table(table).stream().filter(p).collect(Collectors.toList());
    }

    /** The rows of the page asked for: page counts from 1, limit defaults to 10. */
    static List<JsonObject> slice(Req r, List<JsonObject> rows) {
        int limit = Math.max(1, r.num("limit", 10));
        int from = Math.min(rows.size(), Math.max(0, (r.num("page", 1) - 1) * limit));
        return rows.subList(from, from + Math.min(limit, rows.size() - from));
    }

    /** page/limit paging into {count, list}: count is of all the rows. */
    static JsonObject page(Req r, List<JsonObject> rows) {
        JsonObject o = all(slice(r, rows));
        put(o, "count", rows.size());
        return o;
    }

    /** Every row as one page. */
    static JsonObject all(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        rows.forEach(o -> list.add(o.deepCopy()));
        return obj("count", rows.size(), "list", list);
    }

    static List<JsonObject> newestFirst(List<JsonObject> rows, String timeKey) {
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, timeKey)).reversed());
        return rows;
    }

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A JSON object from key/value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        o.add(key, v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
    }

    static String newId() {
        return String.valueOf(IDS.incrementAndGet());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static List<String> split(String s, String sep) {
        List<String> l = new ArrayList<>();
        for (String p : s.split(java.util.regex.Pattern.quote(sep))) if (!p.trim().isEmpty()) l.add(p.trim());
        return l;
    }

    // ---- tasks (approval list) ----

    /** toUsers: the ids (comma-separated) of the users the task is for; "" lists it to everyone. */
    static void addTask(String taskType, String typeName, String sourceId, String message, String sourcer, String deptName,
                        String toUsers) {
        table("tasks").add(0, obj("id", newId(), "taskType", taskType, "taskTypeName", typeName, "taskSource", sourceId,
                "taskSourcer", sourcer, "message", message, "createTime", now(), "createUser", sourcer, "deptName", deptName,
                "toUsers", toUsers, "status", "0"));
    }

    /** Marks the pending tasks of a record handled, so they leave the task list. */
    static void closeTasks(String sourceId, String taskType) {
        for (JsonObject t : table("tasks")) {
            if (sourceId.equals(str(t, "taskSource")) && taskType.equals(str(t, "taskType"))) put(t, "status", "1");
        }
    }

    // ---- file store ----

    /** Stores an upload; returns its id, served back by /skApply/getById and /skApply/getAttachById. */
    static String store(Blob b) {
        if (b == null) return "";
        String id = newId();
        FILES.put(id, b);
        table("files").add(obj("id", id, "name", b.name));
        return id;
    }

    /** AttachInfo of a stored file, or null. */
    static JsonObject attach(String id) {
        Blob b = FILES.get(id);
        if (b == null) return null;
        String ext = b.ext();
        boolean voice = ext.equals("spx") || ext.equals("amr") || ext.equals("pcm");
        String type = ext.matches("png|jpg|jpeg|gif") ? "image" : voice ? "voice" : "file";
        return obj("id", id, "upload_id", id, "name", b.name, "file_name", b.name, "extension", ext, "type", type,
                "size", b.data.length, "length", voice ? b.data.length / 16000 : 0, "uri", "/skApply/getAttachById?id=" + id);
    }

    static JsonArray attachs(Iterable<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) {
            JsonObject o = attach(id);
            if (o != null) a.add(o);
        }
        return a;
    }

    /** A seed file: a resource beside this class, a text, or a voice note (raw 16-bit PCM, 8 kHz mono). */
    private static Blob seedFile(JsonObject f) throws Exception {
        String name = str(f, "name");
        if (f.has("res")) {
            try (InputStream in = SscServer.class.getResourceAsStream(str(f, "res"))) {
                return new Blob(name, in.readAllBytes());
            }
        }
        if (f.has("voice")) {
            byte[] pcm = new byte[16000 * num(f, "voice")];
            for (int i = 0; i < pcm.length / 2; i++) {
                short v = (short) (Math.sin(2 * Math.PI * 440 * i / 8000.0) * 8000);
                pcm[2 * i] = (byte) v;
                pcm[2 * i + 1] = (byte) (v >> 8);
            }
            return new Blob(name, pcm);
        }
        return new Blob(name, str(f, "text").getBytes(StandardCharsets.UTF_8));
    }
}
