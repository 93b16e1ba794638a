// Stand-in replacement of the app's backend, written from the app's callers: outside services and test hooks.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static stub.backend.Json.bool;
import static stub.backend.Json.i;
import static stub.backend.Json.obj;
import static stub.backend.Json.put;
import static stub.backend.Json.str;

/**
 * Stand-ins of the services the app reaches outside its API, served from the same data:
 * map datasets and geocoding (sign-up store finder), shipment tracking, HS-code lookup and phone
 * SMS verification; plus /__stub/ hooks for tests and manual runs.
 */
public class ExternalRoutes {
    private static final Map<String, String> ISO3 = Map.of("US", "USA", "CA", "CAN", "GB", "GBR", "DE", "DEU");
    private final State st;
    private final Views v;
    private final Tokens tokens;

    ExternalRoutes(State st, Views v, Tokens tokens) {
        this.st = st;
        this.v = v;
        this.tokens = tokens;
    }

    private static JsonArray point(JsonObject row) {
        JsonArray c = new JsonArray();
        c.add(Json.d(row, "lng"));
        c.add(Json.d(row, "lat"));
        return c;
    }

    /**
     * Any non-blank access_token is accepted, whatever its value; Mapbox also answers 401 for a
     * token that is unknown, revoked or lacks the needed scope, which this stub never does.
     */
    private static Reply noToken() {
        JsonObject body = new JsonObject();
        body.addProperty("message", "Not Authorized - No Token");
        return Reply.json(401, body);
    }

    // ======================================================================= map data

    /** GET /datasets/v1/{username}/{dataset_id}/features: every brand address as a store Point feature. */
    Object dataset(Request r) {
        if (r.str("access_token", "").isBlank()) return noToken();
        JsonArray features = new JsonArray();
        for (JsonObject a : st.table("brand_addresses").values()) {
            JsonObject store = st.row("stores", i(a, "store_id"));
            double cheapest = Double.MAX_VALUE;
            for (JsonObject p : st.rows("plans", p -> i(p, "store_id") == i(a, "store_id") && i(p, "visible_for_user") == 1)) {
                cheapest = Math.min(cheapest, Double.parseDouble(str(p, "price")) / Math.max(1, i(p, "count")));
            }
            String stateName = str(a, "state");
            JsonElement states = st.ref("states").getAsJsonObject().get(str(a, "country_code"));
            if (states != null) for (JsonElement s : states.getAsJsonArray()) {
                if (str(s.getAsJsonObject(), "code").equals(str(a, "state"))) stateName = str(s.getAsJsonObject(), "name");
            }
            String countryName = str(a, "country_code");
            for (JsonElement c : st.ref("countries").getAsJsonArray()) {
                if (str(c.getAsJsonObject(), "code").equals(countryName)) countryName = str(c.getAsJsonObject(), "name");
            }
            String line = str(a, "line1") + (str(a, "line2").isBlank() ? "" : " " + str(a, "line2"));
            JsonObject props = obj("state", str(a, "state"), "state_name", stateName, "country", countryName,
                    "city", str(a, "city"), "street_name", str(a, "street_name"), "address", line,
                    "zip_code", str(a, "zip_code"),
                    "full_address", line + ", " + str(a, "city") + ", " + str(a, "state") + " " + str(a, "zip_code"),
                    "pricing", cheapest == Double.MAX_VALUE ? "" : String.format("$%.2f/month", cheapest),
                    "yellow_star", String.valueOf(bool(a, "featured")),
                    "third_party", i(store, "is_company_managed_location") == 1 ? "companymanaged" : "",
                    "url", "https://signup.example/location?address=" + i(a, "id") + "&store=" + i(a, "store_id"));
            JsonObject f = obj("type", "Feature", "id", String.valueOf(i(a, "id")));
            JsonObject g = obj("type", "Point", "coordinates", point(a));
            put(f, "geometry", g, "properties", props);
            features.add(f);
        }
        JsonObject fc = obj("type", "FeatureCollection", "features", features);
        return Reply.json(200, fc);
    }

