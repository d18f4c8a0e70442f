// Stands in for the app's REST server (which cannot be had here): the event endpoints.
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;

import stubserver.ReplacementServer.Access;
import stubserver.ReplacementServer.Reply;
import stubserver.ReplacementServer.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.ReplacementServer.found;

/**
 * Events, their guest lists, a place's or a user's events, a place's promotions and the user's QR code.
 *
 * <p>Event lists take the keys of the app's EventsRequestParams: {@code city} (0: every city; not used where
 * the path names the place or the user), {@code date_from}/{@code date_to} (yyyy-MM-dd, whole days, inclusive;
 * without date_from the list starts today), {@code guestlist=1} (only events with a guest list),
 * {@code weekend=1} (only the Friday to Sunday around the coming Sunday), the map's corners
 * {@code latitude_bl}, {@code longitude_bl}, {@code latitude_ur}, {@code longitude_ur} (the venue inside),
 * {@code sort_by} popularity (most guests first) or distance (nearest to {@code latitude}/{@code longitude}
 * first; without them the order stays by start), {@code groupDay=1} (by day first, then the sort within a
 * day), {@code page}/{@code limit}, and {@code my=1} (event_users holds the caller's guest-list entries).
 * Days are the server's local days, as in the data file.
 */
class EventApi {
    private final DataStore store;
    private final Json json;

    EventApi(ReplacementServer server, DataStore store, Json json) {
        this.store = store;
        this.json = json;
        server.route("GET", "api/events", Access.TOKEN, this::events);
        server.route("GET", "api/events/{id}", Access.TOKEN, this::event);
        server.route("GET", "api/events/{id}/users", Access.TOKEN, this::guests);
        server.route("GET", "api/events/{id}/users/{userId}", Access.TOKEN, this::guest);
        server.route("GET", "api/events/{id}/me", Access.USER, this::me);
        server.route("POST", "api/events/{id}/guestlist", Access.USER, this::join);
        server.route("GET", "api/users/{id}/events", Access.TOKEN, this::userEvents);
        server.route("GET", "api/profiles/{id}/events", Access.TOKEN, this::profileEvents);
        server.route("GET", "api/profiles/{id}/promotions", Access.TOKEN, this::profilePromotions);
        server.route("GET", "api/me/qrcode", Access.USER, this::qrCode);
    }

