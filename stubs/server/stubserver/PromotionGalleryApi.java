// Stands in for the app's REST server (which cannot be had here): the promotion, gallery, album and photo endpoints.
package stubserver;

import stubserver.ReplacementServer.Access;
import stubserver.ReplacementServer.Reply;
import stubserver.ReplacementServer.Request;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.ReplacementServer.found;

/**
 * Promotions (list with the app's filter keys, one by id, the pick), albums and their photos, one photo,
 * and the event galleries of a user. A promotion is valid between date_start and date_end; it is active
 * now when valid and always_active or open now by its hours, and active today when valid and always_active
 * or open some time today. Hours are read in the server's local time, as the data's dates are.
 */
class PromotionGalleryApi {
    private final DataStore store;
    private final Json json;

    PromotionGalleryApi(ReplacementServer server, DataStore store, Json json) {
        this.store = store;
        this.json = json;
        server.route("GET", "api/promotions", Access.TOKEN, this::promotions);
        server.route("GET", "api/promotions/{id}", Access.TOKEN, this::promotion);
        server.route("POST", "api/promotions/{id}/pick", Access.USER, this::pick);
        server.route("GET", "api/albums/{id}", Access.TOKEN, this::album);
        server.route("GET", "api/albums/{id}/photos", Access.TOKEN, this::albumPhotos);
        server.route("GET", "api/photos/{id}", Access.TOKEN, this::photo);
        server.route("GET", "api/users/{id}/galleries", Access.TOKEN, this::userGalleries);
    }

    /**
     * Keys as PromotionsRequestParams sends them: city, type (activeToday | active), categories_string
     * (establishment tag slugs of the venue, any of them), the viewport corners (*_bl, *_ur), profile, then
     * sort_by (popularity = picks, saveAmount, distance from latitude/longitude) and page/limit.
     */
    private Reply promotions(Request r) {
        int city = r.intParam("city", 0);
        int profile = r.intParam("profile", 0);
        String type = r.param("type");
        List<String> categories = r.param("categories_string") == null ? List.of()
                : Arrays.asList(r.param("categories_string").split(","));
        boolean box = r.param("latitude_bl") != null && r.param("longitude_bl") != null
                && r.param("latitude_ur") != null && r.param("longitude_ur") != null;
        List<DataStore.Promotion> result = new ArrayList<>();
        for (DataStore.Promotion p : store.promotions) {
            DataStore.Profile venue = store.profile(p.venueId);
            if (venue == null || city > 0 && venue.cityId != city || profile > 0 && p.venueId != profile)
                continue;
            if ("activeToday".equals(type) ? !activeToday(p) : "active".equals(type) && !valid(p))
                continue;
            if (!categories.isEmpty() && venue.tags.stream().noneMatch(categories::contains))
                continue;
            if (box && !(venue.latitude >= r.doubleParam("latitude_bl", 0) && venue.latitude <= r.doubleParam("latitude_ur", 0)
                    && venue.longitude >= r.doubleParam("longitude_bl", 0) && venue.longitude <= r.doubleParam("longitude_ur", 0)))
                continue;
            result.add(p);
        }
        String sort = r.param("sort_by");
        if ("saveAmount".equals(sort)) {
            result.sort(Comparator.comparingDouble((DataStore.Promotion p) -> p.price - p.normalPrice));
        } else if ("distance".equals(sort) && r.param("latitude") != null && r.param("longitude") != null) {
            double lat = r.doubleParam("latitude", 0);
            double lng = r.doubleParam("longitude", 0);
            result.sort(Comparator.comparingDouble(p -> {
                DataStore.Profile venue = store.profile(p.venueId);
                return DataStore.distanceKm(lat, lng, venue.latitude, venue.longitude);
            }));
        } else if ("popularity".equals(sort)) {
            result.sort(Comparator.comparingInt((DataStore.Promotion p) -> -p.picks.size()));
        }
        return Reply.ok(Json.list(Json.array(r.page(result), json::promotion), result.size()));
    }

