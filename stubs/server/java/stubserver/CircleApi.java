/*
 * Stand-in for the app's back end (which can't be had): the circles tab on the appfind host. The
 * clubs the logged-in user joined, with today's post count, and every club with its posts and
 * whether it has gift bags.
 */
package stubserver;

import static stubserver.AccountApi.API;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class CircleApi {
    private final StubServer server;

    CircleApi(StubServer server) {
        this.server = server;
        server.route(API + "club/home", this::clubs);
    }

    private Object clubs(Request request) {
        State state = request.state;
        State.User user = request.optionalUser();
        String today = LocalDate.now().toString();
        List<Object> mine = new ArrayList<>();
        List<Object> all = new ArrayList<>();
        for (State.Club club : state.clubs) {
            int posts = 0;
            int postsToday = 0;
            for (State.Post post : state.posts) {
                if (post.club == club.id) {
                    posts++;
                    postsToday += post.time.startsWith(today) ? 1 : 0;
                }
            }
            boolean gifts = false;
            for (State.Gift gift : state.gifts) {
                gifts |= gift.club == club.id;
            }
            if (user != null && user.clubs.contains(club.id)) {
                mine.add(obj("community_id", club.id, "community_name", club.name,
                        "icon", server.url(club.icon), "today_count", postsToday));
            }
            all.add(obj("community_id", club.id, "community_name", club.name, "icon", server.url(club.icon),
                    "is_gift", gifts ? 1 : 0, "posts", posts, "subtitle", club.subtitle));
        }
        return ok(obj("myClub", mine, "list", all));
    }
}