    /** GET /geocoding/v5/{mode}/{query}.json with types, limit and access_token, as a Carmen FeatureCollection. */
    Object geocode(Request r) {
        if (r.str("access_token", "").isBlank()) return noToken();
        String q = r.pathParams.get("query").trim().toLowerCase();
        String types = r.str("types", "");
        int limit = r.intOr("limit", 5);
        JsonArray features = new JsonArray();
        for (JsonElement e : st.ref("places").getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            if (features.size() >= limit) break;
            if (!types.isBlank() && !("," + types + ",").contains("," + str(p, "type") + ",")) continue;
            // The match is a plain lowercase substring test on the full place name, in the stored
            // order of places; Mapbox geocoding matches fuzzily and ranks its results by
            // relevance.
            if (!str(p, "full").toLowerCase().contains(q)) continue;
            JsonObject f = obj("id", str(p, "id"), "type", "Feature");
            JsonArray placeType = new JsonArray();
            placeType.add(str(p, "type"));
            // Relevance is always 1 in this stub; Mapbox sets a score between 0 and 1 for each
            // feature that reflects how well it matches the query.
            put(f, "place_type", placeType, "relevance", 1, "properties", new JsonObject(), "text", str(p, "name"),
                    "place_name", str(p, "full"), "center", point(p));
            JsonObject g = obj("type", "Point", "coordinates", point(p));
            f.add("geometry", g);
            features.add(f);
        }
        JsonObject fc = new JsonObject();
        fc.addProperty("type", "FeatureCollection");
        JsonArray query = new JsonArray();
        for (String t : q.split("\\s+")) query.add(t);
        put(fc, "query", query, "features", features, "attribution", "Stand-in geocoding data");
        return Reply.json(200, fc);
    }

    // ======================================================================= shipment tracking

    private JsonObject shipmentByNumber(String number) {
        for (JsonObject s : st.table("shipments").values()) if (number != null && number.equals(str(s, "tracking_number"))) return s;
        return null;
    }

    private static Reply tracked(int status, JsonObject data, int metaCode, String message) {
        JsonObject meta = new JsonObject();
        meta.addProperty("code", metaCode);
        if (message != null) meta.addProperty("message", message);
        JsonObject body = obj("meta", meta, "data", data);
        return Reply.json(status, body);
    }

    Object detectCouriers(Request r) {
        String number = r.pathParams.get("tracking_number");
        if (number == null && r.json.has("tracking")) number = str(r.json.getAsJsonObject("tracking"), "tracking_number");
        if (number == null) number = r.str("tracking_number");
        JsonArray couriers = new JsonArray();
        JsonObject s = shipmentByNumber(number);
        if (s != null) {
            JsonObject carrier = st.row("shipment_methods", i(s, "method_id")).getAsJsonObject("shipment_carrier");
            couriers.add(obj("slug", str(carrier, "slug"), "name", str(carrier, "name"), "phone", "+18005550100",
                    "other_name", str(carrier, "name") + " Mail", "web_url", "https://" + str(carrier, "slug") + ".example",
                    "required_fields", new JsonArray(), "optional_fields", new JsonArray()));
        }
        JsonObject data = obj("total", couriers.size(), "couriers", couriers);
        return tracked(200, data, 200, null);
    }

    private JsonObject checkpoint(String at, JsonObject place, String message, String tag) {
        JsonObject c = new JsonObject();
        String iso = at.replace(' ', 'T');
        put(c, "created_at", iso + "+00:00", "checkpoint_time", iso, "city", str(place, "city"),
                "state", str(place, "state"), "zip", str(place, "zip_code"));
        String cc = str(place, "country_code");
        c.addProperty("country_iso3", ISO3.getOrDefault(cc, cc));
        JsonObject country = v.country(cc);
        put(c, "country_name", country == null ? cc : str(country, "name"), "message", message, "tag", tag, "coordinates", new JsonArray());
        return c;
    }

