// Stand-in replacement of the app's backend, written from the app's callers: server, route table and dispatch.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * A small working replacement of the mailbox REST backend. The app's routes live under
 * /api/v2/ (see getBaseUrl()); stand-ins of the outside services the app calls live under their
 * own prefixes on the same server: /datasets/v1/ and /geocoding/v5/ (map data), /tracking/v4/
 * (shipment tracking), /hs-code/ (customs HS codes) and /__stub/ (test hooks).
 *
 * <pre>
 *   StubBackend b = StubBackend.start(0);      // free port
 *   String base = b.getBaseUrl();              // http://127.0.0.1:PORT/api/v2/
 *   b.state().maintenance = true;              // next API call answers 503 status 3
 *   b.stop();
 * </pre>
 */
public class StubBackend {
    public static final String API = "/api/v2/";

    /** Who may call a route: anyone, a signed-in user still in the 2FA step, or a fully signed-in user. */
    enum Access { PUBLIC, TWO_FA, USER }

    interface Handler {
        Object handle(Request r) throws Exception;
    }

    private record Route(String method, String[] parts, Access access, Handler handler) {
    }

    private final List<Route> routes = new ArrayList<>();
    private final State state;
    private final Tokens tokens;
    private final Views views;
    private final HttpServer server;
    private final boolean log;

