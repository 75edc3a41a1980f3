/*
 * Stand-in for the app's back end (which can't be had): the messages tab on the appuser host. The
 * unread counts per kind (red dots; all is the sum of the kinds reported), the message list newest
 * first with a cursor for older pages, and marking messages read.
 */
package stubserver;

import static stubserver.AccountApi.API;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import java.util.ArrayList;
import java.util.List;

final class MessageApi {
    private final StubServer server;

    MessageApi(StubServer server) {
        this.server = server;
        server.route(API + "msg/msgRedBot", this::unread);
        server.route(API + "msg/msgList", this::list);
        server.route(API + "msg/notify", this::markRead);
    }

    private Object unread(Request request) {
        State.User user = request.user();
        int like = 0;
        int notice = 0;
        int reply = 0;
        for (State.Message message : request.state.messages) {
            if (message.to == user.id && !message.read) {
                like += "like".equals(message.category) ? 1 : 0;
                notice += "notice".equals(message.category) ? 1 : 0;
                reply += "reply".equals(message.category) ? 1 : 0;
            }
        }
        int all = like + notice + reply;
        return ok(obj("info", obj("all", all, "like", like, "notice", notice, "reply", reply)));
    }

    /**
     * Page page (from 1) of my messages, newest first; info.msg_id is the cursor (the oldest id
     * shown). With type "old", only the messages older than msg_id.
     */
    private Object list(Request request) {
        State.User user = request.user();
        int size = Math.max(1, request.integer("page_size", 10));
        boolean older = "old".equals(request.get("type"));
        int before = older ? request.integer("msg_id", 0) : Integer.MAX_VALUE;
        int skip = Math.max(0, request.integer("page", 1) - 1) * size;
        List<State.Message> mine = new ArrayList<>();
        for (State.Message message : request.state.messages) {
            if (message.to == user.id && message.id < before) {
                mine.add(message);
            }
        }
        mine.sort((a, b) -> b.id - a.id);
        List<Object> list = new ArrayList<>();
        int cursor = before == Integer.MAX_VALUE ? 0 : before;
        for (State.Message message : mine.subList(Math.min(skip, mine.size()), Math.min(skip + size, mine.size()))) {
            State.User from = request.state.user(message.from);
            list.add(obj("itemType", message.itemType, "user_id", message.from,
                    "nickname", from == null ? "系统通知" : from.nickname,
                    "avatar", server.url(from == null ? "app_icon.png" : from.avatar),
                    "time", message.time, "tip_content", message.content, "tip_referer", message.referer,
                    "tip_referer_content", message.refererContent, "tip_remark", message.remark,
                    "jump_type", message.jumpType, "jump_value", message.jumpValue));
            if (!older) {
                cursor = message.id;
            }
        }
        return ok(obj("info", obj("msg_id", cursor), "list", list));
    }

    /** Marks the user's unread messages of the kind read, or only the one msg_id names. */
    private Object markRead(Request request) {
        State.User user = request.user();
        String kind = request.need("type");
        int id = request.integer("msg_id", 0);
        for (State.Message message : request.state.messages) {
            if (message.to == user.id && kind.equals(message.category) && (id == 0 || id == message.id)) {
                message.read = true;
            }
        }
        return ok(obj());
    }
}
