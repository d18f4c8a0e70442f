// Stands in for the app's REST server (which cannot be had here): the place endpoints (profiles, reviews, likes).
package stubserver;

import com.google.gson.JsonObject;

import stubserver.ReplacementServer.Access;
import stubserver.ReplacementServer.Reply;
import stubserver.ReplacementServer.Request;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static stubserver.ReplacementServer.found;

/**
 * Places and artists (profiles), their reviews, likes, photos and event galleries, and a user's liked places.
 * A list takes the keys ProfilesRequestParams sends: city (0 = any; left out when the map sends its corners
 * latitude_bl/longitude_bl/latitude_ur/longitude_ur), cuisine and establishment (tag slugs, comma-joined, any of them), tags[] (every
 * slug), only_places, sort_by (distance from latitude/longitude, rating = average review, popularity = likes;
 * both descending), then page/limit.
 */
class ProfileApi {
    private final DataStore store;
    private final Json json;

    ProfileApi(ReplacementServer server, DataStore store, Json json) {
        this.store = store;
        this.json = json;
        server.route("GET", "api/profiles", Access.TOKEN, this::profiles);
        server.route("GET", "api/profiles/{id}", Access.TOKEN, this::profile);
        server.route("GET", "api/profiles/{id}/reviews", Access.TOKEN, this::reviews);
        server.route("POST", "api/profiles/{id}/reviews", Access.USER, this::addReview);
        server.route("DELETE", "api/comments/{id}", Access.USER, this::deleteReview);
        server.route("POST", "api/profiles/{id}/like", Access.USER, this::like);
        server.route("GET", "api/profiles/{id}/likes", Access.TOKEN, this::fans);
        server.route("GET", "api/profiles/{id}/photos", Access.TOKEN, this::photos);
        server.route("GET", "api/profiles/{id}/galleries", Access.TOKEN, this::galleries);
        server.route("GET", "api/users/{id}/profiles", Access.TOKEN, this::userProfiles);
    }

    private DataStore.Profile place(Request r) {
        int id = r.pathInt("id");
        return found("profile", id, store.profile(id));
    }

    private Reply profiles(Request r) {
        return page(r, store.profiles);
    }

    /** The places the user likes, filtered, sorted and paged as the list. */
    private Reply userProfiles(Request r) {
        int id = r.pathInt("id");
        found("user", id, store.user(id));
        return page(r, store.likedBy(id));
    }

    private Reply page(Request r, List<DataStore.Profile> all) {
        List<DataStore.Profile> matching = new ArrayList<>();
        for (DataStore.Profile p : all)
            if (matches(r, p))
                matching.add(p);
        matching.sort(order(r));
        return Reply.ok(Json.list(Json.array(r.page(matching), json::profile), matching.size()));
    }

    private boolean matches(Request r, DataStore.Profile p) {
        if (r.flag("only_places") && !"place".equals(p.kind))
            return false;
        if (r.param("latitude_bl") != null) {
            if (p.latitude < r.doubleParam("latitude_bl", 0) || p.latitude > r.doubleParam("latitude_ur", 0)
                    || p.longitude < r.doubleParam("longitude_bl", 0) || p.longitude > r.doubleParam("longitude_ur", 0))
                return false;
        } else if (r.intParam("city", 0) != 0 && p.cityId != r.intParam("city", 0)) {
            return false;
        }
        for (String key : new String[]{"cuisine", "establishment"})
            if (r.param(key) != null && Collections.disjoint(p.tags, Arrays.asList(r.param(key).split(","))))
                return false;
        return p.tags.containsAll(r.params("tags[]"));
    }

    private Comparator<DataStore.Profile> order(Request r) {
        Comparator<DataStore.Profile> byId = Comparator.comparingInt(p -> p.id);
        String sort = r.param("sort_by");
        if ("popularity".equals(sort))
            return Comparator.comparingInt((DataStore.Profile p) -> -p.fans.size()).thenComparing(byId);
        if ("rating".equals(sort))
            return Comparator.comparingDouble((DataStore.Profile p) -> {
                Double average = store.averageReview(p.id);
                return average == null ? 1 : -average;
            }).thenComparing(byId);
        if ("distance".equals(sort) && r.param("latitude") != null && r.param("longitude") != null) {
            double lat = r.doubleParam("latitude", 0);
            double lng = r.doubleParam("longitude", 0);
            return Comparator.comparingDouble((DataStore.Profile p) -> DataStore.distanceKm(lat, lng, p.latitude, p.longitude)).thenComparing(byId);
        }
        return byId;
    }


