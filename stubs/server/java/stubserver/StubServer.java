/*
 * Stand-in for the app's own back end (the apphome, appfind, appuser, qrcode and cdn.app hosts),
 * which can't be had. One small HTTP server on 127.0.0.1 serves the paths of every host on one
 * port (the app's Api sends every request to the server that the setting gamebox.server names),
 * routes by path only, keeps its state in memory (State, seeded from seed.json) and computes each
 * answer from that state and the request. It covers the calls of the app's start, its main tabs,
 * login and the game-token server (see AccountApi, HomeApi, CircleApi, MessageApi, TokenApi and
 * Files); it also serves its own pictures and uploads.
 *
 * Started in-process (tests) it sets the settings the app reads: gamebox.server and the key set
 * gamebox.key.* that stubs/secrecy-lib hands to the app. main() runs it in the background and
 * writes the same settings to a properties file.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class StubServer {
    public static final String SERVER_SETTING = "gamebox.server";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One endpoint: computes the answer, which is sent as JSON. */
    interface Handler {
        Object handle(Request request) throws IOException;
    }

    /** Ends a request with the given answer, such as {code, msg} for a refused call. */
    static class Refusal extends RuntimeException {
        final Object answer;

        Refusal(Object answer) {
            super(String.valueOf(answer));
            this.answer = answer;
        }
    }

    private final Keys keys = new Keys();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Files files;
    private State state = State.seed();
    private HttpServer http;

    public StubServer() {
        new AccountApi(this);
        new HomeApi(this);
        new CircleApi(this);
        new MessageApi(this);
        new TokenApi(this);
        new ClubApi(this);
        new CardApi(this);
        new PostApi(this);
        new ActApi(this);
        new MineApi(this);
        files = new Files(this);
    }

    /** Starts on 127.0.0.1 (port 0: a free one) and sets the settings in this JVM. */
    public synchronized StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        System.getProperties().putAll(settings());
        log("listening on " + baseUrl() + "; settings " + SERVER_SETTING + " and gamebox.key.* set");
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
            log("stopped");
        }
    }

    /** Back to the seed state; the keys stay. */
    public synchronized void reset() {
        state = State.seed();
    }

    /** http://127.0.0.1:port */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** gamebox.server and the four gamebox.key.* settings. */
    public Properties settings() {
        Properties settings = keys.settings();
        settings.setProperty(SERVER_SETTING, baseUrl());
        return settings;
    }

    /** The last code sent by SMS to the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return state.smsCodes.get(phone);
    }

    /** What the server knows now, for a test to look at or change. */
    public synchronized State state() {
        return state;
    }

    /** Whether the one-time code is the device's at the token server's time (one step either way). */
    public synchronized boolean tokenCodeValid(String serial, String code) {
        return TokenApi.codeValid(serial, code, tokenTime());
    }

    Keys keys() {
        return keys;
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The absolute URL of a file the server holds, or the text itself when it is already a URL. */
    String url(String name) {
        if (name == null || name.startsWith("http://") || name.startsWith("https://")) {
            return name;
        }
        return baseUrl() + "/files/" + name;
    }

    /** The token server's clock, in Unix seconds. */
    long tokenTime() {
        return System.currentTimeMillis() / 1000 + state.clockSkew;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static void log(String text) {
        System.out.println("[stub-server] " + text);
    }

    /** A map of the given keys and values, in order. */
    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** The back end's answer {code: 0, msg, data}. */
    static Map<String, Object> ok(Map<String, Object> data) {
        return obj("code", 0, "msg", "成功", "data", data);
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Refusal fail(int code, String msg) {
        return new Refusal(obj("code", code, "msg", msg));
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (path.startsWith("files/") && files.send(exchange, path.substring(6))) {
                return;
            }
            Handler handler = routes.get(path);
            Object answer;
            int status = 200;
            if (handler == null) {
                status = 404;
                answer = obj("code", 404, "msg", "没有这个接口");
            } else {
                synchronized (this) {
                    try {
                        answer = handler.handle(new Request(this, exchange));
                    } catch (Refusal refusal) {
                        answer = refusal.answer;
                    }
                }
            }
            String json = GSON.toJson(answer);
            log(exchange.getRequestMethod() + " /" + path + " -> " + (json.length() > 160 ? json.substring(0, 160) + "…" : json));
            send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            log(exchange.getRequestMethod() + " /" + path + " failed: " + e);
            send(exchange, 500, "application/json; charset=utf-8",
                    GSON.toJson(obj("code", 500, "msg", "服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server in the background: args are the port (0: a free one) and the settings file to write. */
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: stubserver.StubServer <port> <settings.properties>");
            System.exit(2);
        }
        StubServer server = new StubServer().start(Integer.parseInt(args[0]));
        try (OutputStream out = new FileOutputStream(args[1])) {
            server.settings().store(out, "stand-in server settings");
        }
        log("settings written to " + args[1]);
        Thread.currentThread().join();
    }
}