    /** GET /tracking/v4/trackings/{slug}/{number}: checkpoints derived from the shipment's state. */
    Object tracking(Request r) {
        JsonObject s = shipmentByNumber(r.pathParams.get("tracking_number"));
        String slug = r.pathParams.get("slug");
        JsonObject carrier = s == null ? null : st.row("shipment_methods", i(s, "method_id")).getAsJsonObject("shipment_carrier");
        if (s == null || !slug.equals(str(carrier, "slug"))) return tracked(404, new JsonObject(), 4004, "Tracking does not exist.");
        JsonObject owner = st.user(i(s, "owner"));
        JsonObject origin = st.row("stores", i(owner, "store_id")).getAsJsonObject("main_service_site");
        JsonObject dest = st.row("destinations", i(s, "destination_id"));
        boolean delivered = "delivered".equals(str(s, "state"));
        JsonArray checkpoints = new JsonArray();
        checkpoints.add(checkpoint(str(s, "schedule_date"), origin, "Shipping label created, package accepted", "InfoReceived"));
        checkpoints.add(checkpoint(str(s, "schedule_date"), origin, "Departed origin facility", "InTransit"));
        if (delivered) checkpoints.add(checkpoint(str(s, "delivery_date"), dest, "Delivered", "Delivered"));
        JsonObject t = obj("id", "trk-" + i(s, "id"), "tracking_number", str(s, "tracking_number"), "slug", slug,
                "tag", delivered ? "Delivered" : "InTransit", "active", !delivered,
                "created_at", str(s, "schedule_date").replace(' ', 'T') + "+00:00",
                "updated_at", str(s, "updated_at").replace(' ', 'T') + "+00:00", "customer_name", str(dest, "fname"),
                "origin_country_iso3", ISO3.getOrDefault(str(origin, "country_code"), str(origin, "country_code")),
                "destination_country_iso3", ISO3.getOrDefault(str(dest, "country_code"), str(dest, "country_code")),
                "shipment_package_count", 1, "signed_by", delivered ? str(dest, "fname") : null, "source", "api",
                "title", "Shipment #" + i(s, "id"), "tracked_count", 1, "checkpoints", checkpoints);
        JsonObject data = new JsonObject();
        data.add("tracking", t);
        return tracked(200, data, 200, null);
    }

    // ======================================================================= HS code and phone verification

    /** POST /hs-code/api/duty/gethscode (form FullDescription, OriginCountryCode, DestinationCountryCode; x-api-key). */
    Object hsCode(Request r) {
        if (r.header("x-api-key") == null || r.header("x-api-key").isBlank()) {
            return Reply.json(401, obj("Message", "Authorization has been denied for this request."));
        }
        String text = r.required("FullDescription").toLowerCase();
        for (JsonElement e : st.ref("hs_codes").getAsJsonArray()) {
            for (JsonElement k : e.getAsJsonObject().getAsJsonArray("keywords")) {
                if (text.contains(k.getAsString())) {
                    JsonObject o = obj("HSCode", str(e.getAsJsonObject(), "code"), "FullDescription", r.str("FullDescription"),
                            "OriginCountryCode", r.str("OriginCountryCode", ""), "DestinationCountryCode", r.str("DestinationCountryCode", ""));
                    return Reply.json(200, o);
                }
            }
        }
        return Reply.json(404, obj("Message", "No HS code matches this description."));
    }

    /** POST /phone-auth/send {phone}: "sends" an SMS code (see /__stub/outbox) and answers a verification id. */
    Object phoneSend(Request r) {
        String phone = r.required("phone");
        JsonObject sms = st.sendSms(phone, "v-" + Tokens.randomHex(8));
        return Reply.json(200, obj("verification_id", str(sms, "verification_id")));
    }

