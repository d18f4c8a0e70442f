// Stands in for the app's REST server (which cannot be had here): HTTP, routing, auth and the endpoints.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

/**
 * Answers the app's REST calls, for the IRestClient paths and verbs registered in the constructor,
 * from an in-memory DataStore loaded from a JSON data file. Base URL {@code http://127.0.0.1:PORT/};
 * the API lives under {@code api/}, the OAuth2 token endpoint at {@code oauth/v2/token}.
 *
 * Auth: every {@code api/*} call needs {@code Authorization: Bearer <token>}. A missing, unknown
 * or expired token gets 401 (the app's TokenAuthenticator then fetches a token and retries); a
 * client token on a user endpoint gets 403. The token endpoint ignores any Authorization header
 * and refuses a grant with 400 {@code {"error":"invalid_grant",...}}.
 *
 * Each endpoint is one handler method, registered in the constructor with its verb, path and
 * access level.
 */
public class ReplacementServer {

    static final String FACEBOOK_GRANT = "http://selviNor/facebook";
    /** The app counts a user whose picture URL contains this as having no picture. */
    static final String DEFAULT_PICTURE = "http://www.app.example/uploads/default_medium.jpg";
    static final int DEFAULT_PORT = 18080;
    static final int DEFAULT_LIMIT = 30;

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** NONE: no token needed. TOKEN: a client or user token. USER: a user token; a client token gets 403. */
    private enum Access { NONE, TOKEN, USER }

    private interface Handler {
        Reply handle(Request r);
    }

    private static class Route {
        String method;
        String path;
        Access access;
        Handler handler;
    }

    /** One call: its query and form parameters, and who made it. */
    static class Request {
        Map<String, String> params = new HashMap<>();
        /** Null for a client token. */
        DataStore.User user;

        String param(String key) {
            return params.get(key);
        }

        int intParam(String key, int defaultValue) {
            String v = params.get(key);
            return v == null ? defaultValue : Integer.parseInt(v);
        }
    }

    static class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private final DataStore store;
    private HttpServer http;
    private ExecutorService executor;

    private ReplacementServer(DataStore store) {
        this.store = store;
        route("GET", "oauth/v2/token", Access.NONE, this::token);
        route("POST", "api/register", Access.TOKEN, this::register);
        route("GET", "api/me", Access.USER, this::me);
        route("POST", "api/me/city", Access.TOKEN, this::changeCity);
        route("POST", "api/me/update", Access.USER, this::autoUpdate);
        route("GET", "api/me/notifications", Access.USER, this::notifications);
        route("GET", "api/me/matches", Access.USER, this::matches);
        route("GET", "api/cities", Access.TOKEN, this::cities);
        route("GET", "api/tags", Access.TOKEN, this::tags);
        route("GET", "api/app/info", Access.TOKEN, this::appInfo);
    }

