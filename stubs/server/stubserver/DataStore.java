// Stands in for the app's REST server (which cannot be had here): its data, kept in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's whole state. The JSON data file is read straight into this class (the keys are the
 * {@code @SerializedName} values below, else the field names); tokens and everything the app posts are added in
 * memory only. Callers hold the store's lock (ReplacementServer synchronises on it) while they use it.
 *
 * <p><b>Dates</b> in the data file are relative to the day the server starts, so the data stays valid whatever
 * day it runs: optionally a weekday ({@code mon} ... {@code sun}: the next such day, today included), then
 * terms {@code +Nd}/{@code -Nd} (days) and {@code +Ny}/{@code -Ny} (years), then optionally a local time of day
 * (else midnight). E.g. {@code "+0d 21:00"} (today at 21:00 local time), {@code "+2d 20:00"}, {@code "-30d 12:00"},
 * {@code "sun 19:00"} (the coming Sunday, so always in the coming Friday-Sunday weekend), {@code "sun+7d 19:00"},
 * {@code "-27y-40d"} (a birthday). An absolute instant such as {@code "2017-06-10T20:00:00Z"} is taken as it is. The loader turns each into an Instant; the JSON the server
 * sends carries UTC ISO-8601 with a literal Z ({@link Json#date}).
 *
 * <p><b>Ids</b> are unique within each kind. Cities are profiles to the app, so city ids and profile (place,
 * artist) ids must not meet. Derived values (counts, averages, an album's photos, a user's events and places,
 * friendship both ways, matches from ratings) are computed from the lists by the methods below, never stored.
 */
class DataStore {

    /** Refresh tokens outlive access tokens by far; the server's own choice. */
    static final long REFRESH_TOKEN_LIFETIME_SECONDS = 60L * 24 * 3600;

    /** A stored item: its id is unique among the items of its kind. */
    static class Item {
        int id;
    }

    static class Client {
        String id;
        String secret;
    }

    /** A user. */
    static class User extends Item {
        String email;
        String password;
        String name;
        String surname;
        /** The caption under the avatar in guest strips; null means "name surname". */
        String alias;
        @SerializedName("facebook_token")
        String facebookToken;
        /** male or female; null when never given (a new account). */
        String gender;
        Instant birthday;
        /** The chosen city (POST api/me/city); null until chosen. */
        @SerializedName("city_id")
        Integer cityId;
        /** Last position (sent with POST api/me/update). */
        Double latitude;
        Double longitude;
        @SerializedName("marketing_content")
        boolean marketingContent;
        /** The main album: Meet photos and the profile picture. */
        @SerializedName("album_id")
        Integer albumId;
        /** The profile picture, a photo of the main album; null: the default picture. */
        @SerializedName("picture_id")
        Integer pictureId;
        /** Friendship counts both ways, so each pair need be listed on one side only. */
        List<Integer> friends = new ArrayList<>();
    }

    /** A city. The app treats cities as profiles, so the ids share the profile id space. */
    static class City extends Item {
        String name;
        double latitude;
        double longitude;
    }

    static class Tag extends Item {
        String slug;
        /** cuisine, establishment or others. */
        String category;
        /** Locale → name, e.g. {"pl": "Kuchnia włoska", "en": "Italian cuisine"}; the first is the default name. */
        Map<String, String> names;
    }

    /** A place (kind "place") or an artist (kind "artist"): only places count where the app asks for only_places. */
    static class Profile extends Item {
        String kind;
        String name;
        String slug;
        /** Its web page (sharing). */
        String url;
        String description;
        @SerializedName("city_id")
        int cityId;
        double latitude;
        double longitude;
        String street;
        /** Tag slugs; the first establishment tag is the profile's category. */
        List<String> tags = new ArrayList<>();
        String phone;
        /** Opening hours under HoursDTO's keys (mon_1_open ... sun_1_close) as "HH:mm"; a day left out is closed. */
        Map<String, String> hours;
        /** Image URLs. */
        String logo;
        String cover;
        /** The album with the menu's pages, or null. */
        @SerializedName("menu_album_id")
        Integer menuAlbumId;
        /** The album with the place's photos, or null. */
        @SerializedName("album_id")
        Integer albumId;
        /** Users who like it. */
        List<Integer> fans = new ArrayList<>();
    }

    /** One user's review of a place. The app deletes it by its comment's id. */
    static class Review extends Item {
        @SerializedName("profile_id")
        int profileId;
        @SerializedName("user_id")
        int userId;
        /** 0-10 (the app sends twice the stars). */
        float rate;
        @SerializedName("comment_id")
        int commentId;
        String comment;
        @SerializedName("created_at")
        Instant createdAt;
    }

    static class Event extends Item {
        String name;
        String description;
        /** Its web page (sharing, tickets). */
        String url;
        /** The place it is at. */
        @SerializedName("venue_id")
        int venueId;
        @SerializedName("date_start")
        Instant dateStart;
        /** Image URLs. */
        String cover;
        String poster;
        /** Null: no guest list. */
        GuestList guestlist;
        /** Null: no tickets. */
        Ticket ticket;
        /** Profile ids (kind artist). */
        List<Integer> artists = new ArrayList<>();
        /** Tag slugs. */
        List<String> tags = new ArrayList<>();
        @SerializedName("entrance_information")
        String entranceInformation;
        @SerializedName("reservation_description")
        String reservationDescription;
        /** The event's gallery, or null. */
        @SerializedName("album_id")
        Integer albumId;
        /** The guest list: users with an account. */
        List<Guest> guests = new ArrayList<>();
        /** The guest list: people without an account. */
        @SerializedName("external_guests")
        List<ExternalGuest> externalGuests = new ArrayList<>();
    }

    static class GuestList extends Item {
        String description;
        @SerializedName("signup_description")
        String signupDescription;
        @SerializedName("favorite_description")
        String favoriteDescription;
    }

    static class Ticket extends Item {
        Double lowestPrice;
    }

    /** A user on an event's guest list. The id is unique over all events. */
    static class Guest extends Item {
        @SerializedName("user_id")
        int userId;
        int source;
    }

    static class ExternalGuest extends Item {
        String name;
        String surname;
        @SerializedName("image_url")
        String imageUrl;
    }

    /**
     * A promotion at a venue, valid from date_start to date_end: all day when always_active, else within hours.
     * The saving is normal_price - price; number_of_snag counts the picks.
     */
    static class Promotion extends Item {
        String name;
        String url;
        String description;
        @SerializedName("venue_id")
        int venueId;
        @SerializedName("date_start")
        Instant dateStart;
        @SerializedName("date_end")
        Instant dateEnd;
        @SerializedName("normal_price")
        double normalPrice;
        double price;
        @SerializedName("always_active")
        boolean alwaysActive;
        /** As Profile.hours. */
        Map<String, String> hours;
        /** Image URL. */
        String image;
        /** Users who grabbed it. */
        List<Integer> picks = new ArrayList<>();
    }

    /** An album; its owner points at it (Event.albumId, Profile.albumId/menuAlbumId, User.albumId). */
    static class Album extends Item {
        String name;
        String url;
        @SerializedName("updated_at")
        Instant updatedAt;
    }

    static class Photo extends Item {
        @SerializedName("album_id")
        int albumId;
        /** Order within the album. */
        int sort;
        /** Image URL. */
        String image;
        @SerializedName("created_at")
        Instant createdAt;
    }

    /** How often an item was viewed (POST api/hits). */
    static class Hit {
        String type;
        int id;
        int count;
    }

    /** A notification to user_id; the referenced ids fill the owner/context objects its type needs. */
    static class Notification extends Item {
        @SerializedName("user_id")
        int userId;
        /** One of the app's NotificationType strings. */
        String type;
        String title;
        boolean seen;
        @SerializedName("created_at")
        Instant createdAt;
        @SerializedName("owner_user")
        Integer ownerUser;
        @SerializedName("owner_profile")
        Integer ownerProfile;
        @SerializedName("owner_event")
        Integer ownerEvent;
        @SerializedName("context_user")
        Integer contextUser;
        @SerializedName("context_profile")
        Integer contextProfile;
        @SerializedName("context_event")
        Integer contextEvent;
    }

    /** A user's Meet settings; a user without them has never opened Meet. The field defaults are a new user's. */
    static class MeetSettings {
        @SerializedName("user_id")
        int userId;
        /** Discovering (the app's "inactive" is its negation). */
        boolean active = true;
        @SerializedName("interested_female")
        boolean interestedFemale = true;
        @SerializedName("interested_male")
        boolean interestedMale = true;
        @SerializedName("age_from")
        int ageFrom = 18;
        @SerializedName("age_to")
        int ageTo = 99;
        /** Km. */
        int distance = 50;
        @SerializedName("accept_terms")
        boolean acceptTerms;
        /** Meet is switched off for this user: GET api/meet/settings answers code 65918. */
        boolean disabled;
    }

    /** One user's verdict on another in Meet. Two "interested" verdicts make a match. */
    static class Rating {
        @SerializedName("user_id")
        int userId;
        @SerializedName("rated_user_id")
        int ratedUserId;
        boolean interested;
    }

    /** A mutual match between two users; it counts for both. */
    static class Match {
        @SerializedName("user_id")
        int userId;
        @SerializedName("matched_user_id")
        int matchedUserId;
    }

    /** A Meet conversation of two users. Its updated_at is its last message's time. */
    static class Conversation extends Item {
        List<Integer> users = new ArrayList<>();
        String title;
        @SerializedName("created_at")
        Instant createdAt;
        /** The participants who have not read the latest messages. */
        List<Integer> unread = new ArrayList<>();
    }

    static class Message extends Item {
        @SerializedName("conversation_id")
        int conversationId;
        @SerializedName("user_id")
        int userId;
        String content;
        @SerializedName("created_at")
        Instant createdAt;
    }

    /** An access or refresh token. userId is null for a client token. */
    static class Token {
        String value;
        String clientId;
        Integer userId;
        long expiresAtMillis;
    }

    @SerializedName("app_version")
    int appVersion;
    @SerializedName("token_lifetime_seconds")
    int tokenLifetimeSeconds;
    List<Client> clients = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<City> cities = new ArrayList<>();
    List<Tag> tags = new ArrayList<>();
    List<Profile> profiles = new ArrayList<>();
    List<Review> reviews = new ArrayList<>();
    List<Event> events = new ArrayList<>();
    List<Promotion> promotions = new ArrayList<>();
    List<Album> albums = new ArrayList<>();
    List<Photo> photos = new ArrayList<>();
    List<Hit> hits = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();
    @SerializedName("meet_settings")
    List<MeetSettings> meetSettings = new ArrayList<>();
    List<Rating> ratings = new ArrayList<>();
    List<Match> matches = new ArrayList<>();
    List<Conversation> conversations = new ArrayList<>();
    List<Message> messages = new ArrayList<>();

    private final transient Map<String, Token> accessTokens = new HashMap<>();
    private final transient Map<String, Token> refreshTokens = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();
    /** The last id given out, by list. */
    private final transient Map<List<?>, Integer> lastIds = new IdentityHashMap<>();

    static DataStore load(Path file) throws IOException {
        String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return gson().fromJson(json, DataStore.class);
    }

    private static Gson gson() {
        return new GsonBuilder().registerTypeAdapter(Instant.class, new DateAdapter(LocalDate.now())).create();
    }

    /** Appends an item, written as the data file holds it, to the list under that key (e.g. "notifications"). */
    @SuppressWarnings("unchecked")
    void add(String list, String itemJson) throws IllegalAccessException {
        DataStore one = gson().fromJson("{\"" + list + "\": [" + itemJson + "]}", DataStore.class);
        for (Field f : DataStore.class.getDeclaredFields())
            if (f.getType() == List.class && !Modifier.isStatic(f.getModifiers()) && !((List<Object>) f.get(one)).isEmpty())
                ((List<Object>) f.get(this)).addAll((List<Object>) f.get(one));
    }

    /** The list under that key as the data file would hold it now, with what the app stored since. */
    String list(String list) {
        return gson().toJsonTree(this).getAsJsonObject().get(list).toString();
    }

    // ---------------------------------------------------------------------------------------------
    // Dates

    private static final Pattern RELATIVE =
            Pattern.compile("(mon|tue|wed|thu|fri|sat|sun)?((?:[+-]\\d+[dy])*)(?: (\\d{1,2}):(\\d{2}))?");
    private static final List<String> WEEKDAYS = List.of("mon", "tue", "wed", "thu", "fri", "sat", "sun");
    private static final Pattern TERM = Pattern.compile("([+-]\\d+)([dy])");

    /** Reads the data file's dates (see the class comment) as seen from {@code today}. */
    private static class DateAdapter extends TypeAdapter<Instant> {
        private final LocalDate today;

        DateAdapter(LocalDate today) {
            this.today = today;
        }

        @Override
        public Instant read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            String text = in.nextString();
            Matcher m = RELATIVE.matcher(text);
            if (!m.matches() || m.group(1) == null && m.group(2).isEmpty())
                return Instant.parse(text);
            LocalDate day = today;
            if (m.group(1) != null)
                day = day.with(TemporalAdjusters.nextOrSame(DayOfWeek.of(WEEKDAYS.indexOf(m.group(1)) + 1)));
            for (Matcher t = TERM.matcher(m.group(2)); t.find(); ) {
                int n = Integer.parseInt(t.group(1));
                day = t.group(2).equals("d") ? day.plusDays(n) : day.plus(Period.ofYears(n));
            }
            LocalTime time = m.group(3) == null ? LocalTime.MIDNIGHT
                    : LocalTime.of(Integer.parseInt(m.group(3)), Integer.parseInt(m.group(4)));
            return day.atTime(time).atZone(ZoneId.systemDefault()).toInstant();
        }

        @Override
        public void write(JsonWriter out, Instant value) throws IOException {
            out.value(value == null ? null : value.toString());
        }
    }

    /** Whole years from the birthday to today; null without a birthday. */
    static Integer age(User u) {
        if (u.birthday == null)
            return null;
        LocalDate born = u.birthday.atZone(ZoneId.systemDefault()).toLocalDate();
        return Period.between(born, LocalDate.now()).getYears();
    }

    // ---------------------------------------------------------------------------------------------
    // Look-ups: null when there is no such item

    static <T extends Item> T byId(List<T> items, int id) {
        for (T item : items)
            if (item.id == id)
                return item;
        return null;
    }

    /** The id for a new item of this kind: above every id the kind has had, so a deleted item's id is not given again. */
    int nextId(List<? extends Item> items) {
        int max = lastIds.getOrDefault(items, 0);
        for (Item item : items)
            max = Math.max(max, item.id);
        lastIds.put(items, max + 1);
        return max + 1;
    }

    Client client(String id, String secret) {
        for (Client c : clients)
            if (c.id.equals(id) && c.secret.equals(secret))
                return c;
        return null;
    }

    User user(int id) {
        return byId(users, id);
    }

    /** E-mail addresses compare without regard to case. */
    User userByEmail(String email) {
        for (User u : users)
            if (u.email.equalsIgnoreCase(email))
                return u;
        return null;
    }

    User userByFacebookToken(String token) {
        for (User u : users)
            if (token.equals(u.facebookToken))
                return u;
        return null;
    }

    City city(int id) {
        return byId(cities, id);
    }

    Tag tag(String slug) {
        for (Tag t : tags)
            if (t.slug.equals(slug))
                return t;
        return null;
    }

    Profile profile(int id) {
        return byId(profiles, id);
    }

    Review review(int id) {
        return byId(reviews, id);
    }

    Review reviewByComment(int commentId) {
        for (Review r : reviews)
            if (r.commentId == commentId)
                return r;
        return null;
    }

    Event event(int id) {
        return byId(events, id);
    }

    Promotion promotion(int id) {
        return byId(promotions, id);
    }

    Album album(Integer id) {
        return id == null ? null : byId(albums, id);
    }

    Photo photo(int id) {
        return byId(photos, id);
    }

    Conversation conversation(int id) {
        return byId(conversations, id);
    }

    // ---------------------------------------------------------------------------------------------
    // Derived data

    /** The profile picture, or null. */
    Photo picture(User u) {
        return u.pictureId == null ? null : photo(u.pictureId);
    }

    /** An album's photos by sort, then id; none for a null album id. */
    List<Photo> photosOf(Integer albumId) {
        List<Photo> result = new ArrayList<>();
        for (Photo p : photos)
            if (albumId != null && p.albumId == albumId)
                result.add(p);
        result.sort(Comparator.comparingInt((Photo p) -> p.sort).thenComparingInt(p -> p.id));
        return result;
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Friends both ways, in the order of the users list. */
    List<User> friendsOf(User u) {
        List<User> result = new ArrayList<>();
        for (User other : users)
            if (other != u && (u.friends.contains(other.id) || other.friends.contains(u.id)))
                result.add(other);
        return result;
    }

    /** The user's entry on the event's guest list, or null. */
    static Guest guest(Event e, int userId) {
        for (Guest g : e.guests)
            if (g.userId == userId)
                return g;
        return null;
    }

    /** The id for a new guest-list entry. */
    int nextGuestId() {
        int max = 0;
        for (Event e : events)
            for (Guest g : e.guests)
                max = Math.max(max, g.id);
        return max + 1;
    }

    /** Events with the user on the guest list, in the order of the events list. */
    List<Event> eventsOf(int userId) {
        List<Event> result = new ArrayList<>();
        for (Event e : events)
            if (guest(e, userId) != null)
                result.add(e);
        return result;
    }

    /** Places and artists the user likes. */
    List<Profile> likedBy(int userId) {
        List<Profile> result = new ArrayList<>();
        for (Profile p : profiles)
            if (p.fans.contains(userId))
                result.add(p);
        return result;
    }

    /** A place's reviews, newest first. */
    List<Review> reviewsOf(int profileId) {
        List<Review> result = new ArrayList<>();
        for (Review r : reviews)
            if (r.profileId == profileId)
                result.add(r);
        result.sort(Comparator.comparing((Review r) -> r.createdAt).reversed());
        return result;
    }

    /** The mean rate (0-10) of a place's reviews, or null without any. */
    Double averageReview(int profileId) {
        List<Review> placeReviews = reviewsOf(profileId);
        if (placeReviews.isEmpty())
            return null;
        double sum = 0;
        for (Review r : placeReviews)
            sum += r.rate;
        return sum / placeReviews.size();
    }

    MeetSettings meetSettings(int userId) {
        for (MeetSettings s : meetSettings)
            if (s.userId == userId)
                return s;
        return null;
    }

    /** What userId said of ratedUserId in Meet, or null when not yet rated. */
    Rating rating(int userId, int ratedUserId) {
        for (Rating r : ratings)
            if (r.userId == userId && r.ratedUserId == ratedUserId)
                return r;
        return null;
    }

    /** The stored matches and the pairs who are both "interested" in each other, each user once. */
    List<User> matchesOf(int userId) {
        Set<Integer> ids = new LinkedHashSet<>();
        for (Match m : matches) {
            if (m.userId == userId)
                ids.add(m.matchedUserId);
            else if (m.matchedUserId == userId)
                ids.add(m.userId);
        }
        for (Rating r : ratings) {
            Rating back = rating(r.ratedUserId, r.userId);
            if (r.userId == userId && r.interested && back != null && back.interested)
                ids.add(r.ratedUserId);
        }
        List<User> result = new ArrayList<>();
        for (int id : ids)
            result.add(user(id));
        return result;
    }

    /** The conversation of these two users, or null. */
    Conversation conversationOf(int userId, int otherUserId) {
        for (Conversation c : conversations)
            if (c.users.contains(userId) && c.users.contains(otherUserId))
                return c;
        return null;
    }

    /** A conversation's messages, oldest first. */
    List<Message> messagesOf(int conversationId) {
        List<Message> result = new ArrayList<>();
        for (Message m : messages)
            if (m.conversationId == conversationId)
                result.add(m);
        result.sort(Comparator.comparing((Message m) -> m.createdAt).thenComparingInt(m -> m.id));
        return result;
    }

    /** Counts one view. */
    void hit(String type, int id) {
        for (Hit h : hits) {
            if (h.type.equals(type) && h.id == id) {
                h.count++;
                return;
            }
        }
        Hit h = new Hit();
        h.type = type;
        h.id = id;
        h.count = 1;
        hits.add(h);
    }

    int hits(String type, int id) {
        for (Hit h : hits)
            if (h.type.equals(type) && h.id == id)
                return h.count;
        return 0;
    }

    // ---------------------------------------------------------------------------------------------
    // Changes

    /** A new account, with an empty main album. */
    void addUser(String email, String password, String name, String surname, boolean marketingContent) {
        Album album = new Album();
        album.id = nextId(albums);
        album.name = name + " " + surname;
        album.updatedAt = Instant.now();
        albums.add(album);
        User u = new User();
        u.id = nextId(users);
        u.email = email;
        u.password = password;
        u.name = name;
        u.surname = surname;
        u.marketingContent = marketingContent;
        u.albumId = album.id;
        users.add(u);
    }

    List<Notification> notificationsOf(int userId) {
        List<Notification> result = new ArrayList<>();
        for (Notification n : notifications)
            if (n.userId == userId)
                result.add(n);
        return result;
    }

    // ---------------------------------------------------------------------------------------------
    // Tokens

    Token issueAccessToken(String clientId, Integer userId) {
        return issue(accessTokens, clientId, userId, tokenLifetimeSeconds);
    }

    Token issueRefreshToken(String clientId, Integer userId) {
        return issue(refreshTokens, clientId, userId, REFRESH_TOKEN_LIFETIME_SECONDS);
    }

    /** The access token with this value, or null when unknown or expired. */
    Token accessToken(String value) {
        return valid(accessTokens, value);
    }

    /**
     * Takes the refresh token out of use and returns it, or returns null when it is unknown,
     * expired or already used: refresh tokens rotate.
     */
    Token useRefreshToken(String value) {
        Token t = valid(refreshTokens, value);
        refreshTokens.remove(value);
        return t;
    }

    private Token issue(Map<String, Token> tokens, String clientId, Integer userId, long lifetimeSeconds) {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        Token t = new Token();
        t.value = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        t.clientId = clientId;
        t.userId = userId;
        t.expiresAtMillis = System.currentTimeMillis() + lifetimeSeconds * 1000;
        tokens.put(t.value, t);
        return t;
    }

    private Token valid(Map<String, Token> tokens, String value) {
        Token t = value == null ? null : tokens.get(value);
        if (t != null && t.expiresAtMillis <= System.currentTimeMillis()) {
            tokens.remove(value);
            return null;
        }
        return t;
    }
}
