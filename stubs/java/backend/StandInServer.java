// Stand-in for the app's backend server: serves stubs/data on loopback, written from the app's callers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import security.Crypto;

public final class StandInServer {
    /** Articles per page of /articles. */
    public static final int PAGE_SIZE = 10;
    private static final String JSON = "application/json; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";

    /** One request as it came in. */
    public static final class Recorded {
        public final String path, query;
        private final Map<String, String> headers = new HashMap<>();

        Recorded(HttpExchange exchange) {
            path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            String raw = exchange.getRequestURI().getRawQuery();
            query = raw == null ? "" : raw;
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.get(0)));
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }
    }

    /** The JSON text of the channel reply, {"channels":[...],"matches":[...]}; tests may replace it. */
    public volatile String channels;
    private final Path data;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<Recorded> requests = new ArrayList<>();

    private StandInServer(int port) throws IOException {
        data = Paths.get(System.getProperty("standin.data", "stubs/data"));
        channels = read("channels.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.server.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public Recorded find(String part) {
        for (Recorded r : requests()) {
            if ((r.path + "?" + r.query).contains(part)) return r;
        }
        return null;
    }

    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Recorded r = new Recorded(exchange);
        synchronized (requests) {
            requests.add(r);
        }
        try {
            Map<String, String> q = params(r.query);
            if (!"GET".equals(exchange.getRequestMethod())) send(exchange, 405, TEXT, "");
            else if (r.path.equals("/channel")) channel(exchange, q);
            else if (r.path.equals("/schedule")) schedule(exchange, q);
            else if (r.path.equals("/history")) history(exchange, q);
            else if (r.path.equals("/articles")) articles(exchange, q);
            else if (r.path.equals("/article")) article(exchange, q);
            else if (r.path.startsWith("/hls/")) hls(exchange, r.path.substring(5));
            else if (r.path.startsWith("/img/")) img(exchange, r.path.substring(5));
            else send(exchange, 404, TEXT, "not found");
        } catch (Exception e) {
            send(exchange, 500, TEXT, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    private void channel(HttpExchange exchange, Map<String, String> q) throws Exception {
        String time = null;
        try {
            JsonElement t = JsonParser.parseString(Crypto.decrypt(q.get("token"))).getAsJsonObject().get("time");
            time = t == null || t.isJsonNull() ? null : t.getAsString();
        } catch (Exception refused) {
            // not a token of this key: refused below
        }
        if (time == null || !time.equals(q.get("time"))) send(exchange, 403, TEXT, "forbidden");
        else send(exchange, 200, TEXT, Crypto.encrypt(base(channels)));
    }

    private void schedule(HttpExchange exchange, Map<String, String> q) throws IOException {
        JsonElement entries = JsonParser.parseString(read("schedules.json")).getAsJsonObject().get(q.getOrDefault("id", ""));
        JsonArray out = new JsonArray();
        LocalDate today = LocalDate.now();
        double now = LocalTime.now().toSecondOfDay() / 60.0;
        DateTimeFormatter hm = DateTimeFormatter.ofPattern("HH:mm");
        if (entries != null) for (JsonElement e : entries.getAsJsonArray()) {
            JsonObject in = e.getAsJsonObject(), o = new JsonObject();
            String s = in.get("start").getAsString();
            int start = s.contains(":") ? LocalTime.parse(s).toSecondOfDay() / 60 : Integer.parseInt(s);
            int duration = in.get("duration").getAsInt();
            LocalDateTime from = today.atStartOfDay().plusMinutes(start);
            o.add("id", in.get("id"));
            o.add("name", in.get("name"));
            o.add("description", in.get("description"));
            o.addProperty("startTime", from.format(hm));
            o.addProperty("endTime", from.plusMinutes(duration).format(hm));
            o.addProperty("datetime", from.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            o.addProperty("duration", duration);
            o.addProperty("status", now < start ? 0 : now < start + duration ? 2 : 1);
            out.add(o);
        }
        JsonObject reply = new JsonObject(), inner = new JsonObject();
        inner.add("schedules", out);
        reply.add("data", inner);
        send(exchange, 200, JSON, reply.toString());
    }

    private void history(HttpExchange exchange, Map<String, String> q) throws Exception {
        String cer = null;
        try {
            cer = Crypto.decrypt(q.get("token"));
        } catch (Exception refused) {
            // not a token of this key: refused below
        }
        if (cer == null || !cer.equals(q.get("cer"))) {
            send(exchange, 403, TEXT, "forbidden");
            return;
        }
        JsonElement entries = JsonParser.parseString(read("history.json")).getAsJsonObject().get(q.getOrDefault("name", ""));
        send(exchange, 200, TEXT, Crypto.encrypt(entries == null ? "[]" : base(entries.toString())));
    }

    private void articles(HttpExchange exchange, Map<String, String> q) throws IOException {
        JsonArray all = JsonParser.parseString(read("articles.json")).getAsJsonArray(), page = new JsonArray();
        int from = (Integer.parseInt(q.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
        for (int i = Math.max(from, 0); i < Math.min(from + PAGE_SIZE, all.size()); i++) page.add(all.get(i));
        send(exchange, 200, JSON, base(page.toString()));
    }

    private void article(HttpExchange exchange, Map<String, String> q) throws IOException {
        JsonElement blocks = JsonParser.parseString(read("article_details.json")).getAsJsonObject().get(q.getOrDefault("id", ""));
        send(exchange, 200, JSON, blocks == null ? "[]" : base(blocks.toString()));
    }

    private void hls(HttpExchange exchange, String name) throws IOException {
        Path file = file("hls", name);
        if (file == null) {
            send(exchange, 404, TEXT, "not found");
        } else if (name.endsWith(".m3u8")) {
            send(exchange, 200, "application/vnd.apple.mpegurl", base(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)));
        } else {
            send(exchange, 200, name.endsWith(".ts") ? "video/mp2t" : "application/octet-stream", Files.readAllBytes(file));
        }
    }

    private void img(HttpExchange exchange, String name) throws IOException {
        Path file = file("img", name);
        if (file == null) send(exchange, 404, TEXT, "not found");
        else send(exchange, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream", Files.readAllBytes(file));
    }

    /** The file of that name inside stubs/data/folder, or null when there is none or the name leads outside it. */
    private Path file(String folder, String name) {
        Path root = data.resolve(folder).toAbsolutePath().normalize(), file = root.resolve(name).normalize();
        return file.startsWith(root) && Files.isRegularFile(file) ? file : null;
    }

    private String read(String name) throws IOException {
        return new String(Files.readAllBytes(data.resolve(name)), StandardCharsets.UTF_8);
    }

    /** Replaces {base} with this server's URL without the trailing slash. */
    private String base(String text) {
        String url = url();
        return text.replace("{base}", url.substring(0, url.length() - 1));
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            map.putIfAbsent(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String type, String body) throws IOException {
        send(exchange, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