    /** The whole profile; the menu and the tags go out whatever groups asks for. */
    private Reply profile(Request r) {
        return Reply.ok(json.profile(place(r)));
    }

    /** Newest first; with my=1 the caller's own review comes first. */
    private Reply reviews(Request r) {
        List<DataStore.Review> reviews = store.reviewsOf(place(r).id);
        if (r.flag("my") && r.user != null)
            reviews.sort(Comparator.comparing((DataStore.Review v) -> v.userId != r.user.id));
        return Reply.ok(Json.list(Json.array(r.page(reviews), json::review), reviews.size()));
    }

    /** Stores the caller's review (rate 0-10, comment) or replaces the one the caller already wrote. */
    private Reply addReview(Request r) {
        DataStore.Profile p = place(r);
        String comment = r.param("comment");
        float rate = Float.parseFloat(r.param("rate") == null ? "-1" : r.param("rate"));
        if (comment == null || comment.trim().isEmpty() || rate < 0 || rate > 10)
            return Reply.error(400, "A review needs a rate from 0 to 10 and a comment.");
        DataStore.Review review = null;
        for (DataStore.Review v : store.reviewsOf(p.id))
            if (v.userId == r.user.id)
                review = v;
        if (review == null) {
            review = new DataStore.Review();
            review.id = store.nextId(store.reviews);
            review.profileId = p.id;
            review.userId = r.user.id;
            for (DataStore.Review v : store.reviews)
                review.commentId = Math.max(review.commentId, v.commentId);
            review.commentId++;
            store.reviews.add(review);
        }
        review.rate = rate;
        review.comment = comment;
        review.createdAt = Instant.now();
        return Reply.success("Recenzja została zapisana.");
    }

    /** Deletes a review by its comment's id; only its author may. */
    private Reply deleteReview(Request r) {
        int id = r.pathInt("id");
        DataStore.Review review = found("comment", id, store.reviewByComment(id));
        if (review.userId != r.user.id)
            return Reply.error(403, "Only the author may delete a review.");
        store.reviews.remove(review);
        return Reply.success("Recenzja została usunięta.");
    }

    /** Adds the caller to the fans; a second like answers code 3 (already liked). */
    private Reply like(Request r) {
        DataStore.Profile p = place(r);
        if (r.param("event") != null)
            found("event", r.intParam("event", 0), store.event(r.intParam("event", 0)));
        if (p.fans.contains(r.user.id))
            return Reply.failure(3, "Profil jest już polubiony.");
        p.fans.add(r.user.id);
        return Reply.success("Polubiono profil.");
    }

    private Reply fans(Request r) {
        List<DataStore.User> fans = new ArrayList<>();
        for (int id : place(r).fans)
            fans.add(store.user(id));
        return Reply.ok(Json.list(Json.array(r.page(fans), json::user), fans.size()));
    }

    /** PhotoListDTO: the photos of the place's album. */
    private Reply photos(Request r) {
        JsonObject o = new JsonObject();
        o.add("data", Json.array(store.photosOf(place(r).albumId), json::photo));
        return Reply.ok(o);
    }

    /**
     * The galleries of the events at a place, or, for a city's id, at every place in the city, that started
     * by date_from (local yyyy-MM-dd'T'HH:mm:ss; default now), newest first.
     */
    private Reply galleries(Request r) {
        int id = r.pathInt("id");
        DataStore.City city = store.city(id);
        if (city == null)
            place(r);
        Instant until = r.param("date_from") == null ? Instant.now()
                : LocalDateTime.parse(r.param("date_from")).atZone(ZoneId.systemDefault()).toInstant();
        List<DataStore.Event> events = new ArrayList<>();
        for (DataStore.Event e : store.events) {
            DataStore.Profile venue = store.profile(e.venueId);
            boolean at = city == null ? e.venueId == id : venue != null && venue.cityId == id;
            if (at && store.album(e.albumId) != null && !e.dateStart.isAfter(until))
                events.add(e);
        }
        events.sort(Comparator.comparing((DataStore.Event e) -> e.dateStart).reversed());
        return Reply.ok(Json.list(Json.array(r.page(events), json::gallery), events.size()));
    }
}
