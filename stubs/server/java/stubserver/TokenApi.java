/*
 * Stand-in for the game-token server (qrcode host: getSn.php and passport.php), which can't be
 * had. Every call is signed with MD5(time + sign key). It gives a device its serial, tells the
 * server's time and the device's offset from it, logs a game account in, sends an SMS code, binds
 * the account (and a phone, for an account without one) to the device or unbinds it, and turns an
 * account's game protection on or off, and confirms QR logins for a bound account; it checks
 * one-time codes as the app makes them (HMAC-SHA1 of the 30-second step, keyed with the serial,
 * RFC 4226 truncation to 8 digits). Its own call stub/qrcode stands for the web page that shows
 * a QR code to log in with: it makes a pending QR login and answers the text of its code.
 */
package stubserver;

import static stubserver.StubServer.obj;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class TokenApi {
    private static final String SIGN_KEY = "YOUR_TOKEN_SIGN_KEY";
    private static final SecureRandom RANDOM = new SecureRandom();
    private final StubServer server;
    private final Map<String, StubServer.Handler> actions = new HashMap<>();

    TokenApi(StubServer server) {
        this.server = server;
        server.route("api/qr/getSn.php", this::serial);
        server.route("api/qr/passport.php", this::passport);
        server.route("stub/qrcode", this::newQrLogin);
        actions.put("get_time", this::time);
        actions.put("user_list", this::accounts);
        actions.put("login", this::login);
        actions.put("phone_code", this::phoneCode);
        actions.put("bindapp", this::bind);
        actions.put("bindphone", this::bindPhone);
        actions.put("unbindapp", this::unbind);
        actions.put("game_safe", this::gameSafe);
        actions.put("qrcode_check", this::qrcodeCheck);
        actions.put("qrcode_login", this::qrcodeLogin);
    }

    /** The device's serial (one per imei), which keys its one-time codes. */
    private Object serial(Request request) {
        checkSign(request);
        String device = request.get("imei");
        if (device == null) {
            throw refuse("缺少设备号");
        }
        String serial = request.state.serials.get(device);
        if (serial == null) {
            serial = String.format("%08d%08d", RANDOM.nextInt(100000000), RANDOM.nextInt(100000000));
            request.state.serials.put(device, serial);
            StubServer.log("serial " + serial + " for device " + device);
        }
        return obj("ret", 1, "msg", "成功", "data", serial);
    }

    private Object passport(Request request) throws IOException {
        checkSign(request);
        StubServer.Handler action = actions.get(String.valueOf(request.get("action")));
        if (action == null) {
            throw refuse("未知操作");
        }
        return action.handle(request);
    }

    /** The server's time and how far the device's clock (the signed time) is behind it. */
    private Object time(Request request) {
        long now = server.tokenTime();
        return obj("ret", 1, "msg", "成功", "data", now, "offset", now - checkSign(request));
    }

    /** The accounts bound to the device (sn); none gives no data. */
    private Object accounts(Request request) {
        String serial = request.get("sn");
        List<Integer> bound = serial == null ? null : request.state.bindings.get(serial);
        if (bound == null || bound.isEmpty()) {
            return obj("ret", 1, "msg", "没有绑定的账号");
        }
        List<Object> list = new ArrayList<>();
        for (int id : bound) {
            State.User user = request.state.user(id);
            list.add(obj("uid", String.valueOf(user.id), "uname", accountName(user),
                    "mobile", user.phone == null ? "0" : AccountApi.mask(user.phone), "safe", user.safe));
        }
        return obj("ret", 1, "msg", "成功", "data", list);
    }

    /**
     * Game-account login (plain uname and pwd): its uid, and a session id for the steps that bind
     * the device.
     */
    private Object login(Request request) {
        State.User user = request.state.account(String.valueOf(request.get("uname")));
        if (user == null || user.password == null || !user.password.equals(request.get("pwd"))) {
            throw refuse("账号或密码错误");
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        request.state.tokenSessions.put(session, user.id);
        boolean bound = false;
        for (List<Integer> users : request.state.bindings.values()) {
            bound |= users.contains(user.id);
        }
        return obj("code", 0, "ret", "1", "msg", "成功", "uid", String.valueOf(user.id),
                "uname", accountName(user), "mobile", user.phone == null ? "0" : AccountApi.mask(user.phone),
                "isbind", bound ? 1 : 0, "type", user.phone == null ? 3 : 1, "sessionid", session);
    }

    /**
     * An SMS code to the account's phone, or to the mobile sent when the account has none; to
     * unbind (type 2), the account is the one named, bound to the device.
     */
    private Object phoneCode(Request request) {
        State.User user = sessionUser(request);
        if ("2".equals(request.get("type"))) {
            user = boundAccount(request);
        }
        String phone = user.phone != null ? user.phone : String.valueOf(request.get("mobile"));
        if (!phone.matches("1\\d{10}")) {
            throw refuse("请输入正确的手机号");
        }
        AccountApi.sendCode(request.state, phone);
        return obj("ret", 1, "msg", "验证码已发送", "data", AccountApi.mask(phone));
    }

    /** Binds the account to the device (sn) after the SMS code; it leaves any other device. */
    private Object bind(Request request) {
        State.User user = sessionUser(request);
        String serial = registeredSerial(request);
        if (user.phone == null) {
            throw refuse("请先绑定手机");
        }
        if (!request.state.takeCode(user.phone, request.get("code"))) {
            throw refuse("验证码错误");
        }
        return bindDevice(request.state, user, serial);
    }

    /** Gives an account without a phone the mobile that got the SMS code, and binds it to the device. */
    private Object bindPhone(Request request) {
        State.User user = sessionUser(request);
        String serial = registeredSerial(request);
        String phone = request.get("mobile");
        if (!request.state.takeCode(phone, request.get("code"))) {
            throw refuse("验证码错误");
        }
        user.phone = phone;
        return bindDevice(request.state, user, serial);
    }

    private static String registeredSerial(Request request) {
        String serial = request.get("sn");
        if (serial == null || !request.state.serials.containsValue(serial)) {
            throw refuse("设备未注册");
        }
        return serial;
    }

    private static Object bindDevice(State state, State.User user, String serial) {
        for (List<Integer> users : state.bindings.values()) {
            users.remove((Integer) user.id);
        }
        state.bindings.computeIfAbsent(serial, key -> new ArrayList<>()).add(user.id);
        user.safe = 1;
        StubServer.log("user " + user.id + " bound to device " + serial);
        return obj("ret", 1, "msg", "绑定成功");
    }

    /** Unbinds from the device (sn) the bound account whose phone got the SMS code. */
    private Object unbind(Request request) {
        sessionUser(request);
        List<Integer> bound = request.state.bindings.get(String.valueOf(request.get("sn")));
        for (int id : bound == null ? new ArrayList<Integer>() : bound) {
            State.User user = request.state.user(id);
            if (request.state.takeCode(user.phone, request.get("code"))) {
                bound.remove((Integer) id);
                user.safe = 0;
                StubServer.log("user " + id + " unbound from device " + request.get("sn"));
                return obj("ret", 1, "msg", "解绑成功");
            }
        }
        throw refuse("验证码错误");
    }

    /** Turns game protection of an account bound to the device on (state 1) or off. */
    private Object gameSafe(Request request) {
        State.User user = boundAccount(request);
        user.safe = "1".equals(request.get("state")) ? 1 : 0;
        return obj("ret", 1, "msg", user.safe == 1 ? "游戏保护已开启" : "游戏保护已关闭", "state", user.safe);
    }

    /** A pending QR login, as the web page that shows its code makes it; the code's text holds the token. */
    private Object newQrLogin(Request request) {
        String token = UUID.randomUUID().toString().replace("-", "");
        request.state.qrLogins.put(token, 0);
        StubServer.log("QR login " + token + " waits to be scanned");
        return obj("ret", 1, "msg", "成功", "data", "token=" + token);
    }

    /** A scanned QR code: answers for a pending login. */
    private Object qrcodeCheck(Request request) {
        pendingQrLogin(request);
        return obj("ret", 1, "msg", "请在手机上确认登录");
    }

    /** Confirms the pending QR login for the chosen account (uname) bound to the device (sn). */
    private Object qrcodeLogin(Request request) {
        String token = pendingQrLogin(request);
        State.User user = boundAccount(request);
        request.state.qrLogins.put(token, user.id);
        StubServer.log("QR login " + token + " confirmed for user " + user.id + " (" + accountName(user) + ")");
        return obj("ret", 1, "msg", "登录成功");
    }

    /** The token of a pending QR login; an unknown or used one is refused. */
    private static String pendingQrLogin(Request request) {
        String token = request.get("token");
        Integer user = token == null ? null : request.state.qrLogins.get(token);
        if (user == null || user != 0) {
            throw refuse(user == null ? "二维码无效" : "二维码已使用");
        }
        return token;
    }

    /** All eight digits, or the first six that the token screen shows, one step either way. */
    static boolean codeValid(String serial, String code, long time) {
        for (long step = time / 30 - 1; step <= time / 30 + 1; step++) {
            if ((code.length() == 6 || code.length() == 8) && code(serial, step).startsWith(code)) {
                return true;
            }
        }
        return false;
    }

    /** HMAC-SHA1 keyed with the serial over the step, truncated as in RFC 4226, 8 digits. */
    static String code(String serial, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(serial.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format("%08d", binary % 100000000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The signed time; the sign is the MD5 of the time sent plus the key.
     */
    private static long checkSign(Request request) {
        try {
            long time = Long.parseLong(String.valueOf(request.get("time")));
            if (StubServer.md5(time + SIGN_KEY).equals(request.get("sign"))) {
                return time;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw refuse("签名错误");
    }

    private static State.User sessionUser(Request request) {
        Integer user = request.state.tokenSessions.get(String.valueOf(request.get("sessionid")));
        if (user == null) {
            throw refuse("会话已失效，请重新登录");
        }
        return request.state.user(user);
    }

    /** The account named (uname) among those bound to the device (sn). */
    private static State.User boundAccount(Request request) {
        State.User user = request.state.account(String.valueOf(request.get("uname")));
        List<Integer> bound = request.state.bindings.get(String.valueOf(request.get("sn")));
        if (user == null || bound == null || !bound.contains(user.id)) {
            throw refuse("该账号未绑定本设备");
        }
        return user;
    }

    private static String accountName(State.User user) {
        return user.name != null ? user.name : user.phone;
    }

    private static StubServer.Refusal refuse(String msg) {
        return new StubServer.Refusal(obj("ret", 0, "msg", msg));
    }
}