    /** The caller's QR code, which names the user, as a PNG. */
    private Reply qrCode(Request r) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            MatrixToImageWriter.writeToStream(new QRCodeWriter().encode("user:" + r.user.id, BarcodeFormat.QR_CODE, 300, 300), "PNG", png);
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        return Reply.png(png.toByteArray());
    }

    private Reply events(Request r) {
        int city = r.intParam("city", 0);
        List<DataStore.Event> events = new ArrayList<>();
        for (DataStore.Event e : store.events) {
            DataStore.Profile venue = store.profile(e.venueId);
            if (city == 0 || venue != null && venue.cityId == city)
                events.add(e);
        }
        return list(r, events);
    }

    private Reply event(Request r) {
        int id = r.pathInt("id");
        return Reply.ok(json.event(found("event", id, store.event(id))));
    }

    /** The guest list: guests with an account, then those without, each in the order they joined. */
    private Reply guests(Request r) {
        int id = r.pathInt("id");
        DataStore.Event e = found("event", id, store.event(id));
        List<Object> all = new ArrayList<>(e.guests);
        all.addAll(e.externalGuests);
        List<Object> page = r.page(all);
        return Reply.ok(Json.list(Json.array(page, g -> g instanceof DataStore.Guest
                ? json.eventUser((DataStore.Guest) g) : json.eventUser((DataStore.ExternalGuest) g)), all.size()));
    }

    /** A user's entry on the guest list; 404 when the user is not on it. */
    private Reply guest(Request r) {
        int id = r.pathInt("id");
        int userId = r.pathInt("userId");
        DataStore.Event e = found("event", id, store.event(id));
        return Reply.ok(json.userEvent(e, found("guest", userId, DataStore.guest(e, userId))));
    }

    private Reply me(Request r) {
        int id = r.pathInt("id");
        return Reply.ok(json.eventMe(found("event", id, store.event(id)), r.user));
    }

    /** Puts the caller on the guest list; a second time answers code 3 (already on it). */
    private Reply join(Request r) {
        int id = r.pathInt("id");
        DataStore.Event e = found("event", id, store.event(id));
        if (DataStore.guest(e, r.user.id) != null)
            return Reply.failure(3, "Jesteś już na liście gości.");
        DataStore.Guest g = new DataStore.Guest();
        g.id = store.nextGuestId();
        g.userId = r.user.id;
        g.source = 1;
        e.guests.add(g);
        return Reply.success("Dodano do listy gości.");
    }

    /** The events with the user on the guest list. */
    private Reply userEvents(Request r) {
        int id = r.pathInt("id");
        found("user", id, store.user(id));
        return list(r, store.eventsOf(id));
    }

    /** The events at a place, or with an artist. */
    private Reply profileEvents(Request r) {
        int id = r.pathInt("id");
        found("profile", id, store.profile(id));
        List<DataStore.Event> events = new ArrayList<>();
        for (DataStore.Event e : store.events)
            if (e.venueId == id || e.artists.contains(id))
                events.add(e);
        return list(r, events);
    }

    /** A place's promotions that have not ended, the soonest to end first. */
    private Reply profilePromotions(Request r) {
        int id = r.pathInt("id");
        found("profile", id, store.profile(id));
        Instant now = Instant.now();
        List<DataStore.Promotion> promotions = new ArrayList<>();
        for (DataStore.Promotion p : store.promotions)
            if (p.venueId == id && p.dateEnd.isAfter(now))
                promotions.add(p);
        promotions.sort(Comparator.comparing((DataStore.Promotion p) -> p.dateEnd).thenComparingInt(p -> p.id));
        return Reply.ok(Json.list(Json.array(r.page(promotions), json::promotion), promotions.size()));
    }

    // ---------------------------------------------------------------------------------------------
    // Event lists

    /** Filters the events by the list keys (but city), sorts and pages them. */
    private Reply list(Request r, List<DataStore.Event> from) {
        LocalDate today = LocalDate.now();
        LocalDate first = r.param("date_from") == null ? today : day(r.param("date_from"));
        LocalDate last = r.param("date_to") == null ? null : day(r.param("date_to"));
        if (r.flag("weekend")) {
            LocalDate sunday = today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
            first = first.isAfter(sunday.minusDays(2)) ? first : sunday.minusDays(2);
            last = last != null && last.isBefore(sunday) ? last : sunday;
        }
        boolean box = r.param("latitude_bl") != null && r.param("latitude_ur") != null
                && r.param("longitude_bl") != null && r.param("longitude_ur") != null;
        List<DataStore.Event> events = new ArrayList<>();
        for (DataStore.Event e : from) {
            LocalDate day = day(e);
            DataStore.Profile venue = store.profile(e.venueId);
            if (day.isBefore(first) || last != null && day.isAfter(last))
                continue;
            if (r.flag("guestlist") && e.guestlist == null)
                continue;
            if (box && (venue == null || !inside(venue, r)))
                continue;
            events.add(e);
        }

        Comparator<DataStore.Event> order = Comparator.comparing((DataStore.Event e) -> e.dateStart);
        if ("popularity".equals(r.param("sort_by"))) {
            order = Comparator.comparingInt((DataStore.Event e) -> -(e.guests.size() + e.externalGuests.size())).thenComparing(order);
        } else if ("distance".equals(r.param("sort_by")) && r.param("latitude") != null && r.param("longitude") != null) {
            double latitude = r.doubleParam("latitude", 0);
            double longitude = r.doubleParam("longitude", 0);
            order = Comparator.comparingDouble((DataStore.Event e) -> distance(e, latitude, longitude)).thenComparing(order);
        }
        if (r.flag("groupDay"))
            order = Comparator.comparing((DataStore.Event e) -> day(e)).thenComparing(order);
        events.sort(order.thenComparingInt(e -> e.id));
        return Reply.ok(json.eventList(r.page(events), events.size(), r.flag("my") ? r.user : null));
    }

    /** A day sent as yyyy-MM-dd (a time after it is ignored). */
    private static LocalDate day(String value) {
        return LocalDate.parse(value.length() > 10 ? value.substring(0, 10) : value);
    }

    private static LocalDate day(DataStore.Event e) {
        return e.dateStart.atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static boolean inside(DataStore.Profile venue, Request r) {
        return venue.latitude >= r.doubleParam("latitude_bl", 0) && venue.latitude <= r.doubleParam("latitude_ur", 0)
                && venue.longitude >= r.doubleParam("longitude_bl", 0) && venue.longitude <= r.doubleParam("longitude_ur", 0);
    }

    /** Km from the point to the event's venue (great circle); an event without a venue comes last. */
    private double distance(DataStore.Event e, double latitude, double longitude) {
        DataStore.Profile venue = store.profile(e.venueId);
        return venue == null ? Double.MAX_VALUE : DataStore.distanceKm(latitude, longitude, venue.latitude, venue.longitude);
    }
}
