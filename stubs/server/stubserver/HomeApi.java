// Stands in for the app's REST server (which cannot be had here): the notification and view-hit endpoints.
package stubserver;

import com.google.gson.JsonObject;

import stubserver.ReplacementServer.Access;
import stubserver.ReplacementServer.Reply;
import stubserver.ReplacementServer.Request;

import java.util.Comparator;
import java.util.List;

import static stubserver.ReplacementServer.found;

/**
 * The user's notifications (the app flags the first numberNotSeen rows as unseen, so the unseen
 * ones come first, each group newest first), marking them seen, and counting item views.
 */
class HomeApi {
    private final DataStore store;
    private final Json json;

    HomeApi(ReplacementServer server, DataStore store, Json json) {
        this.store = store;
        this.json = json;
        server.route("GET", "api/me/notifications", Access.USER, this::notifications);
        server.route("POST", "api/me/notifications/seen", Access.USER, this::seen);
        server.route("POST", "api/hits", Access.TOKEN, this::hit);
    }

    private Reply notifications(Request r) {
        List<DataStore.Notification> all = store.notificationsOf(r.user.id);
        all.sort(Comparator.comparing((DataStore.Notification n) -> n.seen)
                .thenComparing(n -> n.createdAt, Comparator.reverseOrder()));
        int notSeen = 0;
        for (DataStore.Notification n : all)
            if (!n.seen)
                notSeen++;
        JsonObject o = Json.list(Json.array(all, json::notification), all.size());
        o.addProperty("numberNotSeen", String.valueOf(notSeen));
        return Reply.ok(o);
    }

    private Reply seen(Request r) {
        for (DataStore.Notification n : store.notificationsOf(r.user.id))
            n.seen = true;
        return Reply.success("Powiadomienia zostały przeczytane.");
    }

    /** One view of a photo (the only kind the app counts); an unknown photo gives 404. */
    private Reply hit(Request r) {
        String type = r.param("type");
        int id = r.intParam("id", 0);
        found(type, id, "photo".equals(type) ? store.photo(id) : null);
        store.hit(type, id);
        return Reply.success("Wyświetlenie zostało zapisane.");
    }
}
