// Stand-in replacement of the app's backend, written from the app's callers: pickups, shipments, destinations, consolidations.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stub.backend.Json.bool;
import static stub.backend.Json.i;
import static stub.backend.Json.obj;
import static stub.backend.Json.put;
import static stub.backend.Json.str;

/** Everything that leaves the store: pickups, shipments (with methods and destinations), consolidations. */
public class OutgoingRoutes {
    private static final Set<Integer> PICKUP_ACTIVE = Set.of(22, 24, 73, 75);
    /** ZIP prefixes per state, for the address check. */
    private static final Map<String, String> ZIP_PREFIX = Map.of("NY", "1[0-4]", "NJ", "0[78]", "MA", "0[12]", "IL", "6[0-2]", "CA", "9[0-6]", "TX", "7[5-9]");

    private final State st;
    private final Views v;

    OutgoingRoutes(State st, Views v) {
        this.st = st;
        this.v = v;
    }

    private static int me(Request r) {
        return ItemRoutes.me(r);
    }

    private boolean ready(JsonObject it) {
        return i(it, "is_trashed") == 0 && ItemRoutes.IN_STORAGE.contains(st.status(it));
    }

    private List<JsonObject> myReadyItems(Request r, List<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject it = st.table("items").get(id);
            if (it != null && !bool(it, "deleted") && i(it, "owner") == me(r) && ready(it)) out.add(it);
        }
        return out;
    }

    private JsonObject mine(Request r, String table, int id) {
        JsonObject row = st.row(table, id);
        int owner = row.has("owner") ? i(row, "owner") : i(row, "user_id");
        if (owner != me(r)) throw ApiError.forbidden();
        return row;
    }

    private Object pageOf(Request r, List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> view, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparing((JsonObject o) -> str(o, "created_at")).thenComparingInt(o -> i(o, "id"));
        rows.sort(desc ? c.reversed() : c);
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : rows) out.add(view.apply(o));
        return Json.page(out, r, Json.perPage(r, 15));
    }

    // ======================================================================= pickups

    Object pickup(Request r) {
        List<Integer> ids = r.ints("ids");
        if (ids.isEmpty()) throw ApiError.invalid("ids", "Select at least one item.");
        JsonObject store = st.row("stores", i(r.user, "store_id"));
        String appointment = r.str("appointment_date");
        if (appointment != null && !appointment.isBlank()) checkAppointment(store, appointment);
        for (int id : ids) {
            JsonObject it = st.table("items").get(id);
            if (it != null && i(it, "owner") == me(r) && PICKUP_ACTIVE.contains(st.status(it))) throw new ApiError(400, 85, "A pickup is already in progress.");
        }
        List<JsonObject> items = myReadyItems(r, ids);
        if (items.isEmpty()) return new JsonArray();
        JsonObject p = null;
        if (r.intOr("is_new_pickup_requested_from_view", 1) == 0) {
            for (JsonObject open : st.rows("pickups", x -> i(x, "owner") == me(r) && "requested".equals(str(x, "state")))) p = open;
            if (p != null && i(p, "type") != r.intOr("type", i(p, "type"))) throw new ApiError(400, 296, "This pickup request is inconsistent.");
        }
        if (p == null) {
            p = new JsonObject();
            put(p, "owner", me(r), "item_ids", new JsonArray(), "type", r.intOr("type", 0), "comment", r.str("comment"),
                    "appointment_date", appointment, "time_zone", r.str("time_zone"), "pickup_by", Views.fullName(r.user),
                    "state", "requested", "created_at", st.nowText());
            st.insert("pickups", p);
        }
        List<Integer> done = new ArrayList<>();
        for (JsonObject it : items) {
            st.request(it, i(it, "type") == 2 ? 73 : 22, State.OP_PICKUP, me(r));
            put(it, "pickup_id", i(p, "id"), "marked_ship", 0, "marked_cons", 0);
            p.getAsJsonArray("item_ids").add(i(it, "id"));
            done.add(i(it, "id"));
        }
        return Json.ints(done);
    }

    /** "yyyy-MM-dd HH:mm:ss" (or "h:mm a") must fall on an open business day of the store, inside a shift, not in the past. */
    private void checkAppointment(JsonObject store, String appointment) {
        try {
            String[] parts = appointment.trim().split(" ", 2);
            LocalDate day = LocalDate.parse(parts[0]);
            // The app sends its slot as "HH:mm:ss" (DateTimeFormatUtils.convertTimeTo24HourFormat).
            String slot = parts[1].trim().toUpperCase(Locale.US);
            LocalTime time = slot.endsWith("M") ? LocalTime.parse(slot, DateTimeFormatter.ofPattern("h:mm a", Locale.US)) : LocalTime.parse(slot);
            LocalDate today = java.time.Instant.ofEpochSecond(st.now()).atZone(java.time.ZoneOffset.UTC).toLocalDate();
            int calendarDay = day.getDayOfWeek().getValue() % 7 + 1;
            boolean open = false;
            for (JsonElement e : store.getAsJsonArray("store_business_days")) {
                JsonObject d = e.getAsJsonObject();
                if (i(d, "day") != calendarDay || i(d, "is_holiday") == 1) continue;
                for (JsonElement s : d.getAsJsonArray("store_business_shifts")) {
                    LocalTime from = LocalTime.parse(str(s.getAsJsonObject(), "time_from"));
                    LocalTime to = LocalTime.parse(str(s.getAsJsonObject(), "time_to"));
                    open |= !time.isBefore(from) && !time.isAfter(to);
                }
            }
            if (open && !day.isBefore(today)) return;
        } catch (RuntimeException ignored) {
            // falls through to the error below
        }
        throw new ApiError(422, 295, "Invalid appointment date or time.");
    }

    Object cancelPickup(Request r) {
        List<Integer> done = new ArrayList<>();
        for (int id : r.ints("ids")) {
            JsonObject it = st.table("items").get(id);
            if (it == null || i(it, "owner") != me(r) || (st.status(it) != 22 && st.status(it) != 73)) continue;
            st.cancel(it, st.status(it) == 22 ? 23 : 74, me(r));
            JsonObject p = st.table("pickups").get(i(it, "pickup_id"));
            it.remove("pickup_id");
            if (p != null) {
                JsonArray left = new JsonArray();
                for (JsonElement e : p.getAsJsonArray("item_ids")) if (e.getAsInt() != id) left.add(e);
                p.add("item_ids", left);
                if (left.size() == 0) st.table("pickups").remove(i(p, "id"));
            }
            done.add(id);
        }
        return Json.ints(done);
    }

    Object pickups(Request r) {
        List<Integer> statuses = r.ints("mail_operation_statuses");
        List<Integer> types = r.ints("types");
        List<JsonObject> rows = st.rows("pickups", p -> {
            if (i(p, "owner") != me(r)) return false;
            if (!types.isEmpty() && !types.contains(i(p, "type"))) return false;
            if (statuses.isEmpty()) return true;
            for (JsonElement id : p.getAsJsonArray("item_ids")) if (statuses.contains(st.status(st.row("items", id.getAsInt())))) return true;
            return false;
        });
        return pageOf(r, rows, v::pickup, !"asc".equalsIgnoreCase(r.str("sort_order")));
    }

    // ======================================================================= shipments

    Object shipments(Request r, boolean pending) {
        List<JsonObject> rows = st.rows("shipments", s -> i(s, "owner") == me(r) && "pending".equals(str(s, "state")) == pending);
        return pageOf(r, rows, v::shipment, true);
    }

    Object shipment(Request r) {
        return v.shipment(mine(r, "shipments", r.pathInt("shipment_id")));
    }

    /** Cancel and edit: the app reads code 29 as "shipment not found" and 30 as "no longer pending". */
    private JsonObject pendingShipment(Request r) {
        JsonObject s = st.table("shipments").get(r.pathInt("shipment_id"));
        if (s == null) throw new ApiError(404, 29, "Shipment not found.");
        if (i(s, "owner") != me(r)) throw ApiError.forbidden();
        if (!"pending".equals(str(s, "state"))) throw new ApiError(400, 30, "This shipment has already been processed.");
        return s;
    }

    Object cancelShipment(Request r) {
        JsonObject s = pendingShipment(r);
        for (JsonElement id : s.getAsJsonArray("item_ids")) {
            JsonObject it = st.row("items", id.getAsInt());
            if (st.status(it) == 17) st.cancel(it, 18, me(r));
            it.remove("shipment_id");
        }
        st.table("shipments").remove(i(s, "id"));
        return true;
    }

    Object editShipment(Request r) {
        JsonObject s = pendingShipment(r);
        List<Integer> wanted = r.ints("item_ids");
        if (!wanted.isEmpty()) {
            JsonArray keep = new JsonArray();
            for (JsonElement id : s.getAsJsonArray("item_ids")) {
                JsonObject it = st.row("items", id.getAsInt());
                if (wanted.contains(id.getAsInt())) keep.add(id);
                else {
                    st.cancel(it, 18, me(r));
                    it.remove("shipment_id");
                }
            }
            for (JsonObject it : myReadyItems(r, wanted)) {
                st.request(it, 17, State.OP_SHIP, me(r));
                it.addProperty("shipment_id", i(s, "id"));
                keep.add(i(it, "id"));
            }
            if (keep.size() == 0) throw ApiError.invalid("item_ids", "A shipment needs at least one item.");
            s.add("item_ids", keep);
        }
        if (r.has("destination_id")) s.addProperty("destination_id", i(mine(r, "destinations", r.intOr("destination_id", 0)), "id"));
        if (r.has("method_id")) s.addProperty("method_id", i(st.row("shipment_methods", r.intOr("method_id", 0)), "id"));
        if (r.has("is_insured")) s.addProperty("is_insured", r.intOr("is_insured", 0));
        if (r.has("insurance")) s.addProperty("insurance", r.intOr("insurance", 0));
        if (r.has("instructions")) s.addProperty("instructions", r.str("instructions"));
        if (r.has("ddc")) s.addProperty("ddc", r.intOr("ddc", 0));
        s.addProperty("updated_at", st.nowText());
        return true;
    }

    Object mark(Request r, String flag, int value) {
        List<Integer> done = new ArrayList<>();
        for (int id : r.ints("ids")) {
            JsonObject it = st.table("items").get(id);
            if (it == null || bool(it, "deleted") || i(it, "owner") != me(r)) continue;
            if (value == 1 && !ready(it)) continue;
            it.addProperty(flag, value);
            done.add(id);
        }
        return Json.ints(done);
    }

    private String storeCountry(Request r) {
        return str(st.row("stores", i(r.user, "store_id")).getAsJsonObject("main_service_site"), "country_code");
    }

    private List<String> methodErrors(Request r, JsonObject method, JsonObject dest) {
        List<String> errors = new ArrayList<>();
        boolean domestic = storeCountry(r).equals(str(dest, "country_code"));
        if (domestic && i(method, "scope") == 1) errors.add("This method is for international destinations only.");
        if (!domestic && i(method, "scope") == 2) errors.add("This method does not ship to " + str(dest, "country_code") + ".");
        return errors;
    }

    Object methods(Request r) {
        JsonObject dest = mine(r, "destinations", r.intOr("destination_id", 0));
        JsonArray ids = new JsonArray();
        for (int id : r.ints("ids")) if (i(st.item(id), "owner") == me(r)) ids.add(id);
        double weight = v.weight(ids);
        boolean insured = r.intOr("is_insured", 0) == 1;
        JsonArray out = new JsonArray();
        for (JsonObject m : st.table("shipment_methods").values()) {
            JsonObject view = v.method(m, Views.cost(m, weight, insured, r.intOr("insurance", 0)));
            view.add("errors", new com.google.gson.Gson().toJsonTree(methodErrors(r, m, dest)));
            out.add(view);
        }
        return out;
    }

    private boolean customsRequired(Request r, JsonObject dest) {
        for (JsonElement e : st.ref("territories").getAsJsonArray()) {
            JsonObject t = e.getAsJsonObject();
            boolean stateMatch = str(t, "to_state") == null || str(t, "to_state").equals(str(dest, "state"));
            if (storeCountry(r).equals(str(t, "from_cc")) && str(dest, "country_code").equals(str(t, "to_cc")) && stateMatch) {
                return bool(t, "is_customs_required");
            }
        }
        return false;
    }

    Object ship(Request r) {
        JsonObject dest = mine(r, "destinations", r.intOr("destination_id", 0));
        JsonObject method = st.row("shipment_methods", r.intOr("method_id", 0));
        if (!methodErrors(r, method, dest).isEmpty()) throw new ApiError(400, 67, "The selected method cannot ship to this destination.");
        if (customsRequired(r, dest) && r.jsonArray("customs").size() == 0) throw new ApiError(400, 29, "Customs information is required for this destination.");
        JsonObject account = st.row("accounts", i(r.user, "account_id"));
        JsonObject card = Views.card(account);
        if (card == null || !bool(card, "ok")) throw new ApiError(402, 60, "The payment for this shipment failed. Update your card.");
        List<JsonObject> items = myReadyItems(r, r.ints("ids"));
        if (items.isEmpty()) throw new ApiError(400, 30, "None of the selected items can be shipped.");
        if (!str(dest, "fname").trim().equalsIgnoreCase(Views.fullName(r.user)) && r.str("signature", "").isBlank()) {
            throw new ApiError(400, 269, "A shipment to someone else needs the account holder's signature.");
        }
        JsonObject s = obj("owner", me(r), "item_ids", new JsonArray(), "destination_id", i(dest, "id"), "method_id", i(method, "id"),
                "is_insured", r.intOr("is_insured", 0), "insurance", r.intOr("insurance", 0), "instructions", r.str("instructions", ""),
                "ddc", r.intOr("ddc", 0));
        if (r.json.has("customs")) s.add("customs", r.json.get("customs"));
        if (r.has("signature")) s.addProperty("signature", r.str("signature"));
        put(s, "state", "pending", "created_at", st.nowText(), "updated_at", st.nowText());
        st.insert("shipments", s);
        List<Integer> done = new ArrayList<>();
        for (JsonObject it : items) {
            st.request(it, 17, State.OP_SHIP, me(r));
            put(it, "shipment_id", i(s, "id"), "marked_ship", 0, "marked_cons", 0);
            s.getAsJsonArray("item_ids").add(i(it, "id"));
            done.add(i(it, "id"));
        }
        return Json.ints(done);
    }

    // ======================================================================= destinations

    private void self(Request r) {
        if (r.pathInt("user_id") != me(r)) throw ApiError.forbidden();
    }

    Object destinations(Request r) {
        self(r);
        JsonArray out = new JsonArray();
        for (JsonObject d : st.rows("destinations", d -> i(d, "user_id") == me(r))) out.add(v.destination(d));
        return out;
    }

    Object saveDestination(Request r, boolean edit) {
        self(r);
        JsonObject d = edit ? mine(r, "destinations", r.pathInt("destination_id")) : new JsonObject();
        String country = r.required("country_code").toUpperCase();
        if (v.country(country) == null) throw ApiError.invalid("country_code", "Unknown country.");
        String state = r.str("state", "");
        JsonElement states = st.ref("states").getAsJsonObject().get(country);
        if (!state.isBlank() && states != null && !states.toString().contains("\"code\":\"" + state + "\"")) {
            throw ApiError.invalid("state", "Unknown state for " + country + ".");
        }
        put(d, "user_id", me(r), "fname", r.required("first_name"), "company", r.str("company", ""),
                "address1", r.required("address1"), "address2", r.str("address2", ""), "city", r.required("city"), "state", state,
                "zip_code", r.str("zip_code", ""), "country_code", country,
                "telephone", r.str("shipment_destination_phone", r.str("phone", "")));
        if (!edit) st.insert("destinations", d);
        return v.destination(d);
    }

    Object deleteDestination(Request r) {
        self(r);
        JsonObject d = mine(r, "destinations", r.pathInt("destination_id"));
        if (!st.rows("shipments", s -> i(s, "destination_id") == i(d, "id") && "pending".equals(str(s, "state"))).isEmpty()) {
            throw new ApiError(400, 202, "This address is used by a pending shipment.");
        }
        st.table("destinations").remove(i(d, "id"));
        return true;
    }

    /** Normalises a US address; match = ZIP is 5(+4) digits and fits the state's ZIP prefix. */
    Object validateDestination(Request r) {
        String country = r.str("country_code", "US").toUpperCase();
        String zip = r.str("zip_code", "").trim();
        String state = r.str("state", "").toUpperCase();
        JsonObject o = obj("name", r.str("first_name", "").toUpperCase(), "addr1", r.str("address1", "").trim().toUpperCase(),
                "addr2", r.str("address2", "").trim().toUpperCase(), "city", r.str("city", "").trim().toUpperCase(), "state", state,
                "country", country);
        boolean zipOk = !country.equals("US") || zip.matches("\\d{5}(-\\d{4})?");
        if (!zipOk || r.str("address1", "").isBlank()) {
            JsonObject body = obj("status", 0, "data", null);
            return Reply.json(200, body);
        }
        String zip5 = country.equals("US") ? zip.substring(0, 5) : zip;
        put(o, "zipcode", zip5, "zipcode_addon", !country.equals("US") ? null
                : zip.length() > 6 ? zip.substring(6) : String.format("%04d", Math.floorMod((o.get("addr1").getAsString() + zip5).hashCode(), 10000)));
        String prefix = ZIP_PREFIX.get(state);
        boolean cityStateZip = !country.equals("US") || prefix == null || zip5.matches(prefix + "\\d*");
        put(o, "city_state_zip_match", cityStateZip, "match", cityStateZip);
        return o;
    }

    // ======================================================================= consolidations

    private static double fees(int items) {
        return 2.5 + items;
    }

    Object consolidate(Request r) {
        List<JsonObject> cart = st.rows("items", it -> i(it, "owner") == me(r) && i(it, "marked_cons") == 1 && ready(it) && !bool(it, "deleted"));
        if (cart.size() < 2) throw new ApiError(400, 306, "Add at least two items to consolidate.");
        JsonObject c = obj("owner", me(r), "item_ids", new JsonArray(), "fees", fees(cart.size()), "state", "pending", "created_at", st.nowText());
        st.insert("consolidations", c);
        return Json.ints(addToConsolidation(r, c, cart));
    }

    private List<Integer> addToConsolidation(Request r, JsonObject c, List<JsonObject> items) {
        List<Integer> done = new ArrayList<>();
        for (JsonObject it : items) {
            st.request(it, 80, State.OP_CONSOLIDATE, me(r));
            put(it, "consolidation_id", i(c, "id"), "marked_cons", 0, "marked_ship", 0);
            c.getAsJsonArray("item_ids").add(i(it, "id"));
            done.add(i(it, "id"));
        }
        c.addProperty("fees", fees(c.getAsJsonArray("item_ids").size()));
        return done;
    }

    Object pendingConsolidations(Request r) {
        boolean maxWeight = r.intOr("with_filter_by_max_weight", 0) == 1;
        List<JsonObject> rows = st.rows("consolidations", c -> i(c, "owner") == me(r) && "pending".equals(str(c, "state"))
                && (!maxWeight || v.weight(c.getAsJsonArray("item_ids")) < 70));
        return pageOf(r, rows, v::consolidation, true);
    }

    Object cancelConsolidation(Request r) {
        JsonObject c = mine(r, "consolidations", r.pathInt("consolidation_id"));
        if (!"pending".equals(str(c, "state"))) throw new ApiError(400, 85, "This consolidation is already in progress.");
        for (JsonElement id : c.getAsJsonArray("item_ids")) {
            JsonObject it = st.row("items", id.getAsInt());
            if (st.status(it) == 80) st.cancel(it, 82, me(r));
            it.remove("consolidation_id");
            it.addProperty("marked_cons", 1);
        }
        st.table("consolidations").remove(i(c, "id"));
        return true;
    }

    Object addToConsolidation(Request r) {
        JsonObject c = mine(r, "consolidations", r.pathInt("consolidation_id"));
        if (!"pending".equals(str(c, "state"))) throw new ApiError(400, 85, "This consolidation is already in progress.");
        List<JsonObject> cart = st.rows("items", it -> i(it, "owner") == me(r) && i(it, "marked_cons") == 1 && ready(it) && !bool(it, "deleted"));
        if (cart.isEmpty()) throw new ApiError(400, 306, "The consolidation cart is empty.");
        return Json.ints(addToConsolidation(r, c, cart));
    }
}
