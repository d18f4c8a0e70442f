// Stands in for the app's REST server (which cannot be had here): the JSON shapes it sends.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * The JSON the server sends, one method per app DTO, with the keys the DTOs read (Gson binds by
 * {@code @SerializedName}, else by field name). Ids are resolved through the store, so callers hold its lock.
 * What the app dereferences without a check is always there; an absent optional object is JSON null.
 * Images that are not stored photos (covers, logos, posters) go out as photos with id 0.
 *
 * <p>Each item's shape is an instance method, so it also serves as a function: a page of users is
 * {@code Json.list(Json.array(r.page(users), json::user), users.size())}. date, list, array, success and hours
 * are static helpers.
 */
class Json {

    /** The app counts a user whose picture URL contains this as having no picture. */
    static final String DEFAULT_PICTURE = "http://www.app.example/uploads/default_medium.jpg";

    private final DataStore store;

    Json(DataStore store) {
        this.store = store;
    }

    /** UTC ISO-8601 with a literal Z, whole seconds; null stays null. */
    static String date(Instant instant) {
        return instant == null ? null : instant.truncatedTo(ChronoUnit.SECONDS).toString();
    }

    /** The list envelope. */
    static JsonObject list(JsonArray data, int total) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", total);
        return o;
    }

    /** Each item in its shape, e.g. {@code array(users, json::user)}. */
    static <T> JsonArray array(List<T> items, Function<T, JsonElement> shape) {
        JsonArray a = new JsonArray();
        for (T item : items)
            a.add(shape.apply(item));
        return a;
    }

    /** A SuccessResponse; a failure carries the code the app looks at. */
    static JsonObject success(boolean success, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("error", !success);
        o.addProperty("message", message);
        JsonArray messages = new JsonArray();
        messages.add(message);
        o.add("messages", messages);
        o.addProperty("code", code);
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Users

    /** UserDTO. Without a picture: picture_photo null and image_url the default picture. */
    JsonObject user(DataStore.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("surname", u.surname);
        o.addProperty("alias", u.alias != null ? u.alias : u.name + " " + u.surname);
        JsonObject data = new JsonObject();
        data.addProperty("age", DataStore.age(u));
        data.addProperty("female", u.gender == null ? null : "female".equals(u.gender) ? "1" : "0");
        data.addProperty("birthday", date(u.birthday));
        o.add("user_data", data);
        DataStore.City city = u.cityId == null ? null : store.city(u.cityId);
        o.add("location", city == null ? JsonNull.INSTANCE : city(city));
        o.addProperty("city", city == null ? null : city.name);
        DataStore.Photo picture = store.picture(u);
        o.add("picture_photo", picture == null ? JsonNull.INSTANCE : photo(picture));
        o.addProperty("image_url", picture == null ? DEFAULT_PICTURE : picture.image);
        return o;
    }

    /** UserEventDTO: the user's entry on an event's guest list. */
    JsonObject userEvent(DataStore.Event e, DataStore.Guest g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.addProperty("source", g.source);
        o.addProperty("event_id", e.id);
        return o;
    }

    /** EventUserDTO of a guest with an account. */
    JsonObject eventUser(DataStore.Guest g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.add("user", user(store.user(g.userId)));
        o.addProperty("attend", true);
        o.add("external_user", JsonNull.INSTANCE);
        return o;
    }

    /** EventUserDTO of a guest without an account. */
    JsonObject eventUser(DataStore.ExternalGuest g) {
        JsonObject external = new JsonObject();
        external.addProperty("id", g.id);
        external.addProperty("name", g.name);
        external.addProperty("surname", g.surname);
        external.addProperty("image_url", g.imageUrl);
        JsonObject o = new JsonObject();
        o.addProperty("id", g.id);
        o.add("user", JsonNull.INSTANCE);
        o.addProperty("attend", true);
        o.add("external_user", external);
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Cities, tags, places

    /** ProfileDTO of a city: id, name and location. */
    JsonObject city(DataStore.City c) {
        JsonObject location = new JsonObject();
        location.addProperty("latitude", c.latitude);
        location.addProperty("longitude", c.longitude);
        location.addProperty("city", c.name);
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("name", c.name);
        o.add("location", location);
        return o;
    }

    /** TagDTO: the first name is the default name, every name a translation. */
    JsonObject tag(DataStore.Tag t) {
        JsonArray translations = new JsonArray();
        for (Map.Entry<String, String> e : t.names.entrySet()) {
            JsonObject tr = new JsonObject();
            tr.addProperty("name", e.getValue());
            // The app looks a name up by the name of its Language: PL, ENG.
            tr.addProperty("locale", e.getKey().equals("en") ? "ENG" : e.getKey().toUpperCase(Locale.ROOT));
            translations.add(tr);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("default_name", t.names.values().iterator().next());
        o.addProperty("slug", t.slug);
        o.addProperty("categoryName", t.category);
        o.add("translations", translations);
        return o;
    }

    /** LocationDTO: numbers for the coordinates, the city's name. */
    JsonObject location(DataStore.Profile p) {
        DataStore.City city = store.city(p.cityId);
        JsonObject o = new JsonObject();
        o.addProperty("latitude", p.latitude);
        o.addProperty("longitude", p.longitude);
        o.addProperty("city", city == null ? null : city.name);
        o.addProperty("street", p.street);
        return o;
    }

    /** HoursDTO, or null. */
    static JsonElement hours(Map<String, String> hours) {
        if (hours == null)
            return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        for (Map.Entry<String, String> e : hours.entrySet())
            o.addProperty(e.getKey(), e.getValue());
        return o;
    }

    /**
     * ProfileDTO of a place or an artist, everything included (menu_album and tags too, which the app asks for
     * with groups). The category is the first establishment tag; number_of_likes and average_review are computed.
     */
    JsonObject profile(DataStore.Profile p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("url", p.url);
        o.addProperty("slug", p.slug);
        o.addProperty("description", p.description);
        o.add("location", location(p));
        JsonElement category = JsonNull.INSTANCE;
        JsonArray tags = new JsonArray();
        for (String slug : p.tags) {
            DataStore.Tag t = store.tag(slug);
            if (t == null)
                continue;
            tags.add(tag(t));
            if (category.isJsonNull() && "establishment".equals(t.category)) {
                JsonObject c = new JsonObject();
                c.addProperty("id", t.id);
                c.addProperty("name", t.names.values().iterator().next());
                c.addProperty("slug", t.slug);
                c.add("subcategory", JsonNull.INSTANCE);
                category = c;
            }
        }
        o.add("category", category);
        o.add("logo_photo", p.logo == null ? JsonNull.INSTANCE : image(p.logo));
        o.add("cover_photo", p.cover == null ? JsonNull.INSTANCE : image(p.cover));
        o.addProperty("image_url", p.logo);
        o.addProperty("number_of_likes", p.fans.size());
        o.addProperty("average_review", store.averageReview(p.id));
        JsonObject data = new JsonObject();
        data.addProperty("phone", p.phone);
        data.add("hours", hours(p.hours));
        o.add("profile_data", data);
        o.add("tags", tags);
        DataStore.Album menu = store.album(p.menuAlbumId);
        o.add("menu_album", menu == null ? JsonNull.INSTANCE : menuAlbum(menu));
        return o;
    }

    /** VenueDTO: the place an event or a gallery is at. */
    JsonObject venue(DataStore.Profile p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("image_url", p.logo);
        o.addProperty("number_of_likes", p.fans.size());
        o.add("location", location(p));
        o.addProperty("url", p.url);
        return o;
    }

    /** ProfileReviewDTO: the comment and the user are always there. */
    JsonObject review(DataStore.Review r) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", r.commentId);
        comment.addProperty("content", r.comment);
        comment.addProperty("created_at", date(r.createdAt));
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("rate", r.rate);
        o.add("comment", comment);
        o.add("user", user(store.user(r.userId)));
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Events

    /** A ProfileDTO with only id and name, as EventDTO's artists, tags and favorite_profile are read. */
    private static JsonObject ref(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** EventDTO; number_of_guest counts both kinds of guests, number_of_profiles the artists. */
    JsonObject event(DataStore.Event e) {
        DataStore.Profile venue = store.profile(e.venueId);
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("name", e.name);
        o.addProperty("description", e.description);
        o.addProperty("url", e.url);
        o.addProperty("image_url", e.poster);
        o.add("cover_photo", e.cover == null ? JsonNull.INSTANCE : image(e.cover));
        o.add("poster_photo", e.poster == null ? JsonNull.INSTANCE : image(e.poster));
        o.addProperty("date_start", date(e.dateStart));
        DataStore.Album album = store.album(e.albumId);
        o.add("album", album == null ? JsonNull.INSTANCE : album(album));
        o.add("favorite_profile", venue == null ? JsonNull.INSTANCE : ref(venue.id, venue.name));
        JsonArray artists = new JsonArray();
        for (int id : e.artists)
            artists.add(ref(id, store.profile(id).name));
        o.add("artists", artists);
        JsonArray tags = new JsonArray();
        for (String slug : e.tags) {
            DataStore.Tag t = store.tag(slug);
            tags.add(ref(t.id, t.names.values().iterator().next()));
        }
        o.add("tags", tags);
        o.add("venue", venue == null ? JsonNull.INSTANCE : venue(venue));
        o.addProperty("number_of_guest", e.guests.size() + e.externalGuests.size());
        o.addProperty("entrance_information", e.entranceInformation);
        o.addProperty("number_of_profiles", e.artists.size());
        JsonElement guestlist = JsonNull.INSTANCE;
        if (e.guestlist != null) {
            JsonObject g = new JsonObject();
            g.addProperty("id", e.guestlist.id);
            g.addProperty("description", e.guestlist.description);
            g.addProperty("signup_description", e.guestlist.signupDescription);
            g.addProperty("favorite_description", e.guestlist.favoriteDescription);
            guestlist = g;
        }
        o.add("event_guestlist", guestlist);
        o.addProperty("reservation_description", e.reservationDescription);
        JsonElement ticket = JsonNull.INSTANCE;
        if (e.ticket != null) {
            JsonObject t = new JsonObject();
            t.addProperty("id", e.ticket.id);
            t.addProperty("lowestPrice", e.ticket.lowestPrice);
            ticket = t;
        }
        o.add("ticket", ticket);
        return o;
    }

    /** EventListDTO: a page of events and the viewer's guest-list entries among them (none for a null viewer). */
    JsonObject eventList(List<DataStore.Event> page, int total, DataStore.User viewer) {
        JsonArray userEvents = new JsonArray();
        for (DataStore.Event e : page) {
            DataStore.Guest g = viewer == null ? null : DataStore.guest(e, viewer.id);
            if (g != null)
                userEvents.add(userEvent(e, g));
        }
        JsonObject o = list(array(page, this::event), total);
        o.add("event_users", userEvents);
        return o;
    }

    /**
     * EventMeDTO: the viewer's guest-list entry (or null), whether the viewer likes the venue, and what the
     * guest list gives the viewer: its signup_description when on it, its favorite_description too when also
     * a fan of the venue.
     */
    JsonObject eventMe(DataStore.Event e, DataStore.User viewer) {
        DataStore.Guest g = DataStore.guest(e, viewer.id);
        DataStore.Profile venue = store.profile(e.venueId);
        boolean fan = venue != null && venue.fans.contains(viewer.id);
        JsonArray members = new JsonArray();
        if (g != null && e.guestlist != null) {
            members.add(member(e.guestlist.id, e.guestlist.signupDescription));
            if (fan)
                members.add(member(e.guestlist.id, e.guestlist.favoriteDescription));
        }
        JsonObject o = new JsonObject();
        o.add("event_user", g == null ? JsonNull.INSTANCE : userEvent(e, g));
        o.addProperty("like_profile", fan);
        o.add("event_members", members);
        return o;
    }

    /** ProfileMemberDTO. */
    private static JsonObject member(int id, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("description", description);
        return o;
    }

    /** EventGalleryDTO of an event with an album: id and name are the event's, the date its start. */
    JsonObject gallery(DataStore.Event e) {
        DataStore.Profile venue = store.profile(e.venueId);
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.addProperty("name", e.name);
        o.add("album", album(store.album(e.albumId)));
        o.add("venue", venue == null ? JsonNull.INSTANCE : venue(venue));
        o.addProperty("date_start", date(e.dateStart));
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Albums and photos

    /** PhotoDTO of an image that is not a stored photo: id 0, every size the same URL. */
    JsonObject image(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("id", 0);
        o.addProperty("url", url);
        o.addProperty("image", url);
        o.addProperty("image_url", url);
        o.addProperty("image_photo", url);
        o.addProperty("image_cover_mobile", url);
        o.addProperty("image_thumb_xlarge", url);
        o.addProperty("sort", 0);
        return o;
    }

    /** PhotoDTO of a stored photo: every size is its one image. */
    JsonObject photo(DataStore.Photo p) {
        JsonObject o = image(p.image);
        o.addProperty("id", p.id);
        o.addProperty("url", "http://www.app.example/photos/" + p.id);
        o.addProperty("sort", p.sort);
        return o;
    }

    /** AlbumDTO: the count, the first three photos and the main (first) photo come from its photos. */
    JsonObject album(DataStore.Album a) {
        List<DataStore.Photo> photos = store.photosOf(a.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("url", a.url);
        o.addProperty("number_of_photos", photos.size());
        o.addProperty("updated_at", date(a.updatedAt));
        o.addProperty("first_photo_url", photos.size() > 0 ? photos.get(0).image : null);
        o.addProperty("second_photo_url", photos.size() > 1 ? photos.get(1).image : null);
        o.addProperty("third_photo_url", photos.size() > 2 ? photos.get(2).image : null);
        JsonElement main = JsonNull.INSTANCE;
        if (!photos.isEmpty()) {
            JsonObject m = new JsonObject();
            m.addProperty("id", photos.get(0).id);
            m.addProperty("image_url", photos.get(0).image);
            m.addProperty("image_resize_670", photos.get(0).image);
            m.addProperty("image_thumb_320", photos.get(0).image);
            main = m;
        }
        o.add("main_photo", main);
        return o;
    }

    /** MenuAlbumDTO: a place's menu. */
    JsonObject menuAlbum(DataStore.Album a) {
        JsonObject o = album(a);
        JsonElement main = o.get("main_photo");
        if (main.isJsonObject()) {
            JsonObject m = main.getAsJsonObject();
            m.addProperty("image_cover_mobile", m.get("image_url").getAsString());
            m.remove("image_url");
            m.remove("image_thumb_320");
        }
        o.remove("first_photo_url");
        o.remove("second_photo_url");
        o.remove("third_photo_url");
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Promotions

    private static JsonObject money(double amount) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount);
        return o;
    }

    /** PromotionDTO: the three money objects are always there; save_amount and number_of_snag are computed. */
    JsonObject promotion(DataStore.Promotion p) {
        DataStore.Profile venue = store.profile(p.venueId);
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("url", p.url);
        o.addProperty("date_start", date(p.dateStart));
        o.addProperty("date_end", date(p.dateEnd));
        o.add("normal_price", money(p.normalPrice));
        o.add("price", money(p.price));
        o.add("save_amount", money(p.normalPrice - p.price));
        o.addProperty("number_of_snag", p.picks.size());
        o.addProperty("description", p.description);
        o.add("hours", hours(p.hours));
        o.addProperty("always_active", p.alwaysActive);
        o.add("profile", venue == null ? JsonNull.INSTANCE : profile(venue));
        o.addProperty("image_cover_cover_mobile", p.image);
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Notifications

    /** NotificationDTO: the referenced users, places and events in full. */
    JsonObject notification(DataStore.Notification n) {
        JsonObject o = new JsonObject();
        o.addProperty("created_at", date(n.createdAt));
        o.addProperty("updated_at", date(n.createdAt));
        o.addProperty("type", n.type);
        o.addProperty("title", n.title);
        o.add("owner_user", n.ownerUser == null ? JsonNull.INSTANCE : user(store.user(n.ownerUser)));
        o.add("owner_profile", n.ownerProfile == null ? JsonNull.INSTANCE : profile(store.profile(n.ownerProfile)));
        o.add("owner_event", n.ownerEvent == null ? JsonNull.INSTANCE : event(store.event(n.ownerEvent)));
        o.add("context_user", n.contextUser == null ? JsonNull.INSTANCE : user(store.user(n.contextUser)));
        o.add("context_profile", n.contextProfile == null ? JsonNull.INSTANCE : profile(store.profile(n.contextProfile)));
        o.add("context_event", n.contextEvent == null ? JsonNull.INSTANCE : event(store.event(n.contextEvent)));
        return o;
    }

    // ---------------------------------------------------------------------------------------------
    // Meet

    /**
     * MeetUserDTO of {@code u} as {@code viewer} sees it: u's main album photos, and the events, liked places
     * and friends the two have in common, with their counts. unread is false (a conversation sets it).
     */
    JsonObject meetUser(DataStore.User u, DataStore.User viewer) {
        JsonArray events = new JsonArray();
        for (DataStore.Event e : store.eventsOf(u.id))
            if (viewer != null && DataStore.guest(e, viewer.id) != null)
                events.add(event(e));
        JsonArray likes = new JsonArray();
        for (DataStore.Profile p : store.likedBy(u.id))
            if (viewer != null && p.fans.contains(viewer.id))
                likes.add(profile(p));
        JsonArray friends = new JsonArray();
        List<DataStore.User> viewerFriends = viewer == null ? List.of() : store.friendsOf(viewer);
        for (DataStore.User f : store.friendsOf(u))
            if (viewerFriends.contains(f))
                friends.add(user(f));
        DataStore.Photo picture = store.picture(u);
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.add("user", user(u));
        o.add("picture_photo", picture == null ? JsonNull.INSTANCE : photo(picture));
        o.addProperty("unread", false);
        o.addProperty("numberOfEvents", events.size());
        o.addProperty("numberOfFriends", friends.size());
        o.addProperty("numberOfLikes", likes.size());
        o.add("photos", array(store.photosOf(u.albumId), this::photo));
        o.add("events", events);
        o.add("likes", likes);
        o.add("friends", friends);
        return o;
    }

    /** MeetSettingsDTO (user_data present, as the app tells it from an error). A user without a gender counts as male. */
    JsonObject meetSettings(DataStore.MeetSettings s, DataStore.User u) {
        JsonObject meet = new JsonObject();
        meet.addProperty("interested_female", s.interestedFemale);
        meet.addProperty("interested_male", s.interestedMale);
        meet.addProperty("age_from", s.ageFrom);
        meet.addProperty("age_to", s.ageTo);
        meet.addProperty("distance", s.distance);
        meet.addProperty("inactive", !s.active);
        meet.addProperty("accept_terms", s.acceptTerms);
        JsonObject data = new JsonObject();
        data.addProperty("gender", u.gender == null ? "male" : u.gender);
        JsonObject o = new JsonObject();
        o.add("user_meet", meet);
        o.add("user_data", data);
        return o;
    }

    /** MeetMessageDTO. Its time keeps the milliseconds: the chat shows only messages strictly after the last one. */
    JsonObject message(DataStore.Message m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("content", m.content);
        o.addProperty("created_at", m.createdAt.truncatedTo(ChronoUnit.MILLIS).toString());
        o.add("user", user(store.user(m.userId)));
        return o;
    }

    /**
     * MeetConversationDTO: both users (the viewer included, each with unread), the last message and its time as
     * updated_at, the message count.
     */
    JsonObject conversation(DataStore.Conversation c, DataStore.User viewer) {
        List<DataStore.Message> messages = store.messagesOf(c.id);
        DataStore.Message last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        JsonArray users = new JsonArray();
        for (int id : c.users) {
            JsonObject u = meetUser(store.user(id), viewer);
            u.addProperty("unread", c.unread.contains(id));
            users.add(u);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", c.id);
        o.addProperty("title", c.title);
        o.addProperty("created_at", date(c.createdAt));
        o.addProperty("updated_at", date(last == null ? c.createdAt : last.createdAt));
        o.addProperty("count_replies", messages.size());
        o.add("users", users);
        o.add("last_reply", last == null ? JsonNull.INSTANCE : message(last));
        return o;
    }
}