    private StubBackend(String host, int port, InputStream seed) throws IOException {
        this.state = new State(seed);
        this.tokens = new Tokens(System.getProperty("stub.secret", "stub-backend-secret-" + Tokens.randomHex(8)));
        this.views = new Views(state);
        this.log = Boolean.getBoolean("stub.log");
        registerRoutes();
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    // ======================================================================= public API

    /** Starts on 127.0.0.1 (port 0 = any free port) with the bundled seed. */
    public static StubBackend start(int port) {
        return start("127.0.0.1", port);
    }

    public static StubBackend start(String host, int port) {
        try (InputStream seed = openSeed()) {
            return new StubBackend(host, port, seed);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub backend", e);
        }
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** Base URL of the app's API, for APIUrls.getBaseUrl(). */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + API;
    }

    /** Root URL of this server (map data, tracking and HS-code stand-ins hang off it). */
    public String getRootUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Base URL of the shipment-tracking stand-in (couriers/detect, trackings/{slug}/{number}). */
    public String getTrackingUrl() {
        return getRootUrl() + "tracking/v4/";
    }

    /** Full URL of the HS-code lookup stand-in. */
    public String getHsCodeUrl() {
        return getRootUrl() + "hs-code/api/duty/gethscode";
    }

    /** Full URL of the Google OAuth token endpoint stand-in (server auth code to access token). */
    public String getGoogleTokenUrl() {
        return getRootUrl() + "google/oauth2/v4/token";
    }

    /**
     * Plays Google's account picker for the app's Google sign-in: what the sign-in result carries for
     * the account, a one-time server auth code (for the token endpoint) and an ID token.
     */
    public JsonObject googleSignIn(String email) {
        synchronized (state) {
            String code = "4/" + Tokens.randomHex(16);
            state.googleCodes.put(code, email);
            // Unlike a Google ID token, these claims carry no aud, and sub is the first 21 hex
            // characters of a SHA-256 hash of the lowercased email rather than an account number
            // issued by Google.
            JsonObject claims = Json.obj("iss", "https://accounts.google.com", "sub", Tokens.sha256Hex(email.toLowerCase()).substring(0, 21),
                    "email", email, "iat", state.now(), "exp", state.now() + 3600);
            // The ID token is signed with HS256 under this server's own secret, so only
            // Tokens.verify here can check it; Google signs its ID tokens with RS256, which
            // clients check against Google's published public keys.
            return Json.obj("server_auth_code", code, "id_token", tokens.issue(claims));
        }
    }

    /** The live in-memory data: tables, switches (maintenance, forceUpdate...), outboxes, clock. */
    public State state() {
        return state;
    }

    public Views views() {
        return views;
    }

    /** A signed token for a user, valid for ttlSeconds (negative = already expired). */
    public String issueToken(int userCodeNum, long ttlSeconds) {
        synchronized (state) {
            return AuthRoutes.token(state, tokens, userCodeNum, null, false, ttlSeconds);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8089);
        if (System.getProperty("stub.log") == null) System.setProperty("stub.log", "true");
        StubBackend b = start(System.getProperty("stub.host", "0.0.0.0"), port);
        System.out.println("Stub backend listening: " + b.getBaseUrl() + " (root " + b.getRootUrl() + ")");
    }

    private static InputStream openSeed() throws IOException {
        String file = System.getProperty("stub.seed");
        if (file != null) return new FileInputStream(file);
        InputStream in = StubBackend.class.getResourceAsStream("seed.json");
        if (in != null) return in;
        for (String p : new String[]{"stubs/backend/src/stub/backend/seed.json", "src/stub/backend/seed.json", "seed.json"}) {
            if (Files.exists(Path.of(p))) return new FileInputStream(p);
        }
        throw new IOException("seed.json not found on the classpath or in stubs/backend/src/stub/backend/");
    }

    // ======================================================================= route table

    private void registerRoutes() {
        AuthRoutes a = new AuthRoutes(state, tokens, views);
        ItemRoutes m = new ItemRoutes(state, views);
        OutgoingRoutes o = new OutgoingRoutes(state, views);
        AccountRoutes c = new AccountRoutes(state, views);
        ExternalRoutes x = new ExternalRoutes(state, views, tokens);
        Access P = Access.PUBLIC, T = Access.TWO_FA, U = Access.USER;

        // users / auth
        api("POST", "users/actions/auth", P, a::login);
        api("POST", "users/actions/facebook-auth", P, r -> a.socialLogin(r, "facebook", "token"));
        api("POST", "users/actions/google-auth", P, r -> a.socialLogin(r, "google", "google_token"));
        api("POST", "users/actions/apple-auth", P, r -> a.socialLogin(r, "apple", "token"));
        api("POST", "users/actions/refresh", P, a::refresh);
        api("POST", "users/actions/logout", T, a::logout);
        api("GET", "users/actions/me", U, a::me);
        api("POST", "users/actions/forgot-password", P, a::forgotPassword);
        api("POST", "users/actions/reset-password", P, a::resetPassword);
        api("POST", "users/actions/force-reset-password", U, a::forceResetPassword);
        api("POST", "users/actions/activate", U, a::activateUser);
        api("PUT", "users/{user_id}", U, a::updateUser);
        api("DELETE", "users/{user_id}/actions/delete", U, a::deactivateUser);
        api("POST", "users/{user_id}/actions/generate-token", U, a::switchUser);
        api("GET", "accounts/{account_id}/users", U, a::listUsers);
        api("POST", "accounts/{account_id}/users", U, a::addUser);
        // 2FA
        api("GET", "users/{user_id}/2fa-phone-number", T, a::getPhone);
        api("POST", "users/{user_id}/2fa-phone-number", U, r -> a.savePhone(r, true));
        api("PUT", "users/{user_id}/2fa-phone-number", T, r -> a.savePhone(r, false));
        api("GET", "users/actions/2fa/generate-qr-code", U, a::generateQr);
        api("POST", "users/actions/2fa/verify", T, a::verify2fa);
        // devices
        api("POST", "devices", U, a::createDevice);
        api("PUT", "devices/{device_id}", U, a::updateDevice);

        // items
        api("GET", "items", U, m::list);
        api("GET", "items/actions/{section}", U, m::section);
        api("GET", "items/{mail_id}", U, m::get);
        api("PUT", "items/{item_id}", U, m::editSender);
        api("GET", "items/{item_id}/actions/history", U, m::history);
        api("POST", "items/{item_id}/actions/read", U, m::markRead);
        api("POST", "items/{item_id}/actions/email", U, m::email);
        api("POST", "items/{item_id}/actions/download", U, m::download);
        api("GET", "items/{item_id}/images/{alias}", U, m::image);
        api("POST", "items/actions/open", U, m::open);
        api("POST", "items/actions/cancel-open", U, m::cancelOpen);
        api("POST", "items/actions/recycle", U, r -> m.recycleOrShred(r, 9));
        api("POST", "items/actions/cancel-recycle", U, r -> m.cancel(r, 9, 10));
        api("POST", "items/actions/shred", U, r -> m.recycleOrShred(r, 13));
        api("POST", "items/actions/cancel-shred", U, r -> m.cancel(r, 13, 14));
        api("POST", "items/actions/rescan", U, m::rescan);
        api("POST", "items/actions/cancel-rescan", U, r -> m.cancel(r, 67, 68));
        api("POST", "items/actions/delete-digital", U, m::deleteDigital);
        api("POST", "items/actions/restore-trashed", U, m::restore);
        api("DELETE", "items/actions/delete-permanent", U, m::deletePermanent);
        api("POST", "items/actions/move", U, m::move);
        api("POST", "items/actions/transfer", U, m::transfer);
        api("POST", "items/actions/return", U, m::returnToSender);
        // folders
        api("GET", "users/{user_id}/folders", U, m::folders);
        api("POST", "users/{user_id}/folders", U, m::createFolder);
        api("PUT", "users/{user_id}/folders/{folder_id}", U, m::editFolder);
        api("DELETE", "users/{user_id}/folders/{folder_id}", U, m::deleteFolder);
        api("GET", "folders/actions/counts", U, m::counts);

        // pickups, shipments, destinations, consolidations
        api("POST", "items/actions/pickup", U, o::pickup);
        api("POST", "items/actions/cancel-pickup", U, o::cancelPickup);
        api("GET", "pickups", U, o::pickups);
        api("GET", "shipments/actions/pending", U, r -> o.shipments(r, true));
        api("GET", "shipments/actions/completed", U, r -> o.shipments(r, false));
        api("GET", "shipments/{shipment_id}", U, o::shipment);
        api("PUT", "shipments/{shipment_id}", U, o::editShipment);
        api("DELETE", "shipments/{shipment_id}", U, o::cancelShipment);
        api("PATCH", "items/actions/mark-for-shipment", U, r -> o.mark(r, "marked_ship", 1));
        api("PATCH", "items/actions/unmark-from-shipment", U, r -> o.mark(r, "marked_ship", 0));
        api("GET", "items/actions/shipment-methods", U, o::methods);
        api("POST", "items/actions/ship", U, o::ship);
        api("GET", "users/{user_id}/shipment-destinations", U, o::destinations);
        api("POST", "users/{user_id}/shipment-destinations", U, r -> o.saveDestination(r, false));
        api("PUT", "users/{user_id}/shipment-destinations/{destination_id}", U, r -> o.saveDestination(r, true));
        api("DELETE", "users/{user_id}/shipment-destinations/{destination_id}", U, o::deleteDestination);
        api("POST", "shipment-destinations/actions/validate", U, o::validateDestination);
        api("POST", "items/actions/Consolidate", U, o::consolidate);
        api("PATCH", "items/actions/mark-for-consolidation", U, r -> o.mark(r, "marked_cons", 1));
        api("PATCH", "items/actions/unmark-from-consolidation", U, r -> o.mark(r, "marked_cons", 0));
        api("GET", "consolidations/actions/pending", U, o::pendingConsolidations);
        api("DELETE", "consolidations/{consolidation_id}", U, o::cancelConsolidation);
        api("POST", "consolidations/{consolidation_id}/actions/add-items", U, o::addToConsolidation);

        // accounts, stores, plans, brands, reference data
        api("GET", "accounts/{account_id}", U, c::account);
        api("PUT", "accounts/{account_id}", U, c::updateAccount);
        api("GET", "accounts/{account_id}/addresses", U, c::addresses);
        api("GET", "accounts/{account_id}/corporate-officers", U, c::corporateOfficers);
        api("POST", "accounts/{account_id}/actions/close-account", U, c::closeAccount);
        api("POST", "accounts/{account_id}/actions/change-credit-card", U, r -> c.changeCard(r, "change"));
        api("POST", "accounts/{account_id}/actions/reactivate", U, r -> c.changeCard(r, "reactivate"));
        api("POST", "accounts/{account_id}/actions/activate", U, r -> c.changeCard(r, "activate"));
        api("POST", "accounts/{account_id}/actions/retry-credit-card", U, c::retryCard);
        api("POST", "accounts/{account_id}/actions/change-plan", U, c::changePlan);
        api("POST", "accounts/{account_id}/actions/cancel-proposed-plan", U, c::cancelProposedPlan);
        api("GET", "accounts/{account_id}/actions/change-plan-fees", U, c::changePlanFees);
        api("GET", "accounts/{account_id}/plan-subscriptions", U, c::planSubscriptions);
        api("GET", "stores/{store_id}", P, c::store);
        api("GET", "stores/{store_id}/plans", P, c::plans);
        api("POST", "stores/{store_id}/crm/leads", P, c::registerLead);
        api("POST", "stores/{store_id}/accounts/actions/create-active-account", P, r -> c.createActiveAccount(r, tokens));
        api("GET", "brands/{brand_id}/extra-settings", P, c::brandSettings);
        api("GET", "brands/{brand_id}/addresses", P, c::brandAddresses);
        api("GET", "countries", P, r -> state.ref("countries"));
        api("GET", "countries/territories", P, r -> state.ref("territories"));
        api("GET", "countries/{country_code}/states", P, c::states);
        api("GET", "time-zones", P, c::timeZones);
        api("GET", "billing-statements", U, c::statements);
        api("GET", "billing-statements/{summary_id}/summaries", U, c::statementSummaries);
        api("GET", "billing-statements/{summary_id}/summaries/{detail_id}", U, c::statementDetails);
        api("POST", "consent-forms/actions/generate-notarize", U, c::notarize);
        api("POST", "consent-forms/actions/generate-download", U, c::consentDownload);
        // notifications, filters, aliases
        api("GET", "push-notifications/{user_id}", U, c::notifications);
        api("GET", "push-notifications/{user_id}/unseen", U, c::unseen);
        api("POST", "push-notifications/{user_id}/actions/reset-unseen-count", U, c::resetUnseen);
        api("POST", "push-notifications/actions/mark", U, r -> c.markNotifications(r, 1));
        api("POST", "push-notifications/actions/unmark", U, r -> c.markNotifications(r, 0));
        api("GET", "users/{user_id}/user-defined-rule", U, c::filters);
        api("POST", "users/{user_id}/user-defined-rule", U, r -> c.saveFilter(r, false));
        api("PUT", "users/{user_id}/user-defined-rule/{rule_id}", U, r -> c.saveFilter(r, true));
        api("DELETE", "users/{user_id}/user-defined-rule", U, c::deleteFilters);
        api("GET", "user-aliases", U, c::aliases);
        api("POST", "user-aliases", U, r -> c.saveAlias(r, false));
        api("PUT", "user-aliases/{alias_id}", U, r -> c.saveAlias(r, true));
        api("DELETE", "user-aliases/{alias_id}/actions/delete", U, c::deleteAlias);

        // outside services and test hooks (not under /api/v2/)
        route("GET", "/datasets/v1/{username}/{dataset_id}/features", P, x::dataset);
        route("GET", "/geocoding/v5/{mode}/{query}", P, x::geocode);
        route("POST", "/tracking/v4/couriers/detect", P, x::detectCouriers);
        route("GET", "/tracking/v4/couriers/detect/{tracking_number}", P, x::detectCouriers);
        route("GET", "/tracking/v4/trackings/{slug}/{tracking_number}", P, x::tracking);
        route("POST", "/hs-code/api/duty/gethscode", P, x::hsCode);
        route("POST", "/phone-auth/send", P, x::phoneSend);
        route("POST", "/phone-auth/verify", P, x::phoneVerify);
        route("POST", "/google/oauth2/v4/token", P, x::googleToken);
        route("GET", "/__stub/state", P, x::dumpState);
        route("POST", "/__stub/operations/start", P, r -> x.operations(r, false));
        route("POST", "/__stub/operations/complete", P, r -> x.operations(r, true));
        route("POST", "/__stub/flags", P, x::flags);
        route("POST", "/__stub/receive", P, x::receive);
        route("GET", "/__stub/outbox", P, x::outbox);
    }

    private void api(String method, String pattern, Access access, Handler h) {
        route(method, API + pattern, access, h);
    }

    private void route(String method, String pattern, Access access, Handler h) {
        routes.add(new Route(method, split(pattern), access, h));
    }

    private static String[] split(String path) {
        String p = path.replaceAll("/+$", "").replaceAll("^/+", "");
        return p.isEmpty() ? new String[0] : p.split("/");
    }

    /** The matching route with the fewest {placeholders}; fills r.pathParams. */
    private Route match(Request r, boolean[] pathKnown) {
        String[] parts = split(r.path);
        Route best = null;
        Map<String, String> bestParams = null;
        int bestScore = Integer.MAX_VALUE;
        for (Route route : routes) {
            if (route.parts.length != parts.length) continue;
            Map<String, String> params = new LinkedHashMap<>();
            int score = 0;
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String want = route.parts[i];
                if (want.startsWith("{")) {
                    String value = java.net.URLDecoder.decode(parts[i], java.nio.charset.StandardCharsets.UTF_8);
                    params.put(want.substring(1, want.length() - 1), value.replaceAll("\\.json$", ""));
                    score++;
                } else {
                    ok = want.equals(parts[i]);
                }
            }
            if (!ok) continue;
            pathKnown[0] = true;
            if (route.method.equals(r.method) && score < bestScore) {
                best = route;
                bestParams = params;
                bestScore = score;
            }
        }
        if (best != null) r.pathParams.putAll(bestParams);
        return best;
    }

