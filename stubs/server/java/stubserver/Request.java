/*
 * Stand-in for the app's back end (which can't be had): one request to the stand-in server, its
 * query, form, JSON or multipart fields read into one map, and the checks that the back end makes
 * on them (session token, RSA and DES fields).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

final class Request {
    final StubServer server;
    final State state;
    private final Map<String, String> fields = new HashMap<>();
    /** Uploaded file parts by field name: the file name and the bytes. */
    final Map<String, Map.Entry<String, byte[]>> files = new HashMap<>();

    Request(StubServer server, HttpExchange exchange) throws IOException {
        this.server = server;
        this.state = server.state();
        readForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> field : json.getAsJsonObject().entrySet()) {
                    JsonElement value = field.getValue();
                    if (!value.isJsonNull()) {
                        fields.put(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
                    }
                }
            }
        } else if (type.startsWith("multipart/form-data")) {
            String boundary = exchange.getRequestHeaders().getFirst("Content-Type").replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            readParts(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1));
        } else {
            readForm(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** The field, or null when it is missing or empty. */
    String get(String name) {
        String value = fields.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    String need(String name) {
        String value = get(name);
        if (value == null) {
            throw StubServer.fail(1, "缺少参数 " + name);
        }
        return value;
    }

    int integer(String name, int fallback) {
        String value = get(name);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw StubServer.fail(1, "参数错误 " + name);
        }
    }

    /** The field decrypted with the server's private key. */
    String rsa(String name) {
        String plain = server.keys().decrypt(need(name));
        if (plain == null) {
            throw StubServer.fail(1, "参数错误 " + name);
        }
        return plain;
    }

    /** The field decrypted with the shared DES key. */
    String des(String name) {
        String plain = server.keys().desDecrypt(need(name));
        if (plain == null) {
            throw StubServer.fail(1, "参数错误 " + name);
        }
        return plain;
    }

    /** The user whose session the token field names; a missing or bad token is refused. */
    State.User user() {
        if (get("token") == null) {
            throw StubServer.fail(401, "请先登录");
        }
        return optionalUser();
    }

    /** Like user(), but null when no token is sent. */
    State.User optionalUser() {
        String token = get("token");
        if (token == null) {
            return null;
        }
        String plain = server.keys().decrypt(token);
        State.Session session = plain == null ? null : state.sessions.get(plain);
        if (session == null) {
            throw StubServer.fail(401, "登录已失效，请重新登录");
        }
        if (session.expires <= System.currentTimeMillis() / 1000) {
            state.sessions.remove(plain);
            throw StubServer.fail(401, "登录已过期，请重新登录");
        }
        return state.user(session.user);
    }

    private void readForm(String form) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
    }

    private void readParts(byte[] body, byte[] boundary) {
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                return;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = headers.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=\"")) {
                String fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                files.put(name, new AbstractMap.SimpleEntry<>(fileName, content));
            } else {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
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
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
