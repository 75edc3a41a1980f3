/*
 * Stand-in for the app's back end (which can't be had): a circle (club) and what hangs on it, on
 * the appfind host. Its page (info, members, best posts), its post lists, customer-service posts
 * and news, the category lists, the clubs a user joined, joining and leaving, the member list and
 * rankings, and its gift bags with claiming a key.
 */
package stubserver;

import static stubserver.AccountApi.API;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.ToIntBiFunction;

final class ClubApi {
    /** Members per page of a ranking. */
    private static final int RANK_PAGE = 20;
    private final StubServer server;

    ClubApi(StubServer server) {
        this.server = server;
        server.route(API + "club/info", this::info);
        server.route(API + "club/postList", this::posts);
        server.route(API + "service/lists", this::servicePosts);
        server.route(API + "news/lists", this::news);
        server.route(API + "club/lists", this::category);
        server.route(API + "club/userClubList", this::userClubs);
        server.route(API + "club/member", this::memberList);
        server.route(API + "club/subscribe", this::join);
        server.route(API + "club/subscribeCancel", this::leave);
        server.route(API + "club/ranking", request -> ranking(request, (user, club) -> activity(request.state, user, club)));
        server.route(API + "club/influenceRanking",
                request -> ranking(request, (user, club) -> influence(request.state, user, club)));
        server.route(API + "gift/lists", this::gifts);
        server.route(API + "gift/info", this::gift);
        server.route(API + "gift/pick", this::pick);
    }

    /** The club's page: its flags, whether the viewer joined, its members and best posts. */
    private Object info(Request request) {
        State state = request.state;
        State.User viewer = request.optionalUser();
        State.Club club = club(request, "community_id");
        List<Object> members = new ArrayList<>();
        for (State.User user : members(state, club)) {
            members.add(obj("avatar", server.url(user.avatar)));
        }
        List<Object> top = new ArrayList<>();
        for (State.Post post : state.posts) {
            if (post.club == club.id && post.best) {
                top.add(obj("title", post.title != null ? post.title : post.content));
            }
        }
        boolean gifts = false;
        for (State.Gift gift : state.gifts) {
            gifts |= gift.club == club.id;
        }
        Map<String, Object> info = obj("community_name", club.name, "icon", server.url(club.icon),
                "subtitle", club.subtitle, "notify", club.notify, "join_auth", "1",
                "is_gift", flag(gifts), "is_news", flag(!news(state, club).isEmpty()), "is_service", flag(club.service),
                "is_subscribe", viewer != null && viewer.clubs.contains(club.id) ? 1 : 0,
                "share_title", club.name, "share_desc", club.subtitle, "share_icon", server.url(club.icon),
                "share_url", server.baseUrl() + "/club/" + club.id);
        return ok(obj("info", info, "list", members, "topPosts", top));
    }

    /** A club's shown posts, newest first: type 9 the best ones only, sort 4 those of the users the viewer follows. */
    private Object posts(Request request) {
        State.User viewer = request.optionalUser();
        State.Club club = club(request, "community_id");
        boolean best = request.integer("type", 1) == 9;
        boolean followed = request.integer("sort", 1) == 4;
        List<State.Post> posts = new ArrayList<>();
        for (State.Post post : request.state.posts) {
            if (post.club == club.id && !post.service && (post.status & 1) != 0 && (!best || post.best)
                    && (!followed || viewer != null && viewer.follows.contains(post.user))) {
                posts.add(post);
            }
        }
        return page(request, posts, viewer);
    }

    /** The feedback posts sent to the club's customer service, newest first. */
    private Object servicePosts(Request request) {
        State.User viewer = request.optionalUser();
        State.Club club = club(request, "community_id");
        List<State.Post> posts = new ArrayList<>();
        for (State.Post post : request.state.posts) {
            if (post.club == club.id && post.service) {
                posts.add(post);
            }
        }
        return page(request, posts, viewer);
    }

    /** The club's news: the headlines that point at its posts. */
    private Object news(Request request) {
        State state = request.state;
        State.Club club = club(request, "id");
        List<Object> list = new ArrayList<>();
        for (State.Headline headline : news(state, club)) {
            State.Post post = state.post(Integer.parseInt(headline.jumpValue));
            list.add(obj("id", headline.id, "title", headline.title, "desc", post.content,
                    "icon", server.url(post.images.isEmpty() ? club.icon : post.images.get(0)),
                    "create_time", post.time, "views", post.views, "jump_value", headline.jumpValue));
        }
        return ok(obj("list", slice(request, list, 20)));
    }

