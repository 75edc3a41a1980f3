/*
 * Stand-in for the app's back end (which can't be had): the start and the home tab on the apphome
 * and appfind hosts. Splash ad, version check, columns and their news (a column's headlines of
 * each kind), the recommended feed (with headlines, banners and clubs), likes, daily sign-in and the
 * sign-in history.
 */
package stubserver;

import static stubserver.AccountApi.API;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class HomeApi {
    /** Points for a daily sign-in. */
    private static final int SIGN_POINTS = 5;
    private final StubServer server;

    HomeApi(StubServer server) {
        this.server = server;
        server.route(API + "start/page", this::splash);
        server.route(API + "system/version", this::version);
        server.route(API + "column/lists", this::myColumns);
        server.route(API + "column/all", this::allColumns);
        server.route(API + "column/notify", this::chooseColumns);
        server.route(API + "column/combine", this::columnItems);
        server.route(API + "column/newsList", request -> ok(obj("list", PostApi.page(request, columnNews(request), 10))));
        server.route(API + "recommend/lists", this::feed);
        server.route(API + "like/up", this::like);
        server.route(API + "signIn/signIn", this::signIn);
        server.route(API + "signIn/lists", this::signHistory);
    }

    private Object splash(Request request) {
        State.Splash splash = request.state.splash;
        return ok(obj("info", splash == null ? null : obj("ad_url", server.url(splash.img),
                "ad_type", splash.adType, "jump_type", splash.jumpType, "jump_value", splash.jumpValue,
                "ad_time", splash.adTime)));
    }

    private Object version(Request request) {
        State.Version version = request.state.version;
        return ok(obj("info", obj("is_update", version.isUpdate, "must_update", version.mustUpdate,
                "ver", version.ver, "title", version.title, "remark", version.remark, "url", server.url(version.url))));
    }

    /** The logged-in user's columns in their order, or the default ones. */
    private Object myColumns(Request request) {
        State.User user = request.optionalUser();
        List<Integer> ids = user != null && user.columns != null ? user.columns : request.state.defaultColumns;
        return ok(obj("list", columns(request.state, ids)));
    }

    private Object allColumns(Request request) {
        return ok(obj("list", columns(request.state, columnIds(request.state))));
    }

    /** Keeps the user's choice of columns, ids comma-separated in order. */
    private Object chooseColumns(Request request) {
        State.User user = request.user();
        List<Integer> ids = new ArrayList<>();
        for (String id : request.need("ids").split(",")) {
            try {
                ids.add(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                throw fail(1, "参数错误 ids");
            }
        }
        ids.retainAll(columnIds(request.state));
        user.columns = ids;
        return ok(obj());
    }

    /** A page of a column's news of one kind as its category page lists them; their pictures make the banner. */
    private Object columnItems(Request request) {
        List<Object> items = new ArrayList<>();
        List<Object> banner = new ArrayList<>();
        for (Map<String, Object> news : PostApi.page(request, columnNews(request), 10)) {
            news.put("source", "news");
            items.add(news);
            if (news.get("img") != null) {
                banner.add(obj("img", news.get("img"), "jump_type", "3", "jump_value", news.get("jump_value"),
                        "business_id", String.valueOf(news.get("id"))));
            }
        }
        return ok(obj("list", items, "banner", banner));
    }

    /**
     * The headlines of column id of one kind (type 1 notices, 2 activities, 3 guides, 4 others),
     * newest first; each tells of its post's text, first picture, time and views.
     */
    private List<Map<String, Object>> columnNews(Request request) {
        State state = request.state;
        int column = request.integer("id", 0);
        int type = request.integer("type", 1);
        if (!columnIds(state).contains(column)) {
            throw fail(1, "栏目不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Headline headline : state.headlines) {
            State.Post post = state.post(Integer.parseInt(headline.jumpValue));
            if (headline.column == column && headline.type == type && post != null) {
                list.add(obj("id", headline.id, "title", headline.title, "desc", post.content, "time", post.time,
                        "views", post.views, "img", post.images.isEmpty() ? null : server.url(post.images.get(0)),
                        "jump_value", server.baseUrl() + "/news/" + headline.id));
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> news) -> (String) news.get("time")).reversed());
        return list;
    }

    /**
     * The feed, page by page. sort 0 ranks by heat and counts pages from 0; sort 1 (newest) and 2
     * (posts of the users followed, which needs a login) count from 1. A community_id keeps one
     * club's posts; hidden posts and what the last page showed (pre_page_ids) are left out. target
     * 1 (a refresh) adds headlines, banners and the clubs.
     */
    private Object feed(Request request) {
        State state = request.state;
        State.User viewer = request.optionalUser();
        int sort = request.integer("sort", 0);
        int first = sort == 0 ? 0 : 1;
        int page = request.integer("page", first);
        int size = Math.max(1, request.integer("page_size", 10));
        int club = request.integer("community_id", -1);
        if (sort == 2 && viewer == null) {
            throw fail(401, "请先登录");
        }
        List<State.Post> posts = new ArrayList<>();
        for (State.Post post : state.posts) {
            if ((club == -1 || post.club == club) && (post.status & 1) != 0 && (sort != 2 || viewer.follows.contains(post.user))) {
                posts.add(post);
            }
        }
        Comparator<State.Post> newest = Comparator.<State.Post, String>comparing(post -> post.time)
                .thenComparingInt(post -> post.id).reversed();
        posts.sort(sort == 0 ? Comparator.<State.Post>comparingInt(post -> heat(state, post)).reversed()
                .thenComparing(newest) : newest);
        List<String> shown = request.get("pre_page_ids") == null
                ? Collections.<String>emptyList() : Arrays.asList(request.get("pre_page_ids").split(","));
        int from = Math.min(posts.size(), Math.max(0, page - first) * size);
        List<Object> items = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (State.Post post : posts.subList(from, Math.min(posts.size(), from + size))) {
            if (!shown.contains(String.valueOf(post.id))) {
                items.add(item(server, state, post, viewer));
                ids.append(ids.length() == 0 ? "" : ",").append(post.id);
            }
        }
        Map<String, Object> info = obj("page", page, "pageCount", (posts.size() + size - 1) / size,
                "totalCount", posts.size(), "pre_page_ids", ids.toString(),
                "page_init", request.integer("page_init", page),
                "share_title", "游戏社区", "share_desc", "和玩家们一起聊游戏",
                "share_icon", server.url("app_icon.png"), "share_url", server.baseUrl() + "/");
        Map<String, Object> data = obj("info", info, "list", items);
        if (request.integer("target", 0) == 1) {
            List<Object> headlines = new ArrayList<>();
            // A headline row's id is the post that the news item tells of, which a tap opens.
            for (State.Headline headline : state.headlines) {
                headlines.add(obj("id", Integer.parseInt(headline.jumpValue), "title", headline.title, "jump_value", headline.jumpValue));
            }
            List<Object> banners = new ArrayList<>();
            for (State.Banner banner : state.banners) {
                banners.add(obj("img", server.url(banner.img), "jump_type", banner.jumpType,
                        "jump_value", banner.jumpValue.startsWith("/") ? server.baseUrl() + banner.jumpValue : banner.jumpValue,
                        "business_id", banner.businessId));
            }
            List<Object> clubs = new ArrayList<>();
            for (State.Club each : state.clubs) {
                clubs.add(obj("community_id", each.id, "community_name", each.name,
                        "icon", server.url(each.icon), "subtitle", each.subtitle));
            }
            data.put("headline", headlines);
            data.put("banner", banners);
            data.put("recommendClub", clubs);
        }
        return ok(data);
    }

    /** A like of a post or video (business 2: a comment) counts once per user and tells the author. */
    private Object like(Request request) {
        State.User user = request.user();
        if (request.integer("business", 1) == 2) {
            return PostApi.likeComment(request, user);
        }
        State.Post post = request.state.post(request.integer("business_id", 0));
        if (post == null) {
            throw fail(1, "内容不存在");
        }
        if (!post.likedBy.add(user.id)) {
            throw fail(1, "已经赞过了");
        }
        if (post.user != user.id) {
            request.state.addMessage(post.user, user, "like", 1, "赞了你的" + (post.video != null ? "视频" : "帖子"), post);
        }
        return ok(obj());
    }

    /** Signs today in once: points, and the run of days signed in a row. */
    private Object signIn(Request request) {
        State.User user = request.user();
        LocalDate today = LocalDate.now();
        if (user.signDays.contains(today.toString())) {
            throw fail(1, "今天已经签到过了");
        }
        user.signDays.add(today.toString());
        user.scores += SIGN_POINTS;
        int days = 0;
        while (user.signDays.contains(today.minusDays(days).toString())) {
            days++;
        }
        String picture = server.url(request.state.signImage);
        return ok(obj("info", obj("img", picture, "share_img", picture, "days", days,
                "experiences", String.valueOf(SIGN_POINTS))));
    }

    /** The days signed in a month (time "year-month", else this month) and the years there are. */
    private Object signHistory(Request request) {
        State.User user = request.user();
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        if (request.get("time") != null) {
            String[] parts = request.get("time").split("-");
            try {
                month = LocalDate.of(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), 1);
            } catch (RuntimeException e) {
                throw fail(1, "参数错误 time");
            }
        }
        String prefix = month.toString().substring(0, 8);
        TreeSet<Integer> years = new TreeSet<>(Collections.reverseOrder());
        years.add(LocalDate.now().getYear());
        List<Object> days = new ArrayList<>();
        String picture = server.url(request.state.signImage);
        List<String> signed = new ArrayList<>(user.signDays);
        signed.sort(Collections.reverseOrder());
        for (String day : signed) {
            years.add(Integer.parseInt(day.substring(0, 4)));
            if (day.startsWith(prefix)) {
                days.add(obj("img", picture, "share_img", picture, "time", day, "status", "1"));
            }
        }
        return ok(obj("info", obj("year_list", new ArrayList<>(years), "cur_month", month.getMonthValue()),
                "list", days));
    }

    private int heat(State state, State.Post post) {
        return post.likedBy.size() * 2 + state.commentCount(post) * 3 + post.views / 10;
    }

    /** A post as the feed shows it (CustomItemBean), with the activity that gathers it; one outside a club names none. */
    static Map<String, Object> item(StubServer server, State state, State.Post post, State.User viewer) {
        State.User author = state.user(post.user);
        State.Club club = state.club(post.club);
        State.Medal medal = state.medal(author.wearMedal);
        List<Object> images = new ArrayList<>();
        for (String image : post.images) {
            images.add(obj("url", server.url(image)));
        }
        List<Object> videos = new ArrayList<>();
        if (post.video != null) {
            videos.add(obj("url", server.url(post.video.url), "thumb", server.url(post.video.thumb),
                    "time", post.video.time, "resolution", post.video.resolution));
        }
        boolean text = post.content != null || post.title != null;
        // The layout: 1 images, 2 video, 3 both; with text 4 text only, 5 images, 6 video, 7 both.
        int media = (images.isEmpty() ? 0 : 1) + (videos.isEmpty() ? 0 : 2);
        int type = text ? media + 4 : media;
        State.Act act = state.actOf(post);
        return obj("id", post.id, "type", type, "business", post.business, "title", post.title,
                "content", post.content, "time", post.time, "create_time", post.time,
                "user_id", author.id, "nickname", author.nickname, "avatar", server.url(author.avatar),
                "level", author.level, "user_title", author.title,
                "medal_icon", medal == null ? null : server.url(medal.icon),
                "vip", author.vip, "vip_type", author.vipType,
                "source_id", club == null ? 0 : club.id, "source_name", club == null ? null : club.name,
                "community_id", club == null ? 0 : club.id, "community_name", club == null ? null : club.name,
                "status", post.status, "likes", post.likedBy.size(), "comments", state.commentCount(post), "views", post.views,
                "is_liked", viewer != null && post.likedBy.contains(viewer.id) ? 1 : 0,
                "images", images, "videos", videos,
                "activity_id", act == null ? 0 : act.id, "activity_name", act == null ? null : act.name);
    }

    private static List<Integer> columnIds(State state) {
        List<Integer> ids = new ArrayList<>();
        for (State.Column column : state.columns) {
            ids.add(column.id);
        }
        return ids;
    }

    private List<Object> columns(State state, List<Integer> ids) {
        List<Object> list = new ArrayList<>();
        for (int id : ids) {
            for (State.Column column : state.columns) {
                if (column.id == id) {
                    list.add(obj("id", column.id, "title", column.title, "img", server.url(column.img)));
                }
            }
        }
        return list;
    }
}