    private Reply promotion(Request r) {
        int id = r.pathInt("id");
        return Reply.ok(json.promotion(found("promotion", id, store.promotion(id))));
    }

    /** Stores the caller's pick once (number_of_snag counts the users); refused when not active now. */
    private Reply pick(Request r) {
        int id = r.pathInt("id");
        DataStore.Promotion p = found("promotion", id, store.promotion(id));
        if (!activeNow(p))
            return Reply.failure(1, "Promocja nie jest teraz aktywna.");
        if (!p.picks.contains(r.user.id))
            p.picks.add(r.user.id);
        return Reply.success("Promocja została aktywowana.");
    }

    private Reply album(Request r) {
        int id = r.pathInt("id");
        return Reply.ok(json.album(found("album", id, store.album(id))));
    }

    /** page/limit as sent; the cityId the app adds means nothing here. */
    private Reply albumPhotos(Request r) {
        int id = r.pathInt("id");
        found("album", id, store.album(id));
        List<DataStore.Photo> photos = store.photosOf(id);
        return Reply.ok(Json.list(Json.array(r.page(photos), json::photo), photos.size()));
    }

    private Reply photo(Request r) {
        int id = r.pathInt("id");
        return Reply.ok(json.photo(found("photo", id, store.photo(id))));
    }

    /** The galleries of the events the user was a guest at, newest first. */
    private Reply userGalleries(Request r) {
        int id = r.pathInt("id");
        found("user", id, store.user(id));
        List<DataStore.Event> galleries = new ArrayList<>();
        for (DataStore.Event e : store.eventsOf(id))
            if (store.album(e.albumId) != null)
                galleries.add(e);
        galleries.sort(Comparator.comparing((DataStore.Event e) -> e.dateStart).reversed());
        return Reply.ok(Json.list(Json.array(r.page(galleries), json::gallery), galleries.size()));
    }

    // ---------------------------------------------------------------------------------------------
    // The active-now rule

    private static boolean valid(DataStore.Promotion p) {
        Instant now = Instant.now();
        return !now.isBefore(p.dateStart) && !now.isAfter(p.dateEnd);
    }

    private static boolean activeToday(DataStore.Promotion p) {
        return valid(p) && (p.alwaysActive || hours(p, LocalDateTime.now().getDayOfWeek()) != null);
    }

    /** Open now by today's hours, or by yesterday's when they run past midnight. */
    private static boolean activeNow(DataStore.Promotion p) {
        if (!valid(p))
            return false;
        if (p.alwaysActive)
            return true;
        LocalDateTime now = LocalDateTime.now(ZoneId.systemDefault());
        LocalTime time = now.toLocalTime();
        LocalTime[] today = hours(p, now.getDayOfWeek());
        LocalTime[] yesterday = hours(p, now.getDayOfWeek().minus(1));
        if (today != null && (today[0].isBefore(today[1])
                ? !time.isBefore(today[0]) && time.isBefore(today[1]) : !time.isBefore(today[0])))
            return true;
        return yesterday != null && yesterday[1].isBefore(yesterday[0]) && time.isBefore(yesterday[1]);
    }

    /** Opening and closing time on a weekday (keys mon_1_open ... sun_1_close), or null when closed. */
    private static LocalTime[] hours(DataStore.Promotion p, DayOfWeek day) {
        Map<String, String> hours = p.hours;
        String key = day.getDisplayName(TextStyle.SHORT, Locale.ENGLISH).toLowerCase(Locale.ROOT);
        if (hours == null || hours.get(key + "_1_open") == null || hours.get(key + "_1_close") == null)
            return null;
        return new LocalTime[]{LocalTime.parse(hours.get(key + "_1_open")), LocalTime.parse(hours.get(key + "_1_close"))};
    }
}
