/*
 * Stand-in for the app's back end (which can't be had): videos and activities on the appfind host.
 * A video post's detail, and an activity (a challenge gathering video posts) with its videos page
 * by page.
 */
package stubserver;

import static stubserver.AccountApi.API;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ActApi {
    private final StubServer server;

    ActApi(StubServer server) {
        this.server = server;
        server.route(API + "shootVideo/info", this::video);
        server.route(API + "activity/info", this::act);
    }

    /** A video post (ShootVideoDetail), with the activity that gathers it; auth 1 for a moderator of its club. */
    private Object video(Request request) {
        State state = request.state;
        State.User viewer = request.optionalUser();
        State.Post post = state.post(request.integer("id", 0));
        if (post == null || post.video == null) {
            throw fail(1, "视频已被删除");
        }
        State.User author = state.user(post.user);
        Map<String, Object> info = obj("id", post.id, "user_id", author.id, "avatar", server.url(author.avatar),
                "content", post.content, "comments", state.commentCount(post),
                "auth", state.moderates(viewer, post) ? 1 : 0, "status", post.status,
                "videos", Collections.singletonList(obj("url", server.url(post.video.url),
                        "resolution", post.video.resolution, "thumb", server.url(post.video.thumb))),
                "likes", post.likedBy.size(), "is_liked", viewer != null && post.likedBy.contains(viewer.id) ? 1 : 0,
                "is_collected", viewer != null && post.collectedBy.contains(viewer.id) ? 1 : 0,
                "is_subscribe", viewer != null && viewer.follows.contains(author.id) ? 1 : 0,
                "share_url", server.baseUrl() + "/post/" + post.id, "share_title", post.content,
                "share_desc", post.content, "share_icon", server.url(post.video.thumb));
        State.Act act = state.actOf(post);
        if (act != null) {
            info.put("activity_id", act.id);
            info.put("activity_name", act.name);
        }
        return ok(obj("info", info));
    }

    /** An activity (ActInfoBean) and page page (from 1) of its videos, newest first. */
    private Object act(Request request) {
        State state = request.state;
        State.Act act = null;
        for (State.Act each : state.acts) {
            if (each.id == request.integer("activity_id", 0)) {
                act = each;
            }
        }
        if (act == null) {
            throw fail(1, "活动不存在");
        }
        List<State.Post> videos = new ArrayList<>();
        Set<Integer> joined = new HashSet<>();
        for (int id : act.posts) {
            State.Post post = state.post(id);
            if (post != null) {
                videos.add(0, post);
                joined.add(post.user);
            }
        }
        int size = Math.max(1, request.integer("page_size", 10));
        int from = Math.min(videos.size(), Math.max(0, request.integer("page", 1) - 1) * size);
        List<Object> list = new ArrayList<>();
        for (State.Post post : videos.subList(from, Math.min(videos.size(), from + size))) {
            list.add(obj("id", post.id, "gif", server.url(post.video.thumb), "thumb", server.url(post.video.thumb)));
        }
        return ok(obj("info", obj("activity_id", act.id, "activity_name", act.name, "activity_type", act.type,
                "activity_desc", act.desc, "activity_icon", server.url(act.icon), "joins", joined.size(),
                "share_url", server.baseUrl() + "/act/" + act.id, "share_title", act.name,
                "share_desc", act.desc, "share_icon", server.url(act.icon)), "list", list));
    }
}
