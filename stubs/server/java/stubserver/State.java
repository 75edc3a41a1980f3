/*
 * Stand-in for the app's back end (which can't be had): what the stand-in server knows, kept in
 * memory. The seeded part comes from seed.json beside this class; the rest (sessions, SMS codes,
 * bound devices, uploads) starts empty. Every answer of the server is computed from this.
 */
package stubserver;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {
    public Map<String, String> pictures = new HashMap<>();
    public List<User> users = new ArrayList<>();
    public List<Club> clubs = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Medal> medals = new ArrayList<>();
    public List<Game> games = new ArrayList<>();
    public List<Gift> gifts = new ArrayList<>();
    public List<Mission> missions = new ArrayList<>();
    public List<Column> columns = new ArrayList<>();
    public List<Integer> defaultColumns = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Headline> headlines = new ArrayList<>();
    public Splash splash;
    public Version version;
    public String signImage;
    /** The amounts of points offered for a tip. */
    public List<Integer> playConfig = new ArrayList<>();
    public List<Tip> tips = new ArrayList<>();
    public List<Act> acts = new ArrayList<>();

    /** Plain access token to its session. */
    public final Map<String, Session> sessions = new HashMap<>();
    /** Plain refresh token to its user; each is used once. */
    public final Map<String, Integer> refreshTokens = new HashMap<>();
    /** Phone to the last code "sent" to it by SMS. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Phones whose code was checked and not yet used to set a password. */
    public final Set<String> verifiedPhones = new HashSet<>();
    /** Uploaded files by name, served under /files/. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    /** Token server: device id (imei) to the serial it was given. */
    public final Map<String, String> serials = new HashMap<>();
    /** Token server: session id of an account login to the user. */
    public final Map<String, Integer> tokenSessions = new HashMap<>();
    /** Token server: serial to the users bound to that device. */
    public final Map<String, List<Integer>> bindings = new HashMap<>();
    /** Token server: QR login token to the user who confirmed it, 0 while it is pending. */
    public final Map<String, Integer> qrLogins = new HashMap<>();
    /** Seconds that the token server's clock runs ahead of this machine's. */
    public long clockSkew;

    static State seed() {
        try (Reader reader = new InputStreamReader(
                State.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, State.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json can't be read", e);
        }
    }

    public User user(int id) {
        for (User user : users) {
            if (user.id == id) {
                return user;
            }
        }
        return null;
    }

    /** The user whose login name or phone this is. */
    public User account(String nameOrPhone) {
        for (User user : users) {
            if (nameOrPhone.equals(user.name) || nameOrPhone.equals(user.phone)) {
                return user;
            }
        }
        return null;
    }

    public Post post(int id) {
        for (Post post : posts) {
            if (post.id == id) {
                return post;
            }
        }
        return null;
    }

    public Club club(int id) {
        for (Club club : clubs) {
            if (club.id == id) {
                return club;
            }
        }
        return null;
    }

    public Medal medal(int id) {
        for (Medal medal : medals) {
            if (medal.id == id) {
                return medal;
            }
        }
        return null;
    }

    /** The activity that gathers the post, or null. */
    public Act actOf(Post post) {
        for (Act act : acts) {
            if (act.posts.contains(post.id)) {
                return act;
            }
        }
        return null;
    }

    /** Whether the user moderates (版主) the club the post is in; a post outside any club has none. */
    public boolean moderates(User user, Post post) {
        Club club = club(post.club);
        return user != null && club != null && club.moderators.contains(user.id);
    }

    public List<Post> postsBy(int userId) {
        List<Post> found = new ArrayList<>();
        for (Post post : posts) {
            if (post.user == userId) {
                found.add(post);
            }
        }
        return found;
    }

    public int commentCount(Post post) {
        int count = 0;
        for (Comment comment : comments) {
            if (comment.post == post.id) {
                count++;
            }
        }
        return count;
    }

    /** Likes that the user's posts got. */
    public int likesReceived(User user) {
        int count = 0;
        for (Post post : postsBy(user.id)) {
            count += post.likedBy.size();
        }
        return count;
    }

    public int fans(User user) {
        int count = 0;
        for (User other : users) {
            if (other.follows.contains(user.id)) {
                count++;
            }
        }
        return count;
    }

    public User newUser(String phone) {
        User user = new User();
        for (User other : users) {
            user.id = Math.max(user.id, other.id);
        }
        user.id++;
        user.phone = phone;
        user.nickname = phone == null ? "玩家" + user.id : "玩家" + phone.substring(phone.length() - 4);
        user.avatar = "avatar_default.png";
        users.add(user);
        return user;
    }

    /** A message about the post, quoting its text; returns it. */
    public Message addMessage(int to, User from, String category, int itemType, String content, Post about) {
        Message message = new Message();
        for (Message other : messages) {
            message.id = Math.max(message.id, other.id);
        }
        message.id++;
        message.to = to;
        message.from = from.id;
        message.category = category;
        message.itemType = itemType;
        message.content = content;
        message.referer = about.title != null ? about.title : about.content;
        message.refererContent = about.content != null ? about.content : about.title;
        message.jumpType = about.video != null ? 7 : 5;
        message.jumpValue = String.valueOf(about.id);
        message.time = StubServer.now();
        messages.add(message);
        return message;
    }

    /** Whether the code is the last one sent to the phone; a matching code is used up. */
    public boolean takeCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(smsCodes.get(phone))) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    public static class User {
        public int id;
        public String name;
        public String phone;
        public String password;
        public String nickname;
        public String avatar;
        public String birthDate;
        public String title;
        public String pushToken;
        public String phoneType;
        public int sex;
        public int level;
        public int scores;
        public int vip;
        public int vipType;
        public int showVip = 1;
        public int logins;
        public int wearMedal;
        /** Token server: 1 once the account is protected by a bound device. */
        public int safe;
        public List<Integer> medals = new ArrayList<>();
        /** The day each medal was got. */
        public Map<Integer, String> medalDays = new HashMap<>();
        public List<Integer> clubs = new ArrayList<>();
        public List<Integer> follows = new ArrayList<>();
        public List<Integer> columns;
        /** Third-party accounts as "type:id". */
        public List<String> thirds = new ArrayList<>();
        /** Days signed in, as yyyy-MM-dd. */
        public List<String> signDays = new ArrayList<>();
        /** Missions whose points were claimed: the id, with the day for a daily one ("2:2026-08-01"). */
        public List<String> missionsClaimed = new ArrayList<>();
    }

    public static class Session {
        public final int user;
        /** Unix seconds. */
        public final long expires;

        Session(int user, long expires) {
            this.user = user;
            this.expires = expires;
        }
    }

    public static class Club {
        public int id;
        public String name;
        public String icon;
        public String subtitle;
        /** The category tab it is listed under, 1 to 4. */
        public int type = 1;
        public String notify;
        /** Whether it has a customer-service tab. */
        public boolean service;
        /** Its moderators (版主), who may pin, head, hide and delete its posts; listed apart on the member page. */
        public List<Integer> moderators = new ArrayList<>();
    }

    public static class Post {
        public int id;
        public int user;
        public int club;
        /** 1 a post, 2 a video. */
        public int business = 1;
        public int views;
        /** Bits: 1 shown, 4 headline (头条), 0x10 pinned (置顶). */
        public int status = 1;
        public String title;
        public String content;
        public String time;
        public List<String> images = new ArrayList<>();
        public Video video;
        public Set<Integer> likedBy = new LinkedHashSet<>();
        public Set<Integer> collectedBy = new LinkedHashSet<>();
        /** Picked as one of the club's best posts. */
        public boolean best;
        /** A feedback post, listed by the club's customer service. */
        public boolean service;
    }

    public static class Video {
        public String url;
        public String thumb;
        public String resolution;
        public long time;
    }

    public static class Comment {
        public int id;
        public int post;
        public int user;
        public String content;
        public String time;
        /** The headline (news item) it is on, instead of a post. */
        public int news;
        /** The comment it replies under (0: a comment on the post itself), and the one it answers. */
        public int parent;
        public int replyTo;
        public Set<Integer> likedBy = new LinkedHashSet<>();
        public List<String> images = new ArrayList<>();
    }

    /** An activity (act): a challenge that gathers video posts. */
    public static class Act {
        public int id;
        public String name;
        public String type;
        public String desc;
        public String icon;
        public List<Integer> posts = new ArrayList<>();
    }

    /** Points a user tipped another for a post. */
    public static class Tip {
        public int from;
        public int to;
        public int post;
        public int value;
        public String time;
    }

    public static class Message {
        public int id;
        public int to;
        /** The sender, 0 for the system. */
        public int from;
        /** like, reply, notice or integral. */
        public String category;
        public int itemType;
        public String content;
        public String referer;
        public String refererContent;
        public String remark;
        public int jumpType;
        public String jumpValue;
        public String time;
        public boolean read;
    }

    public static class Medal {
        public int id;
        public String name;
        public String icon;
        public String intro;
    }

    public static class Game {
        public int id;
        public int club;
        public String name;
        public String icon;
        public String link;
        public String type;
        public String desc;
    }

    public static class Gift {
        public int id;
        public int club;
        public int consume;
        public String title;
        public String content;
        public List<String> keys = new ArrayList<>();
        /** Its four sections: what it holds, the servers it is for, until when, how to use it. */
        public String profile;
        public String area;
        public String valid;
        public String method;
        /** The level a user needs to claim it. */
        public int level;
        /** Users who claimed it, to the key each got. */
        public Map<Integer, String> picked = new HashMap<>();
    }

    public static class Mission {
        public int id;
        public int score;
        public String title;
        /** What counts: sign (signing in today), post (posts today), like (posts liked), avatar (an uploaded one). */
        public String kind;
        /** How many it takes. */
        public int need = 1;
        public boolean daily;
        /** Where "go do it" leads (AppUtils.startPageByType). */
        public int jumpType;
        public String desc;
    }

    public static class Column {
        public int id;
        public String title;
        public String img;
    }

    public static class Banner {
        public String img;
        public String jumpType;
        public String jumpValue;
        public String businessId;
    }

    public static class Headline {
        public int id;
        public String title;
        public String jumpValue;
        /** The column (game category) it is listed under, and its kind there: 1 a notice, 2 an activity, 3 a guide, 4 other. */
        public int column;
        public int type = 1;
    }

    public static class Splash {
        public String img;
        public String adType;
        public String jumpType;
        public String jumpValue;
        public String adTime;
    }

    public static class Version {
        public String ver;
        public String title;
        public String remark;
        public String url;
        public int isUpdate;
        public int mustUpdate;
    }
}
