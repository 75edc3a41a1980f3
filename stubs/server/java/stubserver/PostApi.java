/*
 * Stand-in for the app's back end (which can't be had): a post and what hangs on it, on the appfind
 * and appuser hosts. The post's detail, its comments and their replies (paged, hot or newest
 * first), commenting and replying, liking and deleting a comment, collecting a post, who tipped
 * it, the clubs one may post to and sending a post, in a club or outside any ("玩说"); a news item
 * (a headline) and its comments.
 */
package stubserver;

import static stubserver.AccountApi.API;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class PostApi {
    /** Replies shown under a comment in the post's list. */
    private static final int REPLIES_SHOWN = 3;
    private final StubServer server;

    PostApi(StubServer server) {
        this.server = server;
        server.route(API + "club/postDetail", this::detail);
        server.route(API + "comments/lists", this::comments);
        server.route(API + "comments/info", this::replies);
        server.route(API + "comments/add", this::comment);
        server.route(API + "comments/delete", this::deleteComment);
        server.route(API + "collect/add", request -> collect(request, true));
        server.route(API + "collect/cancel", request -> collect(request, false));
        server.route(API + "score/detail", this::tips);
        server.route(API + "club/select", this::clubs);
        server.route(API + "club/postSend", this::send);
        server.route(API + "playSay/send", this::playSay);
        server.route(API + "column/newsInfo", this::news);
    }

    static State.Tip tip(State.User from, State.User to, State.Post post, int value) {
        State.Tip tip = new State.Tip();
        tip.from = from.id;
        tip.to = to.id;
        tip.post = post.id;
        tip.value = value;
        tip.time = StubServer.now();
        return tip;
    }

    /** A like of a comment (like/up with business 2) counts once per user. */
    static Object likeComment(Request request, State.User user) {
        State.Comment comment = comment(request.state, request.integer("business_id", 0));
        if (!comment.likedBy.add(user.id)) {
            throw fail(1, "已经赞过了");
        }
        return ok(obj());
    }

    private Object detail(Request request) {
        State state = request.state;
        State.User viewer = request.optionalUser();
        State.Post post = post(state, request.integer("post_id", 0));
        post.views++;
        Map<String, Object> info = HomeApi.item(server, state, post, viewer);
        State.User author = state.user(post.user);
        List<Object> tippers = new ArrayList<>();
        int scores = 0;
        for (State.Tip tip : state.tips) {
            if (tip.post == post.id) {
                scores += tip.value;
                tippers.add(obj("avatar", server.url(state.user(tip.from).avatar)));
            }
        }
        int commentLikes = 0;
        for (State.Comment comment : state.comments) {
            commentLikes += comment.post == post.id ? comment.likedBy.size() : 0;
        }
        info.put("play_peoples", tippers.size());
        info.put("play_scores", scores);
        info.put("comment_like", commentLikes);
        info.put("club_subscribes", 0);
        info.put("is_collected", viewer != null && post.collectedBy.contains(viewer.id) ? 1 : 0);
        info.put("auth", state.moderates(viewer, post) ? 1 : 0);
        info.put("is_subscribe", viewer != null && viewer.follows.contains(author.id) ? 1 : 0);
        info.put("share_url", server.baseUrl() + "/post/" + post.id);
        info.put("share_title", post.title != null ? post.title : post.content);
        info.put("share_desc", post.content);
        info.put("share_icon", server.url(author.avatar));
        return ok(obj("info", info, "play_users", tippers));
    }

    /**
     * Page page (from 1) of the comments (parent_id 0) or one comment's replies on post business_id,
     * or with business 1 on news item business_id; sort 1 by likes, else newest first. A video's
     * comments come in one flat list, replies among them. With hot 1 the first page also carries the
     * most liked comments.
     */
    private Object comments(Request request) {
        State state = request.state;
        State.User viewer = request.optionalUser();
        int id = request.integer("business_id", 0);
        int news = request.integer("business", 2) == 1 ? headline(state, id).id : 0;
        int parent = request.integer("parent_id", 0);
        boolean flat = news == 0 && post(state, id).video != null && parent == 0;
        List<State.Comment> found = new ArrayList<>();
        for (State.Comment comment : state.comments) {
            if (comment.news == news && (news != 0 || comment.post == id) && (flat || comment.parent == parent)) {
                found.add(comment);
            }
        }
        Comparator<State.Comment> newest = Comparator.<State.Comment, String>comparing(comment -> comment.time)
                .thenComparingInt(comment -> comment.id).reversed();
        Comparator<State.Comment> liked = Comparator.<State.Comment>comparingInt(comment -> comment.likedBy.size()).reversed()
                .thenComparing(newest);
        found.sort(request.integer("sort", 2) == 1 ? liked : newest);
        List<Object> list = new ArrayList<>();
        for (State.Comment comment : page(request, found, 10)) {
            list.add(comment(state, comment, viewer));
        }
        Map<String, Object> data = obj("info", obj("page", request.integer("page", 1), "totalCount", found.size()), "list", list);
        if (request.integer("hot", 0) == 1 && request.integer("page", 1) == 1) {
            List<Object> hot = new ArrayList<>();
            found.sort(liked);
            for (State.Comment comment : found.subList(0, Math.min(REPLIES_SHOWN, found.size()))) {
                if (!comment.likedBy.isEmpty()) {
                    hot.add(comment(state, comment, viewer));
                }
            }
            data.put("hotList", hot);
        }
        return ok(data);
    }

    /** One comment (info) on a post or a news item and page page (from 1) of its replies, oldest first. */
    private Object replies(Request request) {
        State state = request.state;
        State.User viewer = request.optionalUser();
        State.Comment comment = comment(state, request.integer("id", 0));
        // A news comment's thread links to the post that the news item tells of; its replies go
        // under the news id.
        State.Post post = post(state, comment.news != 0 ? Integer.parseInt(headline(state, comment.news).jumpValue) : comment.post);
        Map<String, Object> info = comment(state, comment, viewer);
        info.put("business_id", comment.news != 0 ? comment.news : post.id);
        info.put("source_id", post.id);
        info.put("source_name", post.title != null ? post.title : post.content);
        List<Object> list = new ArrayList<>();
        for (State.Comment reply : page(request, replies(state, comment), 20)) {
            list.add(reply(state, reply, viewer));
        }
        return ok(obj("info", info, "list", list));
    }

    /**
     * A comment on post business_id, or with reply_id a reply to that comment or reply. The
     * answer is the comment on the post as it now stands: the new one, or the one replied under.
     */
    private Object comment(Request request) {
        State state = request.state;
        State.User user = request.user();
        boolean onNews = request.integer("business", 2) == 1;
        State.Headline news = onNews ? headline(state, request.integer("business_id", 0)) : null;
        State.Post post = onNews ? null : post(state, request.integer("business_id", 0));
        String content = request.get("content");
        if (content == null || content.trim().isEmpty()) {
            throw fail(1, "评论内容不能为空");
        }
        State.Comment comment = new State.Comment();
        comment.news = onNews ? news.id : 0;
        int replyId = request.integer("reply_id", 0);
        State.Comment answered = replyId == 0 ? null : comment(state, replyId);
        if (answered != null) {
            comment.replyTo = answered.id;
            comment.parent = answered.parent != 0 ? answered.parent : answered.id;
        }
        for (State.Comment other : state.comments) {
            comment.id = Math.max(comment.id, other.id);
        }
        comment.id++;
        comment.post = onNews ? 0 : post.id;
        comment.user = user.id;
        comment.content = content;
        comment.time = StubServer.now();
        if (request.get("images") != null) {
            for (JsonElement image : JsonParser.parseString(request.get("images")).getAsJsonArray()) {
                comment.images.add(image.getAsJsonObject().get("url").getAsString());
            }
        }
        state.comments.add(comment);
        if (!onNews && post.user != user.id) {
            State.Message message = state.addMessage(post.user, user, "reply", 4, content, post);
            if (answered != null) {
                message.refererContent = answered.content;
            }
        }
        State.Comment shown = comment.parent == 0 ? comment : comment(state, comment.parent);
        return ok(obj("info", comment(state, shown, user)));
    }

    /** Deletes one's own comment (with its replies); the list holds the comment it was under, as it now stands. */
    private Object deleteComment(Request request) {
        State state = request.state;
        State.User user = request.user();
        State.Comment comment = comment(state, request.integer("id", 0));
        if (comment.user != user.id) {
            throw fail(1, "只能删除自己的评论");
        }
        state.comments.removeIf(other -> other == comment || other.parent == comment.id);
        List<Object> list = new ArrayList<>();
        if (comment.parent != 0) {
            list.add(comment(state, comment(state, comment.parent), user));
        }
        return ok(obj("list", list));
    }

    private Object collect(Request request, boolean add) {
        State.User user = request.user();
        State.Post post = post(request.state, request.integer("source_id", 0));
        if (add ? !post.collectedBy.add(user.id) : !post.collectedBy.remove(user.id)) {
            throw fail(1, add ? "已经收藏过了" : "还没有收藏");
        }
        return obj("code", 0, "msg", add ? "收藏成功" : "取消收藏成功");
    }

    /** Who tipped the post (business_id) how many points, newest first, page by page from 1. */
    private Object tips(Request request) {
        State state = request.state;
        int postId = request.integer("business_id", 0);
        List<State.Tip> found = new ArrayList<>();
        for (State.Tip tip : state.tips) {
            if (tip.post == postId) {
                found.add(0, tip);
            }
        }
        List<Object> list = new ArrayList<>();
        for (State.Tip tip : page(request, found, 10)) {
            State.User from = state.user(tip.from);
            list.add(obj("nickname", from.nickname, "avatar", server.url(from.avatar),
                    "create_time", tip.time, "score", tip.value));
        }
        return ok(obj("list", list));
    }

    /** The clubs one may post to, those the user joined first, page by page from 1. */
    private Object clubs(Request request) {
        State.User user = request.optionalUser();
        List<State.Club> clubs = new ArrayList<>(request.state.clubs);
        clubs.sort(Comparator.comparing((State.Club club) -> user == null || !user.clubs.contains(club.id)));
        List<Object> list = new ArrayList<>();
        for (State.Club club : page(request, clubs, 10)) {
            list.add(obj("community_id", club.id, "community_name", club.name,
                    "icon", server.url(club.icon), "subtitle", club.subtitle));
        }
        return ok(obj("info", obj("page", request.integer("page", 1), "totalCount", clubs.size()), "list", list));
    }

    /** A new post in club club_id: a title, a text, and pictures or a video uploaded before. */
    private Object send(Request request) {
        State.User user = request.user();
        State.Club club = request.state.club(request.integer("club_id", 0));
        if (club == null) {
            throw fail(1, "请选择圈子");
        }
        return ok(obj("info", obj("id", store(request, user, club.id, 1000).id)));
    }

    /**
     * A post of the "玩说" composer: outside a club, or in club_id when sent. A refusal carries its
     * message in data too, where the app reads it.
     */
    private Object playSay(Request request) {
        try {
            State.User user = request.user();
            int club = request.integer("club_id", 0);
            if (club != 0 && request.state.club(club) == null) {
                throw fail(1, "圈子不存在");
            }
            store(request, user, club, 1);
            return ok(obj("msg", "发表成功"));
        } catch (StubServer.Refusal refusal) {
            Map<?, ?> answer = (Map<?, ?>) refusal.answer;
            return obj("code", answer.get("code"), "msg", answer.get("msg"), "data", obj("msg", answer.get("msg")));
        }
    }

    /**
     * Stores the user's post in the club (0: none): its title, text, and pictures or a video
     * uploaded before, whose time comes in units of 1/timeScale seconds.
     */
    private static State.Post store(Request request, State.User user, int club, long timeScale) {
        State state = request.state;
        String content = request.get("content");
        if (content == null || content.trim().isEmpty()) {
            throw fail(1, "内容不能为空");
        }
        State.Post post = new State.Post();
        for (State.Post other : state.posts) {
            post.id = Math.max(post.id, other.id);
        }
        post.id++;
        post.user = user.id;
        post.club = club;
        post.title = request.get("title");
        post.content = content;
        post.time = StubServer.now();
        post.service = "1".equals(request.get("is_service"));
        if (request.get("images") != null) {
            for (JsonElement image : JsonParser.parseString(request.get("images")).getAsJsonArray()) {
                post.images.add(image.getAsJsonObject().get("url").getAsString());
            }
        }
        if (request.get("videos") != null) {
            for (JsonElement each : JsonParser.parseString(request.get("videos")).getAsJsonArray()) {
                State.Video video = new State.Video();
                video.url = each.getAsJsonObject().get("url").getAsString();
                video.thumb = each.getAsJsonObject().has("thumb") ? each.getAsJsonObject().get("thumb").getAsString() : null;
                video.resolution = each.getAsJsonObject().has("resolution") ? each.getAsJsonObject().get("resolution").getAsString() : null;
                video.time = each.getAsJsonObject().has("time") ? each.getAsJsonObject().get("time").getAsLong() / timeScale : 0;
                post.video = video;
                post.business = 2;
            }
        }
        state.posts.add(post);
        return post;
    }

    /** A news item: a headline of the home feed. */
    private Object news(Request request) {
        State.Headline news = headline(request.state, request.integer("id", 0));
        return ok(obj("info", obj("id", news.id, "title", news.title, "url", server.baseUrl() + "/news/" + news.id)));
    }

    /** A comment on the post, with its first replies, or in a flat list the one it answers (CommentBean). */
    private Map<String, Object> comment(State state, State.Comment comment, State.User viewer) {
        Map<String, Object> bean = user(state, comment.user);
        List<State.Comment> replies = replies(state, comment);
        List<Object> shown = new ArrayList<>();
        for (State.Comment reply : replies.subList(0, Math.min(REPLIES_SHOWN, replies.size()))) {
            shown.add(reply(state, reply, viewer));
        }
        List<Object> images = new ArrayList<>();
        for (String image : comment.images) {
            images.add(obj("url", server.url(image)));
        }
        bean.putAll(obj("id", comment.id, "time", comment.time, "content", comment.content,
                "likes", comment.likedBy.size(), "is_liked", viewer != null && comment.likedBy.contains(viewer.id) ? 1 : 0,
                "replys", replies.size(), "child_reply", shown, "images", images, "status", 0,
                "actions", viewer != null && viewer.id == comment.user ? 1 : 0));
        for (State.Comment answered : state.comments) {
            if (answered.id == comment.replyTo) {
                bean.putAll(obj("reply_id", answered.id, "reply_nickname", state.user(answered.user).nickname,
                        "reply_content", answered.content));
            }
        }
        return bean;
    }

    /** A reply (ReplyInfoBean): who answered whom, when it answers another reply. */
    private Map<String, Object> reply(State state, State.Comment reply, State.User viewer) {
        State.User author = state.user(reply.user);
        Map<String, Object> bean = obj("id", reply.id, "user_id", author.id, "nickname", author.nickname,
                "content", reply.content, "actions", viewer != null && viewer.id == reply.user ? 1 : 0);
        if (reply.replyTo != reply.parent) {
            State.User answered = state.user(comment(state, reply.replyTo).user);
            bean.put("reply_user_id", answered.id);
            bean.put("reply_nickname", answered.nickname);
        }
        return bean;
    }

    private Map<String, Object> user(State state, int id) {
        State.User user = state.user(id);
        State.Medal medal = state.medal(user.wearMedal);
        return obj("user_id", user.id, "nickname", user.nickname, "avatar", server.url(user.avatar),
                "level", user.level, "user_title", user.title, "medal_icon", medal == null ? null : server.url(medal.icon),
                "vip", user.vip, "vip_type", user.vipType);
    }

    private static List<State.Comment> replies(State state, State.Comment comment) {
        List<State.Comment> replies = new ArrayList<>();
        for (State.Comment other : state.comments) {
            if (other.parent == comment.id) {
                replies.add(other);
            }
        }
        return replies;
    }

    /** Page page (from 1) of the list, page_size (else the given size) long. */
    static <T> List<T> page(Request request, List<T> list, int size) {
        size = Math.max(1, request.integer("page_size", size));
        int from = Math.min(list.size(), Math.max(0, request.integer("page", 1) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    static State.Post post(State state, int id) {
        State.Post post = state.post(id);
        if (post == null) {
            throw fail(1, "帖子已被删除");
        }
        return post;
    }

    private static State.Headline headline(State state, int id) {
        for (State.Headline headline : state.headlines) {
            if (headline.id == id) {
                return headline;
            }
        }
        throw fail(1, "资讯已被删除");
    }

    private static State.Comment comment(State state, int id) {
        for (State.Comment comment : state.comments) {
            if (comment.id == id) {
                return comment;
            }
        }
        throw fail(1, "评论已被删除");
    }
}
