// Stands in for the app's REST server (which cannot be had here): the Meet and user endpoints.
package stubserver;


import stubserver.ReplacementServer.Access;
import stubserver.ReplacementServer.Reply;
import stubserver.ReplacementServer.Request;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ReplacementServer.found;

/**
 * Meet: settings per user, suggestions, ratings (two "interested" ratings make a match), conversations
 * and their messages; the users' own photos (uploads are kept, with their bytes, and served under
 * images/uploads/); other users' data, friends and main album.
 */
class MeetUserApi {

    /** The app's code for "Meet is switched off for this user". */
    static final int MEET_DISABLED = 65918;

    private final ReplacementServer server;
    private final DataStore store;
    private final Json json;
    /** Uploaded image bytes by photo id. */
    private final Map<Integer, byte[]> uploads = new HashMap<>();

    MeetUserApi(ReplacementServer server, DataStore store, Json json) {
        this.server = server;
        this.store = store;
        this.json = json;
        server.route("GET", "api/meet/settings", Access.USER, this::settings);
        server.route("POST", "api/meet/settings", Access.USER, this::saveSettings);
        server.route("GET", "api/meet/suggestions", Access.USER, this::suggestions);
        server.route("GET", "api/meet/users/{id}", Access.USER, this::meetUser);
        server.route("POST", "api/meet/users/{id}/match", Access.USER, this::match);
        server.route("GET", "api/meet/users/{id}/conversation", Access.USER, this::conversationWith);
        server.route("POST", "api/meet/users/{id}/messages", Access.USER, this::firstMessage);
        server.route("GET", "api/me/conversations", Access.USER, this::conversations);
        server.route("GET", "api/meet/conversations/{id}/replies", Access.USER, this::replies);
        server.route("POST", "api/meet/conversations/{id}/replies", Access.USER, this::reply);
        server.route("POST", "api/meet/conversations/{id}/read", Access.USER, this::read);
        server.route("POST", "api/me/picture", Access.USER, this::picture);
        server.route("POST", "api/albums/{id}/photos", Access.USER, this::addPhoto);
        server.route("DELETE", "api/me/photos/{id}", Access.USER, this::deletePhoto);
        server.route("GET", "images/uploads/{name}", Access.NONE, this::upload);
        server.route("GET", "api/users/{id}", Access.TOKEN, this::user);
        server.route("GET", "api/users/{id}/photos", Access.TOKEN, this::photos);
        server.route("GET", "api/users/{id}/friends", Access.TOKEN, this::friends);
        server.route("GET", "api/users/{id}/album", Access.TOKEN, this::album);
    }

    // ---------------------------------------------------------------------------------------------
    // Settings

    /** The stored settings, or a new user's defaults (terms not accepted); a disabled user gets code 65918. */
    private Reply settings(Request r) {
        DataStore.MeetSettings s = settingsOf(r.user);
        if (s.disabled)
            return Reply.failure(MEET_DISABLED, "Meet is disabled for this user.");
        return Reply.ok(json.meetSettings(s, r.user));
    }

    /** Saves the Meet settings form; the user's own gender goes to the user. */
    private Reply saveSettings(Request r) {
        DataStore.MeetSettings s = store.meetSettings(r.user.id);
        if (s == null) {
            s = new DataStore.MeetSettings();
            s.userId = r.user.id;
            store.meetSettings.add(s);
        }
        if (s.disabled)
            return Reply.failure(MEET_DISABLED, "Meet is disabled for this user.");
        s.active = r.flag("active");
        s.ageFrom = r.intParam("ageFrom", s.ageFrom);
        s.ageTo = r.intParam("ageTo", s.ageTo);
        s.distance = r.intParam("distance", s.distance);
        int showing = r.intParam("showingGender", 0);
        s.interestedFemale = showing != 2;
        s.interestedMale = showing != 1;
        s.acceptTerms = r.flag("acceptTerms");
        if ("male".equals(r.param("gender")) || "female".equals(r.param("gender")))
            r.user.gender = r.param("gender");
        return Reply.success("Ustawienia zostały zapisane.");
    }

    // ---------------------------------------------------------------------------------------------
    // Suggestions and ratings