    /** The clubs of one category tab, with whether the viewer joined each. */
    private Object category(Request request) {
        State state = request.state;
        State.User viewer = request.optionalUser();
        int type = request.integer("type", 1);
        List<Object> list = new ArrayList<>();
        for (State.Club club : state.clubs) {
            if (club.type == type) {
                int posts = 0;
                for (State.Post post : state.posts) {
                    posts += post.club == club.id ? 1 : 0;
                }
                boolean gifts = false;
                for (State.Gift gift : state.gifts) {
                    gifts |= gift.club == club.id;
                }
                list.add(obj("community_id", club.id, "community_name", club.name, "icon", server.url(club.icon),
                        "subtitle", club.subtitle, "posts", posts, "is_gift", gifts ? 1 : 0,
                        "is_subscribe", viewer != null && viewer.clubs.contains(club.id) ? 1 : 0));
            }
        }
        return ok(obj("info", obj("page", request.integer("page", 1)), "list", slice(request, list, 10)));
    }

    /** The clubs that user_id (else the viewer) joined, with today's post count, page by page. */
    private Object userClubs(Request request) {
        State state = request.state;
        int id = request.integer("user_id", 0);
        State.User owner = id == 0 ? request.user() : state.user(id);
        if (owner == null) {
            throw fail(1, "用户不存在");
        }
        String today = LocalDate.now().toString();
        List<Object> list = new ArrayList<>();
        for (int clubId : owner.clubs) {
            State.Club club = state.club(clubId);
            int postsToday = 0;
            for (State.Post post : clubPosts(state, club)) {
                postsToday += post.time.startsWith(today) ? 1 : 0;
            }
            list.add(obj("id", club.id, "community_id", club.id, "community_name", club.name,
                    "icon", server.url(club.icon), "subtitle", club.subtitle, "today_count", postsToday));
        }
        return ok(obj("list", slice(request, list, 10)));
    }

    /** The club's members page by page, its moderators (bosses) apart on the first page. */
    private Object memberList(Request request) {
        State.Club club = club(request, "community_id");
        int page = Math.max(1, request.integer("page", 1));
        List<Object> bosses = new ArrayList<>();
        List<Object> members = new ArrayList<>();
        for (State.User user : members(request.state, club)) {
            (club.moderators.contains(user.id) ? bosses : members).add(obj("user_id", user.id,
                    "nickname", user.nickname, "avatar", server.url(user.avatar)));
        }
        return ok(obj("info", obj("page", page, "page_count", Math.max(1, (members.size() + RANK_PAGE - 1) / RANK_PAGE)),
                "bossList", page == 1 ? bosses : new ArrayList<>(), "list", slice(request, members, RANK_PAGE)));
    }

    private Object join(Request request) {
        State.User user = request.user();
        State.Club club = club(request, "community_id");
        if (user.clubs.contains(club.id)) {
            throw fail(1, "你已经加入该圈子了");
        }
        user.clubs.add(club.id);
        return obj("code", 0, "msg", "加入成功");
    }

    private Object leave(Request request) {
        State.User user = request.user();
        State.Club club = club(request, "community_id");
        if (!user.clubs.remove(Integer.valueOf(club.id))) {
            throw fail(1, "你还没有加入该圈子");
        }
        return obj("code", 0, "msg", "已退出");
    }

    /** The club's members ranked by the score, page by page, with the viewer's own place and the banners. */
    private Object ranking(Request request, ToIntBiFunction<State.User, State.Club> score) {
        State state = request.state;
        State.User viewer = request.optionalUser();
        State.Club club = club(request, "community_id");
        List<State.User> members = members(state, club);
        members.sort(Comparator.<State.User>comparingInt(user -> -score.applyAsInt(user, club)).thenComparingInt(user -> user.id));
        List<Object> ranked = new ArrayList<>();
        List<Object> mine = new ArrayList<>();
        for (State.User user : members) {
            Map<String, Object> entry = obj("user_id", user.id, "nickname", user.nickname, "avatar", server.url(user.avatar),
                    "rank", ranked.size() + 1, "active_value", score.applyAsInt(user, club));
            ranked.add(entry);
            if (viewer != null && viewer.id == user.id) {
                mine.add(entry);
            }
        }
        List<Object> banners = new ArrayList<>();
        for (State.Banner banner : state.banners) {
            banners.add(obj("img", server.url(banner.img), "jump_type", banner.jumpType,
                    "jump_value", banner.jumpValue, "business_id", banner.businessId));
        }
        int page = Math.max(1, request.integer("page", 1));
        return ok(obj("info", obj("page", page, "page_count", Math.max(1, (ranked.size() + RANK_PAGE - 1) / RANK_PAGE)),
                "list", slice(request, ranked, RANK_PAGE), "myList", mine, "banner", banners));
    }

    /** Activity in the club: 10 a post, 5 a comment on its posts, 1 a like given to them. */
    private static int activity(State state, State.User user, State.Club club) {
        int value = 0;
        for (State.Post post : clubPosts(state, club)) {
            value += (post.user == user.id ? 10 : 0) + (post.likedBy.contains(user.id) ? 1 : 0);
            for (State.Comment comment : state.comments) {
                value += comment.post == post.id && comment.user == user.id ? 5 : 0;
            }
        }
        return value;
    }

