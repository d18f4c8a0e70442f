// Stands in for the app's REST server (which cannot be had here): its data, kept in memory.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's whole state. The JSON data file is read straight into this class (the keys are the
 * {@code @SerializedName} values below); tokens and everything the app posts are added in memory
 * only. Callers hold the store's lock (ReplacementServer synchronises on it) while they use it.
 */
class DataStore {

    /** Refresh tokens outlive access tokens by far; the server's own choice. */
    static final long REFRESH_TOKEN_LIFETIME_SECONDS = 60L * 24 * 3600;

    static class Client {
        String id;
        String secret;
    }

    static class User {
        int id;
        String email;
        String password;
        String name;
        String surname;
        @SerializedName("facebook_token")
        String facebookToken;
        /** Avatar URL; null means the default picture. */
        String picture;
        /** The chosen city (POST api/me/city); null until chosen. */
        @SerializedName("city_id")
        Integer cityId;
        /** Last position sent with POST api/me/update. */
        Double latitude;
        Double longitude;
        @SerializedName("marketing_content")
        boolean marketingContent;
    }

    /** A city. The app treats cities as profiles, so the ids share the profile id space. */
    static class City {
        int id;
        String name;
        double latitude;
        double longitude;
    }

    static class Tag {
        int id;
        String slug;
        /** cuisine, establishment or others. */
        String category;
        /** Locale → name, e.g. {"pl": "Kuchnia włoska", "en": "Italian cuisine"}; the first is the default name. */
        Map<String, String> names;
    }

    static class Notification {
        @SerializedName("user_id")
        int userId;
        String type;
        String title;
        boolean seen;
        /** UTC ISO-8601 with Z. */
        @SerializedName("created_at")
        String createdAt;
    }

    /** A mutual match between two users; it counts for both. */
    static class Match {
        @SerializedName("user_id")
        int userId;
        @SerializedName("matched_user_id")
        int matchedUserId;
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
    List<Notification> notifications = new ArrayList<>();
    List<Match> matches = new ArrayList<>();

    private final transient Map<String, Token> accessTokens = new HashMap<>();
    private final transient Map<String, Token> refreshTokens = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();

    static DataStore load(Path file) throws IOException {
        String json = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new Gson().fromJson(json, DataStore.class);
    }

    Client client(String id, String secret) {
        for (Client c : clients)
            if (c.id.equals(id) && c.secret.equals(secret))
                return c;
        return null;
    }

    User user(int id) {
        for (User u : users)
            if (u.id == id)
                return u;
        return null;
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
        for (City c : cities)
            if (c.id == id)
                return c;
        return null;
    }

    void addUser(String email, String password, String name, String surname, boolean marketingContent) {
        User u = new User();
        for (User other : users)
            u.id = Math.max(u.id, other.id);
        u.id++;
        u.email = email;
        u.password = password;
        u.name = name;
        u.surname = surname;
        u.marketingContent = marketingContent;
        users.add(u);
    }

    List<Notification> notificationsOf(int userId) {
        List<Notification> result = new ArrayList<>();
        for (Notification n : notifications)
            if (n.userId == userId)
                result.add(n);
        return result;
    }

    List<User> matchesOf(int userId) {
        List<User> result = new ArrayList<>();
        for (Match m : matches) {
            if (m.userId == userId)
                result.add(user(m.matchedUserId));
            else if (m.matchedUserId == userId)
                result.add(user(m.userId));
        }
        return result;
    }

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
