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
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's REST calls, for the IRestClient paths and verbs registered in the constructor,
 * from an in-memory DataStore loaded from a JSON data file. Base URL {@code http://127.0.0.1:PORT/};
 * the API lives under {@code api/}, the OAuth2 token endpoint at {@code oauth/v2/token}, and
 * {@code GET images/...} answers every image URL of the data with one placeholder PNG (no token needed).
 *
 * Auth: every {@code api/*} call needs {@code Authorization: Bearer <token>} (or, as Picasso sends it for
 * the QR code, {@code ?access_token=<token>}). A missing, unknown or expired token gets 401 (the app's
 * TokenAuthenticator then fetches a token and retries); a client token on a user endpoint gets 403. The
 * token endpoint ignores any Authorization header and refuses a grant with 400 {@code {"error":"invalid_grant",...}}.
 *
 * Each endpoint is one handler method, registered with its verb, path and access level. A path may hold
 * parameters, {@code api/events/{id}/users/{userId}}, which the handler reads with {@code r.pathInt("id")};
 * a final {@code **} takes the rest of the path. An unknown path gives 404, and so does a known path with
 * an unknown id: {@code found("event", id, store.event(id))} returns the item or ends the call with 404.
 *
 * Each area keeps its endpoints in a class of its own in this package (HomeApi, EventApi, ProfileApi,
 * PromotionGalleryApi, MeetUserApi), which registers them in its constructor; the constructor below creates
 * them. Handlers run one at a time under the store's lock. Request gives the query and form parameters
 * (multipart text parts too), the file parts, the path parameters, the caller ({@code r.user}, null for a
 * client token) and {@code r.page(list)}; Reply makes JSON, SuccessResponse, 404, 204 and image answers;
 * Json makes every DTO's shape.
 */
public class ReplacementServer {

    static final String FACEBOOK_GRANT = "http://selviNor/facebook";
    static final int DEFAULT_PORT = 18080;
    static final int DEFAULT_LIMIT = 30;
    /** The one image the server has (stubs/server/placeholder.png): a plain grey square. */
    static final byte[] PLACEHOLDER_PNG = resource("/placeholder.png");

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    /** NONE: no token needed. TOKEN: a client or user token. USER: a user token; a client token gets 403. */
    enum Access { NONE, TOKEN, USER }

    interface Handler {
        Reply handle(Request r);
    }

    private static class Route {
        String method;
        String[] segments;
        Access access;
        Handler handler;
    }

    /** Ends a call early with its reply (see found). */
    static class Refusal extends RuntimeException {
        final Reply reply;

        Refusal(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    /** One call: its query and form parameters, its path parameters and file parts, and who made it. */
    static class Request {
        /** Query, x-www-form-urlencoded fields and multipart text parts. */
        Map<String, String> params = new HashMap<>();
        /** Every value of a key that may repeat, such as tags[]. */
        Map<String, List<String>> lists = new HashMap<>();
        Map<String, String> path = new HashMap<>();
        /** Multipart parts by name, as bytes. */
        Map<String, byte[]> parts = new HashMap<>();
        /** Null for a client token (and on routes with Access.NONE). */
        DataStore.User user;

        String param(String key) {
            return params.get(key);
        }

        /** All values of a repeated key, e.g. tags[]=a&tags[]=b; empty when absent. */
        List<String> params(String key) {
            return lists.getOrDefault(key, new ArrayList<>());
        }

        int intParam(String key, int defaultValue) {
            String v = params.get(key);
            return v == null ? defaultValue : Integer.parseInt(v);
        }

        double doubleParam(String key, double defaultValue) {
            String v = params.get(key);
            return v == null ? defaultValue : Double.parseDouble(v);
        }

        /** "1" and "true" are true, as the app sends flags both ways. */
        boolean flag(String key) {
            String v = params.get(key);
            return "1".equals(v) || "true".equals(v);
        }

        String path(String name) {
            return path.get(name);
        }

        /** A numeric path parameter; anything else ends the call with 404. */
        int pathInt(String name) {
            try {
                return Integer.parseInt(path.get(name));
            } catch (NumberFormatException e) {
                throw new Refusal(Reply.error(404, "No such " + name + ": " + path.get(name)));
            }
        }

        /** A multipart part's bytes, or null. */
        byte[] part(String name) {
            return parts.get(name);
        }

        /** The 1-based page of {@code all} asked for by page/limit (default 1 and 30); empty past the end. */
        <T> List<T> page(List<T> all) {
            int limit = intParam("limit", DEFAULT_LIMIT);
            int from = (intParam("page", 1) - 1) * limit;
            if (from >= all.size())
                return new ArrayList<>();
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
        }
    }

    /** An answer: JSON, or bytes of a content type, or nothing (204). */
    static class Reply {
        final int status;
        final JsonElement body;
        final byte[] bytes;
        final String contentType;

        Reply(int status, JsonElement body) {
            this(status, body, null, null);
        }

        private Reply(int status, JsonElement body, byte[] bytes, String contentType) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        static Reply ok(JsonElement body) {
            return new Reply(200, body);
        }

        /** 200 with a SuccessResponse, success true. */
        static Reply success(String message) {
            return ok(Json.success(true, 0, message));
        }

        /** 200 with a SuccessResponse, success false and the code the app looks at. */
        static Reply failure(int code, String message) {
            return ok(Json.success(false, code, message));
        }

        static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("code", status);
            o.addProperty("message", message);
            return new Reply(status, o);
        }

        /** 404 for an unknown id of a kind, e.g. notFound("event", 99). */
        static Reply notFound(String kind, int id) {
            return error(404, "No " + kind + " " + id);
        }

        /** 204: Retrofit hands the app a null body. */
        static Reply noContent() {
            return new Reply(204, null, new byte[0], null);
        }

        static Reply png(byte[] png) {
            return new Reply(200, null, png, "image/png");
        }

        /** The placeholder image. */
        static Reply placeholder() {
            return png(PLACEHOLDER_PNG);
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private final DataStore store;
    private final Json json;
    private HttpServer http;
    private ExecutorService executor;

    private ReplacementServer(DataStore store) {
        this.store = store;
        this.json = new Json(store);
        route("POST", "oauth/v2/token", Access.NONE, this::token);
        route("POST", "api/register", Access.TOKEN, this::register);
        route("GET", "api/me", Access.USER, this::me);
        route("POST", "api/me/city", Access.TOKEN, this::changeCity);
        route("POST", "api/me/update", Access.USER, this::autoUpdate);
        route("GET", "api/me/matches", Access.USER, this::matches);
        route("GET", "api/cities", Access.TOKEN, this::cities);
        route("GET", "api/tags", Access.TOKEN, this::tags);
        route("GET", "api/app/info", Access.TOKEN, this::appInfo);
        route("GET", "images/**", Access.NONE, r -> Reply.placeholder());

        // The areas, each in a class of its own (see above), one line under its heading.
        // Home, notifications, hits:
        new HomeApi(this, store, json);

        // Events:
        new EventApi(this, store, json);

        // Places (profiles, reviews, likes):
        new ProfileApi(this, store, json);

        // Promotions, galleries, albums, photos:
        new PromotionGalleryApi(this, store, json);

        // Meet and users:
        new MeetUserApi(this, store, json);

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

    /** The URL the server listens on, e.g. {@code http://127.0.0.1:18080/}. */
    String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** For tests: appends an item, written as the data file holds it, to one of the data's lists (what others did meanwhile). */
    public void addData(String list, String itemJson) throws IllegalAccessException {
        synchronized (store) {
            store.add(list, itemJson);
        }
    }

    /** For tests: one of the data's lists as the data file would hold it now, e.g. data("users"). */
    public String data(String list) {
        synchronized (store) {
            return store.list(list);
        }
    }

    /** Registers a handler for a verb and a path, e.g. {@code route("GET", "api/events/{id}", Access.TOKEN, this::event)}. */
    void route(String method, String path, Access access, Handler handler) {
        Route r = new Route();
        r.method = method;
        r.segments = path.split("/");
        r.access = access;
        r.handler = handler;
        routes.add(r);
    }

    /** The item, or, when it is null, the end of the call with 404 for this kind and id. */
    static <T> T found(String kind, int id, T item) {
        if (item == null)
            throw new Refusal(Reply.notFound(kind, id));
        return item;
    }

    // ---------------------------------------------------------------------------------------------
    // HTTP

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Request r = new Request();
            parseForm(ex.getRequestURI().getRawQuery(), r);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded"))
                parseForm(new String(body, StandardCharsets.UTF_8), r);
            if (type != null && type.startsWith("multipart/form-data"))
                parseMultipart(body, type, r);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String tokenValue = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : r.param("access_token");
            synchronized (store) {
                reply = dispatch(ex.getRequestMethod(), ex.getRequestURI().getPath().substring(1), tokenValue, r);
            }
        } catch (Refusal e) {
            reply = e.reply;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "Internal error: " + e);
        }
        byte[] bytes = reply.bytes;
        if (bytes == null) {
            bytes = gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        } else if (reply.contentType != null) {
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        if (reply.status == 401)
            ex.getResponseHeaders().set("WWW-Authenticate", "Bearer realm=\"Service\"");
        ex.sendResponseHeaders(reply.status, reply.status == 204 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the route that fits the verb and path; where several fit, the one with more fixed segments. */
    private Reply dispatch(String method, String path, String tokenValue, Request r) {
        String[] segments = path.split("/");
        Route best = null;
        int bestFixed = -1;
        for (Route route : routes) {
            int fixed = route.method.equals(method) ? fixed(route.segments, segments) : -1;
            if (fixed > bestFixed) {
                best = route;
                bestFixed = fixed;
            }
        }
        if (best == null)
            return Reply.error(404, "No route found for \"" + method + " /" + path + "\"");
        for (int i = 0; i < best.segments.length && !best.segments[i].equals("**"); i++)
            if (best.segments[i].startsWith("{"))
                r.path.put(best.segments[i].substring(1, best.segments[i].length() - 1), segments[i]);
        if (best.access != Access.NONE) {
            DataStore.Token token = store.accessToken(tokenValue);
            if (token == null)
                return oauthError(401, "invalid_grant", "The access token provided is invalid or has expired.");
            r.user = token.userId == null ? null : store.user(token.userId);
            if (best.access == Access.USER && r.user == null)
                return oauthError(403, "access_denied", "This endpoint needs a user token.");
        }
        return best.handler.handle(r);
    }

    /** How many fixed segments of a route's path match the path's, or -1 when the path does not fit it. */
    private static int fixed(String[] route, String[] path) {
        boolean rest = route[route.length - 1].equals("**");
        if (rest ? path.length < route.length : path.length != route.length)
            return -1;
        int fixed = 0;
        for (int i = 0; i < route.length; i++) {
            if (route[i].equals("**"))
                break;
            if (route[i].startsWith("{")) {
                if (path[i].isEmpty())
                    return -1;
            } else if (route[i].equals(path[i])) {
                fixed++;
            } else {
                return -1;
            }
        }
        return fixed;
    }

    private static void parseForm(String encoded, Request into) {
        if (encoded == null || encoded.isEmpty())
            return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            key = URLDecoder.decode(key, StandardCharsets.UTF_8);
            value = URLDecoder.decode(value, StandardCharsets.UTF_8);
            into.params.put(key, value);
            into.lists.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** multipart/form-data: every part into r.parts, a part without a file name also into r.params as text. */
    private static void parseMultipart(byte[] body, String contentType, Request r) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType);
        if (!boundary.find())
            return;
        // ISO-8859-1 maps each byte to one char and back, so the file bytes survive the split.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary.group(1)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0)
                continue;
            String headers = part.substring(0, headersEnd);
            Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(headers);
            if (!name.find())
                continue;
            String content = part.substring(headersEnd + 4);
            if (content.endsWith("\r\n"))
                content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            r.parts.put(name.group(1), bytes);
            if (!headers.contains("filename="))
                r.params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    private static byte[] resource(String name) {
        try (InputStream in = ReplacementServer.class.getResourceAsStream(name)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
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
            return Reply.success("Konto zostało utworzone.");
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
        return Reply.ok(json.user(r.user));
    }

    /** Stores the user's city; a client token is accepted and nothing is stored. */
    private Reply changeCity(Request r) {
        int cityId = Integer.parseInt(r.param("city"));
        if (store.city(cityId) == null)
            return Reply.notFound("city", cityId);
        if (r.user != null)
            r.user.cityId = cityId;
        return Reply.success("Miasto zostało zmienione.");
    }

    /** The periodic update: position and Facebook token, each only when sent. */
    private Reply autoUpdate(Request r) {
        if (r.param("latitude") != null && r.param("longitude") != null) {
            r.user.latitude = Double.valueOf(r.param("latitude"));
            r.user.longitude = Double.valueOf(r.param("longitude"));
        }
        if (!blank(r.param("facebook_access_token")))
            r.user.facebookToken = r.param("facebook_access_token");
        return Reply.success("Updated.");
    }

    private Reply matches(Request r) {
        List<DataStore.User> users = store.matchesOf(r.user.id);
        return Reply.ok(Json.list(Json.array(users, json::user), users.size()));
    }

    // ---------------------------------------------------------------------------------------------
    // Cities, tags, app

    private Reply cities(Request r) {
        return Reply.ok(Json.list(Json.array(r.page(store.cities), json::city), store.cities.size()));
    }

    private Reply tags(Request r) {
        return Reply.ok(Json.list(Json.array(r.page(store.tags), json::tag), store.tags.size()));
    }

    private Reply appInfo(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("version", store.appVersion);
        return Reply.ok(o);
    }

    // ---------------------------------------------------------------------------------------------
    // Error bodies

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

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