    /** Args: the data file, then optionally the port (default 18080). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        start(port, Paths.get(args[0]));
        System.out.println("ReplacementServer listening on http://127.0.0.1:" + port + "/ (data: " + args[0] + ")");
    }

    /** Loads the data file and starts listening on 127.0.0.1:port. */
    public static ReplacementServer start(int port, Path dataFile) throws IOException {
        ReplacementServer server = new ReplacementServer(DataStore.load(dataFile));
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    private void route(String method, String path, Access access, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.path = path;
        r.access = access;
        r.handler = handler;
        routes.add(r);
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Request r = new Request();
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                parseForm(body, r.params);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String tokenValue = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            synchronized (store) {
                reply = dispatch(ex.getRequestMethod(), ex.getRequestURI().getPath().substring(1), tokenValue, r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "Internal error: " + e);
        }
        byte[] bytes = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        if (reply.status == 401)
            ex.getResponseHeaders().set("WWW-Authenticate", "Bearer realm=\"Service\"");
        ex.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply dispatch(String method, String path, String tokenValue, Request r) {
        for (Route route : routes) {
            if (!route.method.equals(method) || !route.path.equals(path))
                continue;
            if (route.access != Access.NONE) {
                DataStore.Token token = store.accessToken(tokenValue);
                if (token == null)
                    return oauthError(401, "invalid_grant", "The access token provided is invalid or has expired.");
                r.user = token.userId == null ? null : store.user(token.userId);
                if (route.access == Access.USER && r.user == null)
                    return oauthError(403, "access_denied", "This endpoint needs a user token.");
            }
            return route.handler.handle(r);
        }
        return error(404, "No route found for \"" + method + " /" + path + "\"");
    }

    private static void parseForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty())
            return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Auth

    /** OAuth2 token endpoint: client_credentials, password, refresh_token and the Facebook grant. */
    private Reply token(Request r) {
        DataStore.Client client = store.client(r.param("client_id"), r.param("client_secret"));
        if (client == null)
            return oauthError(400, "invalid_client", "The client credentials are invalid.");
        String grant = r.param("grant_type");
        Integer userId;
        if ("client_credentials".equals(grant)) {
            userId = null;
        } else if ("password".equals(grant)) {
            DataStore.User u = r.param("username") == null ? null : store.userByEmail(r.param("username"));
            if (u == null || !u.password.equals(r.param("password")))
                return oauthError(400, "invalid_grant", "Invalid username and password combination.");
            userId = u.id;
        } else if ("refresh_token".equals(grant)) {
            DataStore.Token refresh = store.useRefreshToken(r.param("refresh_token"));
            if (refresh == null || !refresh.clientId.equals(client.id))
                return oauthError(400, "invalid_grant", "Invalid refresh token.");
            userId = refresh.userId;
        } else if (FACEBOOK_GRANT.equals(grant)) {
            // Facebook itself cannot be asked here: a token counts when a stored user has it.
            String fbToken = r.param("facebook_access_token");
            DataStore.User u = fbToken == null ? null : store.userByFacebookToken(fbToken);
            if (u == null)
                return oauthError(400, "invalid_grant", "No user has this Facebook access token.");
            userId = u.id;
        } else {
            return oauthError(400, "unsupported_grant_type", "Invalid grant_type parameter or parameter missing.");
        }
        JsonObject o = new JsonObject();
        o.addProperty("access_token", store.issueAccessToken(client.id, userId).value);
        o.addProperty("token_type", "bearer");
        o.addProperty("expires_in", store.tokenLifetimeSeconds);
        o.addProperty("refresh_token", store.issueRefreshToken(client.id, userId).value);
        o.add("scope", JsonNull.INSTANCE);
        return new Reply(200, o);
    }

    /**
     * Registration form (keys as RegisterData.getOptionsMap sends them). Failures give 400 with the
     * error tree RegisterErrorDTO reads, every node present, the messages under the fields that failed.
     */
    private Reply register(Request r) {
        String email = r.param("email");
        String name = r.param("name");
        String surname = r.param("surname");
        String password = r.param("plainPassword[password]");
        String confirm = r.param("plainPassword[confirm]");
        Map<String, JsonArray> errors = new LinkedHashMap<>();
        for (String field : new String[]{"email", "name", "surname", "password", "acceptTerms", "marketingContent", "dataProcessing"})
            errors.put(field, new JsonArray());

        if (blank(name))
            errors.get("name").add("To pole nie może być puste.");
        if (blank(surname))
            errors.get("surname").add("To pole nie może być puste.");
        if (blank(email))
            errors.get("email").add("To pole nie może być puste.");
        else if (!EMAIL.matcher(email).matches())
            errors.get("email").add("Ta wartość nie jest prawidłowym adresem e-mail.");
        else if (store.userByEmail(email) != null)
            errors.get("email").add("Ten adres e-mail jest już zajęty.");
        // The server's own rule: a password of at least 6 characters.
        if (blank(password))
            errors.get("password").add("To pole nie może być puste.");
        else if (password.length() < 6)
            errors.get("password").add("Hasło musi mieć co najmniej 6 znaków.");
        // As with a repeated form field, a mismatch is reported on the first one (the password),
        // the one the app shows.
        if (password != null && !password.equals(confirm))
            errors.get("password").add("Hasła nie są takie same.");
        if (!"1".equals(r.param("acceptRules[acceptTerms]")))
            errors.get("acceptTerms").add("Zgoda jest wymagana.");
        if (!"1".equals(r.param("acceptRules[dataProcessing]")))
            errors.get("dataProcessing").add("Zgoda jest wymagana.");

        boolean failed = false;
        for (JsonArray a : errors.values())
            failed |= a.size() > 0;
        if (!failed) {
            store.addUser(email, password, name, surname, "1".equals(r.param("acceptRules[marketingContent]")));
            return new Reply(200, success("Konto zostało utworzone."));
        }
        JsonObject children = new JsonObject();
        children.add("email", field(errors.get("email")));
        children.add("name", field(errors.get("name")));
        children.add("surname", field(errors.get("surname")));
        JsonObject passwords = new JsonObject();
        passwords.add("password", field(errors.get("password")));
        children.add("plainPassword", group(passwords));
        JsonObject rules = new JsonObject();
        rules.add("acceptTerms", field(errors.get("acceptTerms")));
        rules.add("marketingContent", field(errors.get("marketingContent")));
        rules.add("dataProcessing", field(errors.get("dataProcessing")));
        children.add("acceptRules", group(rules));
        JsonObject tree = new JsonObject();
        tree.add("errors", new JsonArray());
        tree.add("children", children);
        JsonObject o = new JsonObject();
        o.addProperty("code", 400);
        o.addProperty("message", "Validation Failed");
        o.add("errors", tree);
        return new Reply(400, o);
    }

    // ---------------------------------------------------------------------------------------------
    // Me

    private Reply me(Request r) {
        return new Reply(200, userJson(r.user));
    }

    /** Stores the user's city; a client token is accepted and nothing is stored. */
    private Reply changeCity(Request r) {
        int cityId = Integer.parseInt(r.param("city"));
        if (store.city(cityId) == null)
            return error(404, "No city " + cityId);
        if (r.user != null)
            r.user.cityId = cityId;
        return new Reply(200, success("Miasto zostało zmienione."));
    }

    /** The periodic update: position and Facebook token, each only when sent. */
    private Reply autoUpdate(Request r) {
        if (r.param("latitude") != null && r.param("longitude") != null) {
            r.user.latitude = Double.valueOf(r.param("latitude"));
            r.user.longitude = Double.valueOf(r.param("longitude"));
        }
        if (!blank(r.param("facebook_access_token")))
            r.user.facebookToken = r.param("facebook_access_token");
        return new Reply(200, success("Updated."));
    }

    private Reply notifications(Request r) {
        JsonArray data = new JsonArray();
        int notSeen = 0;
        for (DataStore.Notification n : store.notificationsOf(r.user.id)) {
            JsonObject o = new JsonObject();
            o.addProperty("type", n.type);
            o.addProperty("title", n.title);
            o.addProperty("created_at", n.createdAt);
            o.addProperty("updated_at", n.createdAt);
            data.add(o);
            if (!n.seen)
                notSeen++;
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("numberNotSeen", String.valueOf(notSeen));
        return new Reply(200, o);
    }

    private Reply matches(Request r) {
        List<DataStore.User> users = store.matchesOf(r.user.id);
        JsonArray data = new JsonArray();
        for (DataStore.User u : users)
            data.add(userJson(u));
        return new Reply(200, list(data, users.size()));
    }

    // ---------------------------------------------------------------------------------------------
    // Cities, tags, app

    private Reply cities(Request r) {
        JsonArray data = new JsonArray();
        for (DataStore.City c : page(store.cities, r))
            data.add(cityJson(c));
        return new Reply(200, list(data, store.cities.size()));
    }

    private Reply tags(Request r) {
        JsonArray data = new JsonArray();
        for (DataStore.Tag t : page(store.tags, r))
            data.add(tagJson(t));
        return new Reply(200, list(data, store.tags.size()));
    }

    private Reply appInfo(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("version", store.appVersion);
        return new Reply(200, o);
    }

    // ---------------------------------------------------------------------------------------------
    // JSON shapes (keys as the app's DTOs read them)

    /** UserDTO. Without a picture: picture_photo null and image_url the default picture. */
    private JsonObject userJson(DataStore.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("name", u.name);
        o.addProperty("surname", u.surname);
        DataStore.City city = u.cityId == null ? null : store.city(u.cityId);
        o.add("location", city == null ? JsonNull.INSTANCE : cityJson(city));
        o.addProperty("city", city == null ? null : city.name);
        if (u.picture != null) {
            JsonObject photo = new JsonObject();
            photo.addProperty("image_url", u.picture);
            o.add("picture_photo", photo);
            o.addProperty("image_url", u.picture);
        } else {
            o.add("picture_photo", JsonNull.INSTANCE);
            o.addProperty("image_url", DEFAULT_PICTURE);
        }
        return o;
    }

    /** ProfileDTO of a city: id, name and location. */
    private static JsonObject cityJson(DataStore.City c) {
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
    private static JsonObject tagJson(DataStore.Tag t) {
        JsonArray translations = new JsonArray();
        for (Map.Entry<String, String> e : t.names.entrySet()) {
            JsonObject tr = new JsonObject();
            tr.addProperty("name", e.getValue());
            tr.addProperty("locale", e.getKey());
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

    /** The list envelope. */
    private static JsonObject list(JsonArray data, int total) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", total);
        return o;
    }

    /** A SuccessResponse with success true. */
    private static JsonObject success(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("error", false);
        o.addProperty("message", message);
        JsonArray messages = new JsonArray();
        messages.add(message);
        o.add("messages", messages);
        o.addProperty("code", 0);
        return o;
    }

    private static JsonObject field(JsonArray errors) {
        JsonObject o = new JsonObject();
        o.add("errors", errors);
        return o;
    }

    private static JsonObject group(JsonObject children) {
        JsonObject o = new JsonObject();
        o.add("children", children);
        return o;
    }

    private static Reply oauthError(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new Reply(status, o);
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", status);
        o.addProperty("message", message);
        return new Reply(status, o);
    }

    /** The 1-based page of {@code all} asked for by page/limit; empty past the end. */
    private static <T> List<T> page(List<T> all, Request r) {
        int limit = r.intParam("limit", DEFAULT_LIMIT);
        int from = (r.intParam("page", 1) - 1) * limit;
        if (from >= all.size())
            return new ArrayList<>();
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
