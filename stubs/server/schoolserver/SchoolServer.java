// Stand-in for the school's two servers (not served here): the REST API with its OAuth token endpoint
// on 127.0.0.1:7080 and the old ASMX service with its uploaded files and pages on 127.0.0.1:7094.
// State lives in memory (data), loaded from school-data.json beside this file, with the placeholder
// files that it names in files/ beside it; the *Api classes register the endpoints, answering from
// that state and changing it where the call does.
package schoolserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Stream;

public class SchoolServer {

    public static final int API_PORT = 7080;
    public static final int FILE_PORT = 7094;
    public static final String ASMX = "/service/appParent.asmx/";
    public static final String DATA_FILE = "stubs/server/school-data.json";
    /** The files that the data names, served on FILE_PORT under their paths inside it (e.g. /Upload/Banner/1.jpg). */
    public static final String FILES_DIR = "stubs/server/files";
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    public interface Handler {
        Reply handle(Req r) throws Exception;
    }

    /** A request: query, form and multipart fields in params (names case-insensitive, as ASP.NET binds them). */
    public static final class Req {
        public final String path;
        public final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public final Map<String, Upload> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        public String body = "";
        /** The bearer token's user (a row of "users"); null on routes without a token. */
        public JSONObject user;

        Req(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        public JSONObject json() {
            return JSON.parseObject(body);
        }
    }

    public static final class Upload {
        public final String filename;
        public final byte[] bytes;

