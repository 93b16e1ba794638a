// Stand-in replacement of the app's backend, written from the app's callers: state rows rendered as the app's JSON models.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stub.backend.Json.i;
import static stub.backend.Json.obj;
import static stub.backend.Json.put;
import static stub.backend.Json.str;

/**
 * Builds the JSON the app's Gson models read (field names as in model/model and model/response)
 * from the rows of the state. Nothing here changes the state.
 */
public class Views {
    private final State st;

    Views(State st) {
        this.st = st;
    }

    static String fullName(JsonObject p) {
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"first_name", "middle_name", "last_name"}) {
            String v = str(p, k);
            if (v != null && !v.isBlank()) sb.append(sb.length() > 0 ? " " : "").append(v.trim());
        }
        return sb.toString();
    }

    static JsonObject card(JsonObject account) {
        return account.has("_card") && account.get("_card").isJsonObject() ? account.getAsJsonObject("_card") : null;
    }

    // ---------------------------------------------------------------- users, accounts, stores

    public JsonObject user(JsonObject u) {
        JsonObject tz = timeZone(i(u, "time_zone_id", 1));
        JsonObject o = put(Json.pub(u), "full_name", fullName(u), "time_zone_abbreviation", tz == null ? "" : str(tz, "short"),
                "store", store(st.row("stores", i(u, "store_id")), true), "account", account(st.row("accounts", i(u, "account_id"))));
        if (!o.has("enabled_2fa_types")) o.addProperty("enabled_2fa_types", "00");
        return o;
    }

    /** The short form used inside other objects (created_by, transfer targets...). */
    public JsonObject userBrief(int userCodeNum) {
        JsonObject u = st.table("users").get(userCodeNum);
        return obj("user_code_num", userCodeNum, "first_name", u == null ? "" : str(u, "first_name"), "last_name", u == null ? "" : str(u, "last_name"),
                "full_name", u == null ? "Store staff" : fullName(u), "email", u == null ? "" : str(u, "email"));
    }

    public JsonObject timeZone(int id) {
        for (JsonElement e : st.ref("time_zones").getAsJsonArray()) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    public JsonObject account(JsonObject a) {
        JsonObject card = card(a);
        JsonObject profile = obj("id", i(a, "id"), "last_account_transaction_charge",
                obj("created_at", str(currentSubscription(i(a, "id")), "last_renewal_date")));
        if (card != null) {
            String num = str(card, "number");
            profile.add("active_payment_profile_card", obj("card_holder_name", str(card, "holder"),
                    "card_num", "XXXX" + num.substring(Math.max(0, num.length() - 4)), "updated_at", str(card, "updated_at")));
        }
        return put(Json.pub(a), "account_payment_profile", profile);
    }

    public JsonObject currentSubscription(int accountId) {
        for (JsonObject s : st.rows("subscriptions", s -> i(s, "account_id") == accountId && !Json.bool(s, "proposed"))) return s;
        return new JsonObject();
    }

    public JsonObject store(JsonObject s, boolean withBusinessDays) {
        JsonObject o = Json.pub(s);
        if (!withBusinessDays) o.remove("store_business_days");
        return o;
    }

    /** A plan with the shared feature list, each operation limit taken from the plan's "limits". */
    public JsonObject plan(JsonObject p) {
        JsonObject o = Json.pub(p);
        o.remove("limits");
        JsonArray features = st.ref("plan_features").deepCopy().getAsJsonArray();
        JsonObject limits = p.has("limits") ? p.getAsJsonObject("limits") : new JsonObject();
        for (JsonElement f : features) {
            for (JsonElement op : f.getAsJsonObject().getAsJsonArray("plan_feature_operations")) {
                String opId = String.valueOf(i(op.getAsJsonObject(), "operation_id"));
                if (limits.has(opId)) op.getAsJsonObject().addProperty("limit", limits.get(opId).getAsInt());
            }
        }
        return put(o, "plan_features", features);
    }

    // ---------------------------------------------------------------- mail items

    public JsonObject item(JsonObject it) {
        int id = i(it, "id");
        long days = (st.now() - State.parseTime(str(it, "received"))) / 86400;
        JsonObject o = obj("id", id, "item_type_id", i(it, "type", 1), "is_transferred", it.has("transfer") ? 1 : 0,
                "is_consolidated", i(it, "is_consolidated"), "is_trashed", i(it, "is_trashed"), "barcode", str(it, "barcode"),
                "recieved_date", str(it, "received"), "accruing_storage_days", (int) Math.max(0, days - 30),
                "last_operation_requested_at", str(it, "requested_at"), "last_operation_completed_at", str(it, "completed_at"),
                "scans_trash_date", str(it, "trash_date"));
        o.add("user_item", obj("is_marked", i(it, "is_marked"), "is_read", i(it, "is_read"), "is_marked_for_shipment", i(it, "marked_ship"),
                "is_marked_for_consolidation", i(it, "marked_cons"), "user_folder_id", i(it, "folder_id")));

        JsonArray dims = it.has("dims") ? it.getAsJsonArray("dims") : null;
        JsonObject owner = st.table("users").get(i(it, "owner"));
        JsonObject site = owner == null ? new JsonObject() : st.row("stores", i(owner, "store_id")).getAsJsonObject("main_service_site").deepCopy();
        JsonArray contents = new JsonArray();
        contents.add(content(id, "c", i(it, "cover_pages", 1), str(it, "sender")));
        int n = 0;
        if (it.has("scans")) for (JsonElement pages : it.getAsJsonArray("scans")) contents.add(content(id, "s" + (++n) + "-", pages.getAsInt(), str(it, "sender")));
        JsonObject mail = obj("last_status_id", st.status(it), "weight", Json.d(it, "weight"),
                "length", dims == null ? 9.5 : dims.get(0).getAsDouble(), "width", dims == null ? 4.1 : dims.get(1).getAsDouble(),
                "height", dims == null ? 0.2 : dims.get(2).getAsDouble(),
                "is_weighted_envelope", Json.d(it, "weight") > 0.5 && i(it, "type") == 1 ? 1 : 0,
                "sender_name", str(it, "sender"), "service_site", site, "item_mail_contents", contents);
        if (it.has("content_type_id")) mail.addProperty("item_scan_content_type_id", i(it, "content_type_id"));
        o.add("item_mail", mail);

        o.add("last_mail_operation", it.has("last_op") ? it.getAsJsonObject("last_op").deepCopy()
                : obj("created_at", str(it, "received"), "operation_id", State.OP_RECEIVE, "created_by", 0));
        if (it.has("transfer")) {
            JsonObject t = it.getAsJsonObject("transfer");
            o.add("last_mail_operation_transfer", obj("created_at", str(t, "at"), "operation_id", State.OP_TRANSFER,
                    "created_by", userBrief(i(t, "by")), "mail_operation_transfer", obj("comment", str(t, "comment"))));
        }
        JsonObject p = it.has("pickup_id") ? st.table("pickups").get(i(it, "pickup_id")) : null;
        if (p != null) {
            o.add("last_mail_operation_pickup", obj("created_at", str(p, "created_at"),
                    "mail_operation_pickup", obj("pickup", obj("pickup_by", str(p, "pickup_by")))));
        }
        return put(o, "mail_scan_status", obj("status", i(it, "scan_status", 1)));
    }

    private static JsonObject content(int itemId, String prefix, int pages, String sender) {
        JsonArray arr = new JsonArray();
        for (int p = 1; p <= pages; p++) arr.add(obj("alias", prefix + itemId + "p" + p, "page_no", p));
        return obj("sender_name", sender, "item_mail_content_pages", arr);
    }

    public JsonObject historyRow(JsonObject item, JsonObject h) {
        int status = i(h, "status_id");
        int by = i(h, "created_by");
        JsonObject op = obj("id", i(h, "id"), "mail_id", i(item, "id"), "operation_id", i(h, "operation_id"));
        if (h.has("transfer")) {
            JsonObject t = h.getAsJsonObject("transfer");
            op.add("mail_operation_transfer", obj("comment", str(t, "comment"),
                    "from_user_folder", obj("user", userBrief(i(t, "from"))), "to_user_folder", obj("user", userBrief(i(t, "to")))));
        }
        return obj("id", i(h, "id"), "status_id", status, "status", obj("id", status, "status_name", State.STATUS_NAMES.getOrDefault(status, "Updated")),
                "created_at", str(h, "created_at"), "created_by", by == 0 ? null : userBrief(by), "mail_operation", op);
    }

    // ---------------------------------------------------------------- outgoing

    public JsonObject destination(JsonObject d) {
        JsonObject country = country(str(d, "country_code"));
        return put(Json.pub(d), "first_name", str(d, "fname"), "name", str(d, "fname"), "phone", str(d, "telephone"),
                "shipment_destination_phone", str(d, "telephone"),
                "country", obj("country_code", str(d, "country_code"), "country_name", country == null ? str(d, "country_code") : str(country, "name")),
                "is_hs_supported", country == null ? 0 : i(country, "is_hs_supported"));
    }

    public JsonObject country(String code) {
        for (JsonElement e : st.ref("countries").getAsJsonArray()) {
            if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(String.valueOf(code))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Price of one method for a set of items: base + per-pound rate + 2 % insurance (min 2.00). */
    public static double cost(JsonObject method, double weight, boolean insured, double insurance) {
        double c = Json.d(method, "base") + Json.d(method, "per_lb") * Math.max(weight, 0.1);
        if (insured) c += Math.max(2.0, insurance * 0.02);
        return Math.round(c * 100) / 100.0;
    }

    public JsonObject method(JsonObject m, double total) {
        JsonObject o = Json.pub(m);
        o.remove("base");
        o.remove("per_lb");
        int carrier = i(m.getAsJsonObject("shipment_carrier"), "id");
        return put(o, "total", total, "shipment_carrier_id", carrier, "shipment_carrier_provider_id", String.valueOf(carrier),
                "shipment_carrier_method_id", str(m, "method_code"), "errors", new JsonArray());
    }

    public double weight(JsonArray itemIds) {
        double w = 0;
        for (JsonElement id : itemIds) w += Json.d(st.row("items", id.getAsInt()), "weight");
        return w;
    }

    public JsonObject shipment(JsonObject s) {
        JsonArray ids = s.getAsJsonArray("item_ids");
        JsonObject method = st.row("shipment_methods", i(s, "method_id"));
        boolean insured = i(s, "is_insured") == 1;
        String total = String.format("%.2f", cost(method, weight(ids), insured, Json.d(s, "insurance")));
        JsonArray ops = new JsonArray();
        for (JsonElement id : ids) {
            // The staff lock an operation once they start it (17 -> 19); a requested one has no lock yet.
            JsonObject it = st.row("items", id.getAsInt());
            ops.add(obj("mail_operation", obj("mail_operation_lock_id", st.status(it) == 17 ? null : i(s, "id") * 1000 + id.getAsInt(), "item", item(it))));
        }
        JsonObject o = obj("id", i(s, "id"), "shipment_delivery_date", str(s, "delivery_date"), "tracking_number", str(s, "tracking_number"),
                "shipment_schedule_date", str(s, "schedule_date"), "created_at", str(s, "created_at"), "updated_at", str(s, "updated_at"),
                "special_instructions", str(s, "instructions"), "is_insured", insured ? 1 : 0, "handling_fees", 1.5 * ids.size(),
                "estimated_cost", total, "actual_cost", "pending".equals(str(s, "state")) ? null : total,
                "declared_value", String.format("%.2f", Json.d(s, "insurance")),
                "insurance_value", String.format("%.2f", insured ? Math.max(2.0, Json.d(s, "insurance") * 0.02) : 0),
                "shipment_method_id", i(s, "method_id"), "shipment_destination_id", i(s, "destination_id"),
                "shipment_method", method(method, Double.parseDouble(total)),
                "shipment_destination", destination(st.row("destinations", i(s, "destination_id"))),
                "mail_operation_shipments_count", ids.size(), "mail_operation_shipments", ops);
        if (s.has("customs")) o.add("customs", s.get("customs"));
        return o;
    }

    public JsonObject consolidation(JsonObject c) {
        JsonArray list = new JsonArray();
        for (JsonElement id : c.getAsJsonArray("item_ids")) {
            JsonObject it = st.row("items", id.getAsInt());
            int opId = i(c, "id") * 1000 + id.getAsInt();
            JsonObject op = obj("id", opId, "mail_id", id.getAsInt(), "operation_id", State.OP_CONSOLIDATE, "created_at", str(c, "created_at"),
                    "created_by", i(c, "owner"), "last_status_id", st.status(it), "account_id", i(st.user(i(c, "owner")), "account_id"),
                    "is_flagged", 0, "is_main_operation", 1, "service_site_id", 1, "item", item(it));
            list.add(obj("id", opId, "mail_operation_id", opId, "consolidation_id", i(c, "id"), "mail_operation", op));
        }
        return obj("id", i(c, "id"), "consolidation_fees", Json.d(c, "fees"), "item_id", i(c, "result_item_id"),
                "created_at", str(c, "created_at"), "mail_operation_consolidations", list);
    }

    public JsonObject pickup(JsonObject p) {
        JsonArray list = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("item_ids")) {
            list.add(obj("mail_id", id.getAsInt(), "mail_operation", obj("item", item(st.row("items", id.getAsInt())))));
        }
        return obj("id", i(p, "id"), "created_at", str(p, "created_at"), "pickup_by", str(p, "pickup_by"), "type", i(p, "type"),
                "comment", str(p, "comment"), "appointment_date", str(p, "appointment_date"), "time_zone", str(p, "time_zone"),
                "mail_operation_pickups", list);
    }

    // ---------------------------------------------------------------- settings

    public JsonObject notification(JsonObject n) {
        return put(Json.pub(n), "device_type", 2, "image_path", null, "extra_data", n.has("extra_data") ? n.get("extra_data").toString() : null);
    }

    public JsonObject alias(JsonObject a) {
        JsonObject o = put(Json.pub(a), "full_name", fullName(a));
        if (!o.has("is_deleted")) o.addProperty("is_deleted", 0);
        if (!o.has("is_visible")) o.addProperty("is_visible", 1);
        return o;
    }

    /** A stored rule as the app's FilterModel: item types as four 0/1 flags; operation 8 scan, 10 recycle, 12 transfer. */
    public JsonObject filter(JsonObject f) {
        StringBuilder types = new StringBuilder("0000");
        for (int t : Json.intList(f.getAsJsonArray("item_types"))) if (t >= 1 && t <= 4) types.setCharAt(t - 1, '1');
        JsonObject a = f.has("actions") ? f.getAsJsonObject("actions") : new JsonObject();
        JsonObject op = null;
        if (enabled(a, "scan")) op = obj("operation_id", 8);
        if (enabled(a, "recycle")) op = obj("operation_id", 10, "user_defined_rule_recycle", obj("delete_digital_copy", i(a.getAsJsonObject("recycle"), "ddc")));
        if (enabled(a, "transfer")) {
            int to = i(a.getAsJsonObject("transfer"), "to_user_id");
            op = obj("operation_id", 12, "user_defined_rule_transfer", obj("to_user_folder_id", st.inboxFolderId(to),
                    "comment", str(a.getAsJsonObject("transfer"), "user_defined_rule_transfer_comment"), "to_user_folder", obj("user", userBrief(to))));
        }
        JsonObject o = obj("id", i(f, "id"), "alias", str(f, "alias"), "created_by", Json.bool(f, "_auto_scan") ? null : i(f, "user_id"), "filter_priority", i(f, "filter_priority"),
                "has_text", str(f, "sender_name"), "sender_name", str(f, "sender_name"), "item_types", types.toString(),
                "is_active", Json.bool(f, "status") ? 1 : 0, "all_mails", i(f, "apply_for_existing"), "matching_type", 1,
                "mark_mails", enabled(a, "mark") ? 1 : 0, "user_defined_rule_operation", op);
        if (enabled(a, "move")) {
            int folderId = i(a.getAsJsonObject("move"), "to_folder_id");
            JsonObject folder = st.table("folders").get(folderId);
            o.add("user_defined_rule_move", obj("user_folder_id", folderId, "user_folder", folder == null ? null : Json.pub(folder)));
        }
        return o;
    }

    static boolean enabled(JsonObject actions, String name) {
        return actions.has(name) && actions.get(name).isJsonObject() && Json.bool(actions.getAsJsonObject(name), "enable");
    }
}
