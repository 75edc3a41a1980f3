/*
 * Stand-in for the app's back end (which can't be had): what a user's card offers, on the appuser
 * and appfind hosts. Following and unfollowing, the amounts of points one may tip and tipping
 * (points move from the tipper to the user), the user's posts, deleting one's own post, and what a
 * moderator does to a post of their club.
 */
package stubserver;

import static stubserver.AccountApi.API;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CardApi {
    private final StubServer server;

    CardApi(StubServer server) {
        this.server = server;
        server.route(API + "user/subscribe", this::follow);
        server.route(API + "user/subscribeCancel", this::unfollow);
        server.route(API + "system/playConfig", this::tipAmounts);
        server.route(API + "score/play", this::tip);
        server.route(API + "ugc/lists", this::userPosts);
        server.route(API + "ugc/status", this::status);
    }

    private Object follow(Request request) {
        State.User user = request.user();
        State.User other = other(request);
        if (other.id == user.id) {
            throw fail(1, "不能关注自己");
        }
        if (user.follows.contains(other.id)) {
            throw fail(1, "你已经关注了该用户");
        }
        user.follows.add(other.id);
        return obj("code", 0, "msg", "关注成功");
    }

    private Object unfollow(Request request) {
        State.User user = request.user();
        if (!user.follows.remove(Integer.valueOf(other(request).id))) {
            throw fail(1, "你还没有关注该用户");
        }
        return obj("code", 0, "msg", "已取消关注");
    }

    /** The amounts offered for a tip, and the viewer's points. */
    private Object tipAmounts(Request request) {
        State.User viewer = request.optionalUser();
        return ok(obj("info", request.state.playConfig, "score", viewer == null ? 0 : viewer.scores));
    }

    /** Moves value points from the user to user_id, who is told of it when a post (business_id) was tipped. */
    private Object tip(Request request) {
        State.User user = request.user();
        State.User other = other(request);
        int value = request.integer("value", 0);
        if (other.id == user.id) {
            throw fail(1, "不能打赏自己");
        }
        if (value <= 0) {
            throw fail(1, "请输入正确积分数");
        }
        if (user.scores < value) {
            throw fail(1, "积分不足");
        }
        user.scores -= value;
        other.scores += value;
        State.Post post = request.state.post(request.integer("business_id", 0));
        if (post != null) {
            request.state.tips.add(PostApi.tip(user, other, post, value));
            request.state.addMessage(other.id, user, "integral", 3, "送给你 " + value + " 积分", post);
        }
        return ok(obj());
    }

    /** Page page (from 1) of the posts of user_id, newest first; business 2 keeps the videos only. */
    private Object userPosts(Request request) {
        State.User viewer = request.optionalUser();
        State.User author = other(request);
        boolean videos = request.integer("business", 4) == 2;
        List<State.Post> posts = new ArrayList<>();
        for (State.Post post : request.state.postsBy(author.id)) {
            if (!videos || post.video != null) {
                posts.add(post);
            }
        }
        posts.sort(Comparator.<State.Post, String>comparing(post -> post.time).thenComparingInt(post -> post.id).reversed());
        int size = Math.max(1, request.integer("page_size", 10));
        int from = Math.min(posts.size(), Math.max(0, request.integer("page", 1) - 1) * size);
        List<Object> items = new ArrayList<>();
        for (State.Post post : posts.subList(from, Math.min(posts.size(), from + size))) {
            items.add(HomeApi.item(server, request.state, post, viewer));
        }
        return ok(obj("list", items));
    }

    /**
     * Status 2 deletes the post, by its author or a moderator of its club; a moderator also pins (1)
     * or unpins (3) it, makes it a headline (6) or not (8), or hides it (7). The answer holds the
     * post's new status bits.
     */
    private Object status(Request request) {
        State.User user = request.user();
        State.Post post = request.state.post(request.integer("id", 0));
        if (post == null) {
            throw fail(1, "内容不存在");
        }
        int status = request.integer("status", 0);
        if (!request.state.moderates(user, post) && (post.user != user.id || status != 2)) {
            throw fail(1, status == 2 ? "只能删除自己的帖子" : "只有版主可以操作");
        }
        switch (status) {
            case 2:
                request.state.posts.remove(post);
                request.state.comments.removeIf(comment -> comment.post == post.id);
                break;
            case 1:
            case 3:
                post.status = status == 1 ? post.status | 0x10 : post.status & ~0x10;
                break;
            case 6:
            case 8:
                post.status = status == 6 ? post.status | 4 : post.status & ~4;
                break;
            case 7:
                post.status &= ~1;
                break;
            default:
                throw fail(1, "参数错误 status");
        }
        return ok(obj("info", obj("status", post.status)));
    }

    /** The user that user_id names. */
    private static State.User other(Request request) {
        State.User other = request.state.user(request.integer("user_id", 0));
        if (other == null) {
            throw fail(1, "用户不存在");
        }
        return other;
    }
}