    /**
     * Users who can be discovered (Meet on, a user without settings has the defaults) and whom I have not rated
     * yet, who fit my age range, distance (when both positions are known) and "show me".
     */
    private Reply suggestions(Request r) {
        DataStore.MeetSettings s = settingsOf(r.user);
        List<DataStore.User> fit = new ArrayList<>();
        for (DataStore.User u : store.users) {
            Integer age = DataStore.age(u);
            boolean female = "female".equals(u.gender);
            if (u == r.user || !settingsOf(u).active || settingsOf(u).disabled || store.rating(r.user.id, u.id) != null)
                continue;
            if (age == null || age < s.ageFrom || age > s.ageTo)
                continue;
            if (female ? !s.interestedFemale : !s.interestedMale)
                continue;
            if (r.user.latitude != null && u.latitude != null && DataStore.distanceKm(r.user.latitude, r.user.longitude, u.latitude, u.longitude) > s.distance)
                continue;
            fit.add(u);
        }
        return Reply.ok(Json.list(Json.array(r.page(fit), u -> json.meetUser(u, r.user)), fit.size()));
    }

    /** The user's settings, or a new user's. */
    private DataStore.MeetSettings settingsOf(DataStore.User u) {
        DataStore.MeetSettings s = store.meetSettings(u.id);
        return s != null ? s : new DataStore.MeetSettings();
    }

    private Reply meetUser(Request r) {
        int id = r.pathInt("id");
        return Reply.ok(json.meetUser(found("user", id, store.user(id)), r.user));
    }

    /** Stores (or changes) my rating of the user; a match follows from two "interested" ratings. */
    private Reply match(Request r) {
        int id = r.pathInt("id");
        found("user", id, store.user(id));
        DataStore.Rating rating = store.rating(r.user.id, id);
        if (rating == null) {
            rating = new DataStore.Rating();
            rating.userId = r.user.id;
            rating.ratedUserId = id;
            store.ratings.add(rating);
        }
        rating.interested = r.flag("interested");
        return Reply.success("Zapisano.");
    }

    // ---------------------------------------------------------------------------------------------
    // Conversations

    /** The conversation with the user, or 204 when there is none yet. */
    private Reply conversationWith(Request r) {
        int id = r.pathInt("id");
        found("user", id, store.user(id));
        DataStore.Conversation c = store.conversationOf(r.user.id, id);
        return c == null ? Reply.noContent() : Reply.ok(json.conversation(c, r.user));
    }

    /** The first message to a user: the conversation is made with it. */
    private Reply firstMessage(Request r) {
        int id = r.pathInt("id");
        DataStore.User other = found("user", id, store.user(id));
        DataStore.Conversation c = store.conversationOf(r.user.id, id);
        if (c == null) {
            c = new DataStore.Conversation();
            c.id = store.nextId(store.conversations);
            c.users.add(r.user.id);
            c.users.add(id);
            c.title = r.user.name + " i " + other.name;
            c.createdAt = Instant.now();
            store.conversations.add(c);
        }
        return post(c, r);
    }

    /** My conversations that have a message, the latest message first. */
    private Reply conversations(Request r) {
        List<DataStore.Conversation> mine = new ArrayList<>();
        for (DataStore.Conversation c : store.conversations)
            if (c.users.contains(r.user.id) && !store.messagesOf(c.id).isEmpty())
                mine.add(c);
        mine.sort(Comparator.comparing(this::lastMessageTime).reversed());
        return Reply.ok(Json.list(Json.array(r.page(mine), c -> json.conversation(c, r.user)), mine.size()));
    }

    private Instant lastMessageTime(DataStore.Conversation c) {
        List<DataStore.Message> messages = store.messagesOf(c.id);
        return messages.get(messages.size() - 1).createdAt;
    }

    /** Page 1 is the newest block; each page in ascending order. */
    private Reply replies(Request r) {
        int id = r.pathInt("id");
        found("conversation", id, store.conversation(id));
        List<DataStore.Message> newestFirst = store.messagesOf(id);
        Collections.reverse(newestFirst);
        List<DataStore.Message> page = r.page(newestFirst);
        Collections.reverse(page);
        return Reply.ok(Json.list(Json.array(page, json::message), newestFirst.size()));
    }