        Upload(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static final class Route {
        final Handler handler;
        final boolean token;

        Route(Handler handler, boolean token) {
            this.handler = handler;
            this.token = token;
        }
    }

    private static SchoolServer running;

    /** The whole state: see school-data.json ("users", "schools", "classes", "teachers", "students", ...). */
    public final JSONObject data;
    /** Uploaded and generated files served on FILE_PORT by path (e.g. /Upload/Image/x.jpg). */
    public final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final List<HttpServer> servers = new ArrayList<>();

    public SchoolServer(JSONObject data) {
        this.data = data;
        UserApi.register(this);
        IndexApi.register(this);
        OtherApi.register(this);
        LegacyApi.register(this);
        HomeApi.register(this);
        MeApi.register(this);
        FamilyApi.register(this);
        ChatApi.register(this);
        VoiceApi.register(this);
        NoticeApi.register(this);
    }

    /** Starts a server on both ports with this data, stopping the one running before. */
    public static synchronized SchoolServer start(JSONObject data) throws IOException {
        if (running != null) {
            running.stop();
        }
        SchoolServer server = new SchoolServer(data);
        Path folder = Paths.get(FILES_DIR);
        try (Stream<Path> shipped = Files.walk(folder)) {
            for (Path f : (Iterable<Path>) shipped.filter(Files::isRegularFile)::iterator) {
                server.files.put("/" + folder.relativize(f).toString().replace('\\', '/'), Files.readAllBytes(f));
            }
        }
        server.listen(API_PORT);
        server.listen(FILE_PORT);
        running = server;
        return server;
    }

    /** Reads a data file; null reads DATA_FILE (relative to the project folder). */
    public static JSONObject load(String path) throws IOException {
        byte[] text = Files.readAllBytes(Paths.get(path != null ? path : DATA_FILE));
        return JSON.parseObject(new String(text, StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws IOException {
        start(load(args.length > 0 ? args[0] : null));
        System.out.println("School server stand-in on ports " + API_PORT + " and " + FILE_PORT);
    }

    public void stop() {
        for (HttpServer s : servers) {
            s.stop(0);
        }
        servers.clear();
        synchronized (SchoolServer.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    private void listen(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", ex -> serve(port, ex));
        s.start();
        servers.add(s);
    }

    // ---- registration ----

    /** A REST endpoint on API_PORT that needs "Authorization: Bearer <token>". */
    public void api(String path, Handler h) {
        routes.put(API_PORT + path.toLowerCase(), new Route(h, true));
    }

    /** An endpoint without a token on either port (the token endpoint, pages). */
    public void open(int port, String path, Handler h) {
        routes.put(port + path.toLowerCase(), new Route(h, false));
    }

    /** A method of the old service: POST /service/appParent.asmx/<method> on FILE_PORT. */
    public void asmx(String method, Handler h) {
        open(FILE_PORT, ASMX + method, h);
    }

    // ---- tokens ----

    /** Issues a bearer token for a user (the token endpoint; tests may log a user in directly). */
    public synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    // ---- state helpers ----

    /** A list of rows of the state, created empty when the data has none. */
    public JSONArray table(String name) {
        JSONArray t = data.getJSONArray(name);
        if (t == null) {
            t = new JSONArray();
            data.put(name, t);
        }
        return t;
    }

    /** All the rows of a table. */
    public List<JSONObject> all(String table) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < table(table).size(); i++) {
            out.add(table(table).getJSONObject(i));
        }
        return out;
    }

    /** The rows of a table whose key holds the value (compared as text). */
    public List<JSONObject> rows(String table, String key, Object value) {
        List<JSONObject> out = all(table);
        out.removeIf(row -> !String.valueOf(row.get(key)).equals(String.valueOf(value)));
        return out;
    }

    /** The first row of a table whose key holds the value, or null. */
    public JSONObject row(String table, String key, Object value) {
        List<JSONObject> found = rows(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The rows of a table that one of the students sees (of those whose key holds the value, when
     * it is given), newest first by the time field when it is given. */
    public List<JSONObject> seen(String table, List<JSONObject> students, String key, String value, String time) {
        List<JSONObject> out = all(table);
        out.removeIf(row -> value != null && !value.equals(row.getString(key)) || students.stream().noneMatch(k -> sees(row, k)));
        return time == null ? out : newest(out, time);
    }

    /** The teachers of a class. */
    public List<JSONObject> teachers(String classId) {
        List<JSONObject> out = all("teachers");
        out.removeIf(t -> !t.getJSONArray("classIds").contains(classId));
        return out;
    }

    /** The next free numeric id of a table (by its "id" field). */
    public String newId(String table) {
        return newId(table, "id");
    }

    public String newId(String table, String key) {
        long max = 0;
        for (JSONObject row : all(table)) {
            max = Math.max(max, row.getLongValue(key));
        }
        return String.valueOf(max + 1);
    }

    /** Keeps an upload under a new name in a folder of FILE_PORT; answers its path. */
    public String store(String folder, String ext, byte[] bytes) {
        String path = folder + System.nanoTime() + ext;
        files.put(path, bytes);
        return path;
    }

    public String setting(String key) {
        JSONObject settings = data.getJSONObject("settings");
        return settings == null ? null : settings.getString(key);
    }

    /** The address of FILE_PORT that the app is given (setting fileHost). */
    public String host() {
        return setting("fileHost");
    }

    // ---- row helpers ----

    /** A row is the student's (studentid), or its school's (schoolId) for all classes or the student's (classId). */
    public static boolean sees(JSONObject row, JSONObject student) {
        String id = row.getString("studentid"), school = row.getString("schoolId"), cls = row.getString("classId");
        return id != null ? id.equals(student.getString("id")) : (school == null || school.equals(student.getString("sid")))
                && (cls == null || cls.isEmpty() || cls.equals(student.getString("classId")));
    }

    public static List<String> ids(List<JSONObject> rows) {
        List<String> out = new ArrayList<>();
        rows.forEach(row -> out.add(row.getString("id")));
        return out;
    }

    /** "1" when one of the students has read the row (its "readBy"), else "0". */
    public static String read(JSONObject row, Collection<String> students) {
        JSONArray by = row.getJSONArray("readBy");
        return by != null && students.stream().anyMatch(by::contains) ? "1" : "0";
    }

    public static void markRead(JSONObject row, Collection<String> students) {
        if (row.getJSONArray("readBy") == null) {
            row.put("readBy", new JSONArray());
        }
        for (String id : students) {
            if (!row.getJSONArray("readBy").contains(id)) {
                row.getJSONArray("readBy").add(id);
            }
        }
    }

    /** One more view of the row (its "readNum"). */
    public static void countView(JSONObject row) {
        row.put("readNum", String.valueOf(row.getIntValue("readNum") + 1));
    }

    /** The rows sorted newest first by a time field (seconds). */
    public static List<JSONObject> newest(List<JSONObject> rows, String time) {
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(time)).reversed());
        return rows;
    }

    /** count rows from index from on. */
    public static <T> List<T> slice(List<T> rows, int from, int count) {
        int start = Math.min(rows.size(), from);
        return rows.subList(start, Math.min(rows.size(), start + count));
    }

    /** A page of rows newest first: the first count ones, with isbefore 1 only those before addtime. */
    public static List<JSONObject> before(List<JSONObject> rows, Req r, String time) {
        if ("1".equals(r.param("isbefore"))) {
            rows.removeIf(row -> row.getLongValue(time) >= Long.parseLong(r.param("addtime")));
        }
        return slice(rows, 0, Integer.parseInt(r.param("count")));
    }

    /** Now, in the seconds the state keeps its times in. */
    public static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** A time field (seconds) in the school's zone. */
    public static ZonedDateTime at(JSONObject row, String key) {
        return Instant.ofEpochSecond(row.getLongValue(key)).atZone(ZONE);
    }

    /** Those fields of a row, as text. */
    public static JSONObject pick(JSONObject row, String... keys) {
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            o.put(k, row.getString(k));
        }
        return o;
    }

    /** An object of name, value pairs. */
    public static JSONObject o(Object... pairs) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    // ---- replies ----

    public static JSONObject result(int code, String message, String... dates) {
        JSONObject o = o("resultCode", code, "resultMessage", message);
        for (int i = 0; i < dates.length; i++) {
            o.put("resultDate" + (i + 1), dates[i]);
        }
        return o;
    }

    public static Reply json(int status, Object o) {
        return new Reply(status, "application/json; charset=utf-8", JSON.toJSONString(o));
    }

    /** BaseResult with resultCode 0. */
    public static Reply ok(String message, String... dates) {
        return json(200, result(0, message, dates));
    }

    /** BaseResult with another resultCode (a refusal, or a state such as "already signed in"). */
    public static Reply fail(int code, String message, String... dates) {
        return json(200, result(code, message, dates));
    }

    /** CollectionResultOf*: resultCode 0 and the list in "datas". */
    public static Reply list(Collection<?> datas, String... dates) {
        JSONObject o = result(0, "成功", dates);
        o.put("datas", datas);
        return json(200, o);
    }

    /** ObjectResultOf*: resultCode 0 and the object in "data". */
    public static Reply object(Object data, String... dates) {
        JSONObject o = result(0, "成功", dates);
        o.put("data", data);
        return json(200, o);
    }

    /** The old service's reply: its JSON text inside the ASMX string wrapper (76-character prefix). */
    public static Reply asmx(Object json) {
        String text = JSON.toJSONString(json).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return new Reply(200, "text/xml; charset=utf-8",
                "<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n<string xmlns=\"http://tempuri.org/\">" + text + "</string>");
    }

    public static Reply html(String page) {
        return new Reply(200, "text/html; charset=utf-8", page);
    }

    /** A page of FILE_PORT: the title, also as its heading, then the body. */
    public static Reply page(String title, String body) {
        return html("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>");
    }

    public static Reply notFound(String path) {
        return new Reply(404, "text/plain; charset=utf-8", "Not found: " + path);
    }

    // ---- serving ----

    private void serve(int port, HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(port, ex);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain; charset=utf-8", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(int port, HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        byte[] body = readAll(ex.getRequestBody());
        synchronized (this) {
            Route route = routes.get(port + path.toLowerCase());
            if (route == null) {
                byte[] file = port == FILE_PORT ? files.get(path) : null;
                return file != null ? new Reply(200, contentType(path), file) : notFound(path);
            }
            Req r = new Req(path);
            if (route.token) {
                r.user = bearerUser(ex.getRequestHeaders().getFirst("Authorization"));
                if (r.user == null) {
                    return json(401, JSON.parseObject("{\"Message\":\"Authorization has been denied for this request.\"}"));
                }
            }
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.params);
            } else if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
            } else {
                r.body = new String(body, StandardCharsets.UTF_8);
            }
            return route.handler.handle(r);
        }
    }

    private JSONObject bearerUser(String header) {
        if (header == null || !header.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return null;
        }
        String userId = tokens.get(header.substring(7).trim());
        return userId == null ? null : row("users", "u_id", userId);
    }

    private static String contentType(String path) {
        String t = URLConnection.guessContentTypeFromName(path);
        return t != null ? t : "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Splits a multipart body: parts with a filename go to r.files, the others to r.params. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = headerParam(head, "name");
            String filename = headerParam(head, "filename");
            if (filename != null) {
                r.files.put(name, new Upload(filename, content));
            } else if (name != null) {
                r.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String headerParam(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + key + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int from = i + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