    /** POST /phone-auth/verify {verification_id, code}: answers an ID token with the phone_number claim. */
    Object phoneVerify(Request r) {
        String id = r.required("verification_id"), code = r.required("code");
        for (JsonObject sms : st.smsOutbox) {
            if (id.equals(str(sms, "verification_id")) && code.equals(str(sms, "code")) && sms.get("sent_at").getAsLong() + 600 >= st.now()) {
                JsonObject c = obj("sub", "phone:" + str(sms, "phone"), "phone_number", str(sms, "phone"), "iat", st.now(),
                        "exp", st.now() + 3600);
                return Reply.json(200, obj("id_token", tokens.issue(c), "phone_number", str(sms, "phone")));
            }
        }
        return Reply.json(400, obj("error", "INVALID_CODE"));
    }

    /** POST /google/oauth2/v4/token (form grant_type=authorization_code, code, client_id...): the code, once, for an access token. */
    Object googleToken(Request r) {
        // Only grant_type and code are checked here, and client_id, client_secret and redirect_uri
        // are ignored; Google's token endpoint checks the client credentials and the redirect URI
        // against the code, and answers invalid_client or invalid_grant when they do not match.
        String email = "authorization_code".equals(r.str("grant_type")) ? st.googleCodes.remove(r.str("code", "")) : null;
        if (email == null) return Reply.json(400, obj("error", "invalid_grant", "error_description", "Bad Request"));
        String token = "ya29." + Tokens.randomHex(24);
        st.googleAccessTokens.put(token, obj("email", email, "exp", System.currentTimeMillis() / 1000 + 3599));
        // The answer carries no scope or id_token; Google's token response lists the granted scope
        // and adds an id_token when the openid scope was granted.
        return Reply.json(200, obj("access_token", token, "expires_in", 3599, "token_type", "Bearer"));
    }

    // ======================================================================= test hooks

    Object dumpState(Request r) {
        JsonObject out = new JsonObject();
        String only = r.str("table");
        for (String t : new String[]{"users", "accounts", "items", "folders", "shipments", "consolidations", "pickups", "notifications",
                "filters", "aliases", "devices", "destinations", "subscriptions"}) {
            if (only != null && !only.equals(t)) continue;
            JsonArray rows = new JsonArray();
            for (JsonObject row : st.table(t).values()) rows.add(t.equals("users") ? Json.pub(row) : row);
            out.add(t, rows);
        }
        return Reply.json(200, out);
    }

    Object operations(Request r, boolean complete) {
        int n = complete ? st.completeOperations() : st.startOperations();
        JsonObject o = new JsonObject();
        o.addProperty("changed", n);
        return Reply.json(200, o);
    }

    /** POST /__stub/flags?maintenance=1&force_update=0&recaptcha_required=1&token_ttl=5&advance_clock=3600 */
    Object flags(Request r) {
        if (r.has("maintenance")) st.maintenance = r.intOr("maintenance", 0) == 1;
        if (r.has("maintenance_message")) st.maintenanceMessage = r.str("maintenance_message");
        if (r.has("force_update")) st.forceUpdate = r.intOr("force_update", 0) == 1;
        if (r.has("recaptcha_required")) st.recaptchaRequired = r.intOr("recaptcha_required", 0) == 1;
        if (r.has("token_ttl")) st.tokenTtlSeconds = r.intOr("token_ttl", 3600);
        if (r.has("advance_clock")) st.advanceClock(r.intOr("advance_clock", 0));
        JsonObject o = obj("maintenance", st.maintenance, "force_update", st.forceUpdate, "recaptcha_required", st.recaptchaRequired,
                "token_ttl", st.tokenTtlSeconds, "now", st.nowText());
        return Reply.json(200, o);
    }

    Object receive(Request r) {
        JsonObject it = st.receiveItem(r.intOr("user_id", 1001), r.intOr("type", 1), r.str("sender", "Test Sender"));
        return Reply.json(200, v.item(it));
    }

    Object outbox(Request r) {
        JsonObject o = new JsonObject();
        JsonArray mail = new JsonArray();
        st.outbox.forEach(mail::add);
        JsonArray sms = new JsonArray();
        st.smsOutbox.forEach(sms::add);
        put(o, "mail", mail, "sms", sms);
        return Reply.json(200, o);
    }
}
