/*
 * Stand-in for the app's back end (which can't be had): the mine tab's calls on the appuser and
 * appfind hosts. The profile and its edits (nickname, sex, birthday, avatar as a data URI), logout,
 * binding a phone, changing and setting the password.
 */
package stubserver;

import static stubserver.AccountApi.API;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class MineApi {
    /** The sexes by code, as the app shows them. */
    private static final List<String> SEXES = Arrays.asList("男", "女", "保密");
    private final StubServer server;

    MineApi(StubServer server) {
        this.server = server;
        server.route(API + "user/profile", this::profile);
        server.route(API + "user/edit", this::edit);
        server.route(API + "open/logout", this::logout);
        server.route(API + "user/bindPhone", this::bindPhone);
        server.route(API + "user/changePwd", this::changePassword);
        server.route(API + "user/setPwd", this::setPassword);
    }

    /** login_type 1: logs in with a password; 2: by phone only; 3: by a third-party account. */
    private Object profile(Request request) {
        State.User user = request.user();
        int loginType = user.password != null ? 1 : user.phone != null ? 2 : 3;
        return ok(obj("info", obj("avatar", server.url(user.avatar), "nickname", user.nickname,
                "phone", user.phone == null ? "" : user.phone, "sex", user.sex,
                "login_type", loginType, "is_vip", user.vip > 0 ? 1 : 0, "is_show_vip", user.showVip,
                "can_set_nickname", 1)));
    }

    /**
     * Changes the fields sent: nickname (1-16 characters, not another user's), sex (code or label),
     * birth_date (yyyy-MM), avatar (a data URI, kept as an upload, or a URL) and is_show_vip.
     * Answers with the user as the card shows it.
     */
    private Object edit(Request request) {
        State.User user = request.user();
        String nickname = request.get("nickname");
        if (nickname != null) {
            nickname = nickname.trim();
            if (nickname.isEmpty() || nickname.length() > 16) {
                throw fail(1, "昵称需在1-16个字符内");
            }
            for (State.User other : request.state.users) {
                if (other != user && nickname.equals(other.nickname)) {
                    throw fail(1, "该昵称已被使用");
                }
            }
        }
        String sex = request.get("sex");
        int sexCode = sex == null ? user.sex : SEXES.contains(sex) ? SEXES.indexOf(sex) : request.integer("sex", -1);
        if (sexCode < 0 || sexCode > 2) {
            throw fail(1, "性别错误");
        }
        String birthDate = request.get("birth_date");
        if (birthDate != null && !birthDate.matches("\\d{4}-\\d{2}(-\\d{2})?")) {
            throw fail(1, "生日格式错误");
        }
        String avatar = request.get("avatar");
        if (avatar != null && avatar.startsWith("data:")) {
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(avatar.substring(avatar.indexOf(',') + 1));
            } catch (IllegalArgumentException e) {
                throw fail(1, "头像格式错误");
            }
            avatar = "avatar_upload" + (request.state.uploads.size() + 1) + ".jpg";
            request.state.uploads.put(avatar, bytes);
        }
        user.nickname = nickname == null ? user.nickname : nickname;
        user.sex = sexCode;
        user.birthDate = birthDate == null ? user.birthDate : birthDate;
        user.avatar = avatar == null ? user.avatar : avatar;
        user.showVip = request.integer("is_show_vip", user.showVip);
        return obj("code", 0, "msg", "修改成功", "data", card(request.state, user));
    }

    /** Ends the session of the token sent. */
    private Object logout(Request request) {
        request.user();
        request.state.sessions.remove(server.keys().decrypt(request.need("token")));
        return ok(obj());
    }

    /** Binds the phone that the code (SMS type 3) was sent to. */
    private Object bindPhone(Request request) {
        State.User user = request.user();
        String phone = request.need("phone");
        if (request.state.account(phone) != null) {
            throw fail(1, "该手机号已绑定其他账号");
        }
        if (!request.state.takeCode(phone, request.need("code"))) {
            throw fail(1, "验证码错误");
        }
        user.phone = phone;
        return ok(obj());
    }

    /** The old password, the new one and its confirmation, each DES-encrypted. */
    private Object changePassword(Request request) {
        State.User user = request.user();
        if (user.password == null || !user.password.equals(request.des("old_password"))) {
            throw fail(1, "原密码错误");
        }
        user.password = newPassword(request.des("password"), request.des("re_password"));
        return ok(obj());
    }

    /** A first password for an account that has none, entered twice (DES). */
    private Object setPassword(Request request) {
        State.User user = request.user();
        if (user.password != null) {
            throw fail(1, "已设置过密码");
        }
        user.password = newPassword(request.des("password"), request.des("repassword"));
        return ok(obj());
    }

    private static String newPassword(String password, String again) {
        if (!password.equals(again)) {
            throw fail(1, "两次输入的密码不一致");
        }
        if (password.length() < 6 || password.length() > 16) {
            throw fail(1, "密码需在6-16位之间");
        }
        return password;
    }

    /** The user as the card (UserInfoBean) shows them to themselves. */
    private Map<String, Object> card(State state, State.User user) {
        return obj("id", user.id, "user_id", user.id, "avatar", server.url(user.avatar),
                "nickname", user.nickname, "sex", user.sex, "birth_date", user.birthDate,
                "is_show_vip", user.showVip, "login", user.logins, "subscribe", user.follows.size(),
                "by_subscribe", state.fans(user), "posts", state.postsBy(user.id).size(),
                "likes", state.likesReceived(user), "level", user.level, "scores", user.scores,
                "vip", user.vip, "vip_type", user.vipType, "madel_count", user.medals.size(),
                "user_title", user.title);
    }
}