    // ======================================================================= dispatch

    private void serve(HttpExchange ex) {
        Reply reply;
        Request r = null;
        try {
            r = new Request(ex);
            reply = dispatch(r);
        } catch (ApiError e) {
            reply = error(e);
        } catch (Exception | Error e) {
            e.printStackTrace();
            reply = error(new ApiError(500, 500, "Server error: " + e));
        }
        if (log) {
            System.err.println("[stub] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status
                    + (reply.contentType.startsWith("application/json") && reply.body.length < 400 ? " " + new String(reply.body) : ""));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.contentType);
            for (Map.Entry<String, String> h : reply.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            boolean noBody = reply.status == 304 || "HEAD".equals(ex.getRequestMethod());
            ex.sendResponseHeaders(reply.status, noBody ? -1 : reply.body.length);
            if (!noBody) try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private Reply dispatch(Request r) throws Exception {
        boolean api = r.path.startsWith(API);
        if (api && state.maintenance) return gate(503, 3, state.maintenanceMessage);
        if (api && state.forceUpdate) return gate(410, 2, "A new version of the app is required.");
        boolean[] pathKnown = {false};
        Route route = match(r, pathKnown);
        if (route == null) {
            throw pathKnown[0] ? new ApiError(405, 405, "Method not allowed") : new ApiError(404, 404, "Route not found: " + r.path);
        }
        synchronized (state) {
            authenticate(r, route.access);
            Object result = route.handler.handle(r);
            if (result instanceof Reply reply) return reply;
            return Reply.json(200, Json.obj("status", 1, "data", toJson(result)));
        }
    }

    private static JsonElement toJson(Object result) {
        if (result == null) return com.google.gson.JsonNull.INSTANCE;
        if (result instanceof JsonElement e) return e;
        if (result instanceof Boolean b) return new com.google.gson.JsonPrimitive(b);
        if (result instanceof Number n) return new com.google.gson.JsonPrimitive(n);
        return new com.google.gson.JsonPrimitive(result.toString());
    }

    /** Resolves the Bearer token into r.user / r.claims; codes 11 (expired) and 12 (invalid) as the app expects. */
    private void authenticate(Request r, Access access) {
        String header = r.header("Authorization");
        String token = header == null ? "" : header.replaceFirst("(?i)^Bearer", "").trim();
        if (access == Access.PUBLIC) {
            JsonObject claims = token.isEmpty() ? null : tokens.verify(token);
            if (claims != null && Tokens.checkTime(claims, state.now()) == Tokens.Check.OK && !revoked(claims)) {
                r.claims = claims;
                r.user = state.table("users").get(claims.get("sub").getAsInt());
            }
            return;
        }
        if (token.isEmpty()) throw new ApiError(401, 12, "Token not provided");
        JsonObject claims = tokens.verify(token);
        if (claims == null || revoked(claims)) throw new ApiError(401, 12, "Token is invalid");
        Tokens.Check check = Tokens.checkTime(claims, state.now());
        if (check == Tokens.Check.EXPIRED) throw new ApiError(401, 11, "Token has expired");
        if (check != Tokens.Check.OK) throw new ApiError(401, 12, "Token is invalid");
        JsonObject user = state.table("users").get(claims.get("sub").getAsInt());
        if (user == null || Json.bool(user, "_deleted")) throw new ApiError(401, 6, "User not found");
        if (access == Access.USER && Json.bool(claims, "tfa_pending")) throw new ApiError(403, 15, "Two-factor verification required");
        JsonObject account = state.row("accounts", Json.i(user, "account_id"));
        if (access == Access.USER && Json.bool(account, "_closed")) throw new ApiError(401, 32, "Account closed");
        r.claims = claims;
        r.user = user;
    }

    private boolean revoked(JsonObject claims) {
        return state.revokedTokenIds.contains(Json.str(claims, "jti"));
    }

    private static Reply error(ApiError e) {
        return Reply.json(e.httpStatus, errorBody(e));
    }

    private static JsonObject errorBody(ApiError e) {
        com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
        errors.add(Json.obj("msg", e.getMessage(), "code", e.code));
        return Json.obj("status", e.status, "errors", errors, "validation", e.validation == null ? new JsonObject() : e.validation);
    }

    /** 503 status 3 (maintenance) and 410 status 2 (force update): data.msg as the app reads it, errors for other parsers. */
    private static Reply gate(int http, int status, String msg) {
        return Reply.json(http, Json.put(errorBody(new ApiError(http, http, msg, status, null)), "data", Json.obj("msg", msg)));
    }
}