    /** Influence in the club: of the user's posts there, the views, 10 a like and 20 a comment. */
    private static int influence(State state, State.User user, State.Club club) {
        int value = 0;
        for (State.Post post : clubPosts(state, club)) {
            if (post.user == user.id) {
                value += post.views + post.likedBy.size() * 10 + state.commentCount(post) * 20;
            }
        }
        return value;
    }

    private Object gifts(Request request) {
        State.User viewer = request.optionalUser();
        State.Club club = club(request, "community_id");
        List<Object> list = new ArrayList<>();
        for (State.Gift gift : request.state.gifts) {
            if (gift.club == club.id) {
                list.add(giftInfo(gift, club, viewer));
            }
        }
        return ok(obj("list", slice(request, list, 20)));
    }

    private Object gift(Request request) {
        State.User viewer = request.optionalUser();
        State.Gift gift = gift(request, request.integer("id", 0));
        Map<String, Object> info = giftInfo(gift, request.state.club(gift.club), viewer);
        info.put("content", gift.content);
        info.put("profile", gift.profile);
        info.put("area", gift.area);
        info.put("valid", gift.valid);
        info.put("method", gift.method);
        info.put("key", viewer == null ? null : gift.picked.get(viewer.id));
        return ok(obj("info", info));
    }

    /** Gives the user one of the gift's keys, once, if their level and points allow; the points are spent. */
    private Object pick(Request request) {
        State.User user = request.user();
        State.Gift gift = gift(request, request.integer("gift_id", 0));
        if (gift.picked.containsKey(user.id)) {
            throw fail(1, "你已经领取过该礼包了");
        }
        if (gift.keys.isEmpty()) {
            throw fail(1, "礼包已被领取完");
        }
        if (user.level < gift.level) {
            throw fail(1, "等级不足，需要达到 Lv" + gift.level);
        }
        if (user.scores < gift.consume) {
            throw fail(1, "积分不足");
        }
        user.scores -= gift.consume;
        String key = gift.keys.remove(0);
        gift.picked.put(user.id, key);
        return ok(obj("info", obj("key", key)));
    }

    private Map<String, Object> giftInfo(State.Gift gift, State.Club club, State.User viewer) {
        return obj("id", gift.id, "title", gift.title, "community_name", club.name, "icon", server.url(club.icon),
                "condition", "Lv" + gift.level + " 以上", "consume", gift.consume,
                "is_pick", viewer != null && gift.picked.containsKey(viewer.id) ? 1 : 0,
                "number", gift.keys.size() + gift.picked.size(), "stock", gift.keys.size());
    }

    private State.Gift gift(Request request, int id) {
        for (State.Gift gift : request.state.gifts) {
            if (gift.id == id) {
                return gift;
            }
        }
        throw fail(1, "礼包不存在");
    }

    private State.Club club(Request request, String field) {
        State.Club club = request.state.club(request.integer(field, 0));
        if (club == null) {
            throw fail(1, "圈子不存在");
        }
        return club;
    }

    private static List<State.User> members(State state, State.Club club) {
        List<State.User> members = new ArrayList<>();
        for (State.User user : state.users) {
            if (user.clubs.contains(club.id)) {
                members.add(user);
            }
        }
        return members;
    }

    private static List<State.Post> clubPosts(State state, State.Club club) {
        List<State.Post> posts = new ArrayList<>();
        for (State.Post post : state.posts) {
            if (post.club == club.id) {
                posts.add(post);
            }
        }
        return posts;
    }

    private static List<State.Headline> news(State state, State.Club club) {
        List<State.Headline> news = new ArrayList<>();
        for (State.Headline headline : state.headlines) {
            State.Post post = state.post(Integer.parseInt(headline.jumpValue));
            if (post != null && post.club == club.id) {
                news.add(headline);
            }
        }
        return news;
    }

    /** Page page (from 1) of the posts, newest first, as the feed shows them. */
    private Object page(Request request, List<State.Post> posts, State.User viewer) {
        posts.sort(Comparator.<State.Post, String>comparing(post -> post.time).thenComparingInt(post -> post.id).reversed());
        int size = Math.max(1, request.integer("page_size", 10));
        int from = Math.min(posts.size(), Math.max(0, request.integer("page", 1) - 1) * size);
        List<Object> items = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (State.Post post : posts.subList(from, Math.min(posts.size(), from + size))) {
            items.add(HomeApi.item(server, request.state, post, viewer));
            ids.append(ids.length() == 0 ? "" : ",").append(post.id);
        }
        return ok(obj("info", obj("page", request.integer("page", 1), "pageCount", (posts.size() + size - 1) / size,
                "totalCount", posts.size(), "pre_page_ids", ids.toString()), "list", items));
    }

    /** Page page (from 1) of the list, page_size (else the given size) long. */
    private static List<Object> slice(Request request, List<Object> list, int fallbackSize) {
        int size = Math.max(1, request.integer("page_size", fallbackSize));
        int from = Math.min(list.size(), Math.max(0, request.integer("page", 1) - 1) * size);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    private static String flag(boolean on) {
        return on ? "1" : "0";
    }
}
