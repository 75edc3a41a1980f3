/*
 * Stand-in for the app's back end (which can't be had): the mine tab's calls on the appuser and
 * appfind hosts. The profile and its edits (nickname, sex, birthday, avatar as a data URI), logout,
 * binding a phone, changing and setting the password; follows and fans; the message history
 * (notices, replies and likes, read from the messages; tips received and given); missions and their
 * points; medals and one medal's details; the gift bags picked; collected posts; the game centre.
 */
package stubserver;

import static stubserver.AccountApi.API;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MineApi {
    /** Points for each day signed in. */
    private static final int SIGN_POINTS = 5;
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
        server.route(API + "user/subList", this::followList);
        server.route(API + "system/msg", request -> messages(request, "notice"));
        server.route(API + "comments/myReply", request -> messages(request, "reply"));
        server.route(API + "like/lists", request -> messages(request, "like"));
        server.route(API + "score/lists", this::pointRecords);
        server.route(API + "mission/lists", this::missions);
        server.route(API + "mission/getMissionScore", this::claimMission);
        server.route(API + "medal/lists", this::medals);
        server.route(API + "medal/info", this::medal);
        server.route(API + "medal/wear", this::wearMedal);
        server.route(API + "medal/unload", this::takeOffMedal);
        server.route(API + "gift/myGift", this::myGifts);
        server.route(API + "collect/lists", this::collected);
        server.route(API + "game_new/lists", this::games);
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

    /** Page page (from 1) of those whom user_id (else the logged-in user) follows (source 1) or of their fans (2). */
    private Object followList(Request request) {
        State.User viewer = request.user();
        State.User owner = ownerOr(request, viewer);
        boolean fans = "2".equals(request.need("source"));
        List<Object> list = new ArrayList<>();
        for (State.User user : request.state.users) {
            if (fans ? user.follows.contains(owner.id) : owner.follows.contains(user.id)) {
                list.add(obj("user_id", user.id, "nickname", user.nickname, "avatar", server.url(user.avatar),
                        "is_subscribe", viewer.follows.contains(user.id) ? 1 : 0));
            }
        }
        return ok(obj("list", page(request, list)));
    }

    /**
     * Page page (from 1) of the messages of one kind to user_id (else the logged-in user), newest
     * first, as the history lists show them.
     */
    private Object messages(Request request, String category) {
        State.User owner = ownerOr(request, request.user());
        List<State.Message> found = new ArrayList<>();
        for (State.Message message : request.state.messages) {
            if (message.to == owner.id && category.equals(message.category)) {
                found.add(message);
            }
        }
        found.sort((a, b) -> b.time.compareTo(a.time) != 0 ? b.time.compareTo(a.time) : b.id - a.id);
        List<Object> list = new ArrayList<>();
        for (State.Message message : found) {
            list.add(row(request.state, message, message.from));
        }
        return ok(obj("list", page(request, list)));
    }

    /** The tips, page by page: type 1 those received, else those given; time (yyyy-MM) keeps one month. */
    private Object pointRecords(Request request) {
        State.User user = request.user();
        boolean received = request.integer("type", 1) == 1;
        String month = request.get("time");
        List<State.Tip> found = new ArrayList<>();
        for (State.Tip tip : request.state.tips) {
            if ((received ? tip.to : tip.from) == user.id && (month == null || tip.time.startsWith(month))) {
                found.add(tip);
            }
        }
        found.sort((a, b) -> b.time.compareTo(a.time));
        List<Object> list = new ArrayList<>();
        for (State.Tip tip : found) {
            State.User other = request.state.user(received ? tip.from : tip.to);
            State.Post post = request.state.post(tip.post);
            String about = post == null ? "" : post.title != null ? post.title : post.content;
            list.add(obj("user_id", other.id, "nickname", other.nickname, "avatar", server.url(other.avatar),
                    "content", (received ? "打赏了你的帖子：" : "你打赏了TA的帖子：") + about,
                    "create_time", tip.time, "integral", tip.value, "score", tip.value));
        }
        return ok(obj("list", page(request, list)));
    }

    /** The sign-in week, the missions with each one's progress and state, and the user's points. */
    private Object missions(Request request) {
        State.User user = request.user();
        LocalDate today = LocalDate.now();
        int run = 0;
        LocalDate day = user.signDays.contains(today.toString()) ? today : today.minusDays(1);
        while (user.signDays.contains(day.minusDays(run).toString())) {
            run++;
        }
        int week = run == 0 ? 0 : (run - 1) % 7 + 1;
        List<Object> log = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            log.add(obj("day", i, "score", SIGN_POINTS, "is_sign", i <= week ? 1 : 0));
        }
        List<Object> missions = new ArrayList<>();
        for (State.Mission mission : request.state.missions) {
            int done = progress(request.state, user, mission);
            int status = user.missionsClaimed.contains(claim(mission)) ? 2 : done >= mission.need ? 1 : 0;
            missions.add(obj("name", mission.title, "score", mission.score, "desc", mission.desc,
                    "img", server.url("app_icon.png"), "status", status, "mission_value", mission.id,
                    "need_reply", mission.need > 1 ? mission.need : 0, "reply", Math.min(done, mission.need),
                    "jump_type", mission.jumpType));
        }
        Map<String, Object> sign = obj("today_sign", user.signDays.contains(today.toString()) ? 1 : 0,
                "continue_days", run, "got_score", week * SIGN_POINTS, "sign_log", log);
        return ok(obj("info", obj("scores", user.scores), "list", obj("sign", sign, "missions", missions)));
    }

    /** The points of a finished mission, once (once a day for a daily one). */
    private Object claimMission(Request request) {
        State.User user = request.user();
        State.Mission mission = null;
        for (State.Mission each : request.state.missions) {
            mission = each.id == request.integer("mission_id", 0) ? each : mission;
        }
        if (mission == null) {
            throw fail(1, "任务不存在");
        }
        if (user.missionsClaimed.contains(claim(mission))) {
            throw fail(1, "积分已经领取过了");
        }
        if (progress(request.state, user, mission) < mission.need) {
            throw fail(1, "任务还未完成");
        }
        user.missionsClaimed.add(claim(mission));
        user.scores += mission.score;
        return ok(obj());
    }

    /** Every medal, the worn one first, page by page (from 1): is_wear 3 worn, 1 owned, 0 not yet got. */
    private Object medals(Request request) {
        State.User user = request.user();
        List<Object> list = new ArrayList<>();
        for (State.Medal medal : request.state.medals) {
            int state = user.wearMedal == medal.id ? 3 : user.medals.contains(medal.id) ? 1 : 0;
            list.add(state == 3 ? 0 : list.size(), obj("medal_id", medal.id, "medal_name", medal.name,
                    "medal_intro", medal.intro, "icon", server.url(medal.icon), "is_wear", state,
                    "create_time", user.medalDays.get(medal.id)));
        }
        return ok(obj("list", page(request, list)));
    }

    /** One medal: its name, picture and how it is got. */
    private Object medal(Request request) {
        State.Medal medal = request.state.medal(request.integer("medal_id", 0));
        if (medal == null) {
            throw fail(1, "勋章不存在");
        }
        return ok(obj("info", obj("medal_name", medal.name, "medal_icon", server.url(medal.icon), "access", medal.intro)));
    }

    private Object wearMedal(Request request) {
        State.User user = request.user();
        int medal = request.integer("medal_id", 0);
        if (!user.medals.contains(medal)) {
            throw fail(1, "还没有获得该勋章");
        }
        user.wearMedal = medal;
        return ok(obj());
    }

    private Object takeOffMedal(Request request) {
        State.User user = request.user();
        if (user.wearMedal == 0 || user.wearMedal != request.integer("medal_id", 0)) {
            throw fail(1, "没有佩戴该勋章");
        }
        user.wearMedal = 0;
        return ok(obj());
    }

    /** The gift bags the user picked, with the key each gave them. */
    private Object myGifts(Request request) {
        State.User user = request.user();
        List<Object> list = new ArrayList<>();
        for (State.Gift gift : request.state.gifts) {
            String key = gift.picked.get(user.id);
            if (key != null) {
                State.Club club = request.state.club(gift.club);
                list.add(obj("id", gift.id, "key", key, "title", gift.title, "game", club.name,
                        "icon", server.url(club.icon)));
            }
        }
        return ok(obj("list", page(request, list)));
    }

    /** The posts (type 4) the user collected, as the feed shows them, page by page from 1. */
    private Object collected(Request request) {
        State.User user = request.user();
        List<Object> list = new ArrayList<>();
        if (request.integer("type", 4) == 4) {
            for (State.Post post : request.state.posts) {
                if (post.collectedBy.contains(user.id)) {
                    list.add(HomeApi.item(server, request.state, post, user));
                }
            }
        }
        return ok(obj("list", page(request, list)));
    }

    /** The games grouped by their club, with the club's member count. */
    private Object games(Request request) {
        Map<Integer, List<Object>> byClub = new LinkedHashMap<>();
        for (State.Game game : request.state.games) {
            byClub.computeIfAbsent(game.club, club -> new ArrayList<>()).add(obj("game_name", game.name,
                    "images", server.url(game.icon), "game_type", game.type, "game_desc", game.desc,
                    "link_android", game.link, "download_android", game.link, "size_android", ""));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, List<Object>> entry : byClub.entrySet()) {
            State.Club club = request.state.club(entry.getKey());
            int members = 0;
            for (State.User user : request.state.users) {
                members += user.clubs.contains(club.id) ? 1 : 0;
            }
            list.add(obj("community_id", club.id, "community_name", club.name, "subscribes", members,
                    "gameList", entry.getValue()));
        }
        return ok(obj("list", list));
    }

    /** How far the user got with the mission today (or at all, for a once-only one). */
    private int progress(State state, State.User user, State.Mission mission) {
        String today = LocalDate.now().toString();
        int count = 0;
        switch (mission.kind) {
            case "sign":
                return user.signDays.contains(today) ? 1 : 0;
            case "post":
                for (State.Post post : state.postsBy(user.id)) {
                    count += post.time.startsWith(today) ? 1 : 0;
                }
                return count;
            case "like":
                for (State.Post post : state.posts) {
                    count += post.likedBy.contains(user.id) ? 1 : 0;
                }
                return count;
            default:
                return state.uploads.containsKey(user.avatar) ? 1 : 0;
        }
    }

    private static String claim(State.Mission mission) {
        return mission.daily ? mission.id + ":" + LocalDate.now() : String.valueOf(mission.id);
    }

    /** A message as a history row (UserCommonBean, SystemMsgBean), showing the other user. */
    private Map<String, Object> row(State state, State.Message message, int other) {
        State.User user = state.user(other);
        return obj("user_id", other, "nickname", user == null ? "系统通知" : user.nickname,
                "avatar", server.url(user == null ? "app_icon.png" : user.avatar), "title", "系统通知",
                "content", message.content, "create_time", message.time, "jump_type", message.jumpType,
                "jump_value", message.jumpValue, "tip_content", message.content, "tip_referer", message.referer,
                "tip_referer_content", message.refererContent);
    }

    /** The user that user_id names, or the given one when it names none (0 or missing). */
    private static State.User ownerOr(Request request, State.User fallback) {
        State.User owner = request.state.user(request.integer("user_id", 0));
        return owner == null ? fallback : owner;
    }

    /** Page page (from 1) of page_size rows. */
    private static List<Object> page(Request request, List<Object> rows) {
        int size = Math.max(1, request.integer("page_size", 10));
        int from = Math.min(rows.size(), Math.max(0, request.integer("page", 1) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }
}