    private Reply reply(Request r) {
        int id = r.pathInt("id");
        return post(found("conversation", id, store.conversation(id)), r);
    }

    /** Adds the message; the other participants have not read it yet. */
    private Reply post(DataStore.Conversation c, Request r) {
        if (r.param("content") == null || r.param("content").trim().isEmpty())
            return Reply.failure(2, "Wiadomość jest pusta.");
        DataStore.Message m = new DataStore.Message();
        m.id = store.nextId(store.messages);
        m.conversationId = c.id;
        m.userId = r.user.id;
        m.content = r.param("content");
        m.createdAt = Instant.now();
        store.messages.add(m);
        c.unread.clear();
        for (int userId : c.users)
            if (userId != r.user.id)
                c.unread.add(userId);
        return Reply.success("Wiadomość została wysłana.");
    }

    private Reply read(Request r) {
        int id = r.pathInt("id");
        found("conversation", id, store.conversation(id)).unread.remove(Integer.valueOf(r.user.id));
        return Reply.success("Przeczytano.");
    }

    // ---------------------------------------------------------------------------------------------
    // My photos

    /** The new profile picture, a photo of my main album, in place of the one before. */
    private Reply picture(Request r) {
        if (r.part("image") == null)
            return Reply.error(400, "No image.");
        DataStore.Photo old = store.picture(r.user);
        if (old != null) {
            store.photos.remove(old);
            uploads.remove(old.id);
        }
        r.user.pictureId = store(r.user.albumId, 0, r.part("image")).id;
        return Reply.success("Zdjęcie zostało zapisane.");
    }

    private Reply addPhoto(Request r) {
        int id = r.pathInt("id");
        found("album", id, store.album(id));
        if (r.part("image") == null)
            return Reply.error(400, "No image.");
        store(id, r.intParam("sort", 0), r.part("image"));
        return Reply.success("Zdjęcie zostało zapisane.");
    }

    private DataStore.Photo store(int albumId, int sort, byte[] image) {
        DataStore.Photo p = new DataStore.Photo();
        p.id = store.nextId(store.photos);
        p.albumId = albumId;
        p.sort = sort;
        p.image = server.baseUrl() + "images/uploads/" + p.id;
        p.createdAt = Instant.now();
        store.photos.add(p);
        store.album(albumId).updatedAt = p.createdAt;
        uploads.put(p.id, image);
        return p;
    }

    /** One of my main album's photos; any other id is not mine: 404. */
    private Reply deletePhoto(Request r) {
        int id = r.pathInt("id");
        DataStore.Photo p = store.photo(id);
        if (p == null || r.user.albumId == null || p.albumId != r.user.albumId)
            return Reply.notFound("photo", id);
        store.photos.remove(p);
        uploads.remove(id);
        return Reply.success("Zdjęcie zostało usunięte.");
    }

    /** An uploaded image as it was sent. */
    private Reply upload(Request r) {
        int id = r.pathInt("name");
        return Reply.png(found("upload", id, uploads.get(id)));
    }

    // ---------------------------------------------------------------------------------------------
    // Users

    private Reply user(Request r) {
        int id = r.pathInt("id");
        return Reply.ok(json.user(found("user", id, store.user(id))));
    }

    /** The user's main album photos, page by page. */
    private Reply photos(Request r) {
        int id = r.pathInt("id");
        List<DataStore.Photo> all = store.photosOf(found("user", id, store.user(id)).albumId);
        return Reply.ok(Json.list(Json.array(r.page(all), json::photo), all.size()));
    }

    private Reply friends(Request r) {
        int id = r.pathInt("id");
        List<DataStore.User> all = store.friendsOf(found("user", id, store.user(id)));
        return Reply.ok(Json.list(Json.array(r.page(all), json::user), all.size()));
    }

    private Reply album(Request r) {
        int id = r.pathInt("id");
        DataStore.User u = found("user", id, store.user(id));
        return Reply.ok(json.album(found("album", id, store.album(u.albumId))));
    }
}
