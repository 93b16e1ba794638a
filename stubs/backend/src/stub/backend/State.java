// Stand-in replacement of the app's backend, written from the app's callers: the in-memory data store.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static stub.backend.Json.bool;
import static stub.backend.Json.i;
import static stub.backend.Json.obj;
import static stub.backend.Json.put;
import static stub.backend.Json.str;

/**
 * Everything the backend holds, seeded from seed.json: tables of rows keyed by id (users, items,
 * shipments...), reference lists (countries, time zones...), switches tests flip (maintenance,
 * force update, reCAPTCHA), a clock tests can move, and the "outboxes" where e-mails and SMS codes
 * land instead of being sent. All access goes through the server's single lock.
 */
public class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    /** Tables whose rows carry an "id"; everything else in the seed is reference data. */
    private static final String[] TABLES = {"brands", "stores", "brand_addresses", "plans", "accounts", "subscriptions",
            "corporate_officers", "account_addresses", "users", "folders", "items", "shipment_methods", "destinations",
            "shipments", "consolidations", "pickups", "notifications", "filters", "aliases", "devices"};

    private final Map<String, Map<Integer, JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, JsonElement> reference = new HashMap<>();

    // ---- switches for tests ----
    /** Every API call answers HTTP 503 {"status":3,"data":{"msg":...}} while set. */
    public volatile boolean maintenance = false;
    public volatile String maintenanceMessage = "We are under maintenance. Please try again later.";
    /** Every API call answers HTTP 410 {"status":2,...} while set (the app's force-update gate). */
    public volatile boolean forceUpdate = false;
    /** When set, logins need a recaptcha_token unless brand setting 90 is "1" (error 314). */
    public volatile boolean recaptchaRequired = false;
    public volatile long tokenTtlSeconds = 3600;
    public volatile long refreshTtlSeconds = 14 * 24 * 3600;
    private volatile long clockOffsetSeconds = 0;

    // ---- side channels that replace e-mail and SMS ----
    public final List<JsonObject> outbox = new ArrayList<>();
    public final List<JsonObject> smsOutbox = new ArrayList<>();
    final Set<String> revokedTokenIds = new HashSet<>();
    final Map<String, JsonObject> rememberCookies = new HashMap<>();
    final Map<String, Integer> resetTokens = new HashMap<>();
    /** Google sign-in stand-in: one-time server auth codes and the access tokens issued for them, by e-mail. */
    final Map<String, String> googleCodes = new HashMap<>();
    final Map<String, JsonObject> googleAccessTokens = new HashMap<>();
    final List<JsonObject> consentForms = new ArrayList<>();
    final List<JsonObject> leads = new ArrayList<>();

    State(InputStream seed) {
        JsonObject root = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        for (String t : TABLES) tables.put(t, new LinkedHashMap<>());
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (tables.containsKey(e.getKey())) {
                for (JsonElement row : e.getValue().getAsJsonArray()) insert(e.getKey(), row.getAsJsonObject());
            } else {
                reference.put(e.getKey(), e.getValue());
            }
        }
        for (JsonObject u : table("users").values()) {
            if (u.has("_password")) setPassword(u, u.remove("_password").getAsString());
        }
        for (JsonObject it : table("items").values()) seedHistory(it);
    }

    // ======================================================================= tables and clock

    public Map<Integer, JsonObject> table(String name) {
        Map<Integer, JsonObject> t = tables.get(name);
        if (t == null) throw new IllegalArgumentException("no table " + name);
        return t;
    }

    public JsonObject row(String table, int id) {
        JsonObject r = table(table).get(id);
        if (r == null) throw ApiError.notFound(table.replaceAll("s$", ""));
        return r;
    }

    public List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table).values()) if (filter.test(r)) out.add(r);
        return out;
    }

    public JsonObject insert(String table, JsonObject row) {
        Map<Integer, JsonObject> t = table(table);
        if (!row.has("id")) {
            int next = 1;
            for (int id : t.keySet()) next = Math.max(next, id + 1);
            row.addProperty("id", next);
        }
        t.put(row.get("id").getAsInt(), row);
        return row;
    }

    public JsonElement ref(String name) {
        return reference.get(name);
    }

    public long now() {
        return System.currentTimeMillis() / 1000 + clockOffsetSeconds;
    }

    public String nowText() {
        return TIME.format(Instant.ofEpochSecond(now()));
    }

    static long parseTime(String text) {
        return java.time.LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).toEpochSecond(ZoneOffset.UTC);
    }

    /** Moves the server clock (token expiry, TOTP steps, dates written from now on). */
    public void advanceClock(long seconds) {
        clockOffsetSeconds += seconds;
    }

    // ======================================================================= users

    public JsonObject user(int userCodeNum) {
        return row("users", userCodeNum);
    }

    public JsonObject userByLogin(String login) {
        if (login == null) return null;
        for (JsonObject u : table("users").values()) {
            if (login.equalsIgnoreCase(str(u, "username")) || login.equalsIgnoreCase(str(u, "email"))) return u;
        }
        return null;
    }

    public boolean checkPassword(JsonObject user, String password) {
        if (password == null || !user.has("_password_hash")) return false;
        byte[] a = hashPassword(user, password).getBytes(StandardCharsets.UTF_8);
        byte[] b = user.get("_password_hash").getAsString().getBytes(StandardCharsets.UTF_8);
        return MessageDigest.isEqual(a, b);
    }

    public void setPassword(JsonObject user, String password) {
        user.addProperty("_password_hash", hashPassword(user, password));
    }

    private static String hashPassword(JsonObject user, String password) {
        return Tokens.sha256Hex("mailbox-stub:" + user.get("id").getAsInt() + ":" + password);
    }

    /** A new user row with the usual defaults (overridden by fields), its password set and its inbox created. */
    public JsonObject newUser(int accountId, int storeId, String email, String password, Object... fields) {
        int ucn = 1;
        for (int id : table("users").keySet()) ucn = Math.max(ucn, id + 1);
        JsonObject u = obj("id", ucn, "user_code_num", ucn, "account_id", accountId, "store_id", storeId, "username", email, "email", email,
                "first_name", "", "middle_name", "", "last_name", "", "phone", "", "alternate_phone", "", "custom_mailbox_number", String.valueOf(ucn),
                "time_zone_id", 1, "title_id", 0, "user_type", 2, "is_admin", 0, "is_main_user", 0, "active", 1, "email_notifications", "1111111",
                "isTerms_condition_is_agreed", 1, "enabled_2fa_types", "00");
        put(u, fields);
        setPassword(u, password);
        insert("users", u);
        inboxFolderId(ucn);
        return u;
    }

    public int inboxFolderId(int userCodeNum) {
        for (JsonObject f : table("folders").values()) {
            if (i(f, "user_id") == userCodeNum && i(f, "is_custom") == 0) return i(f, "id");
        }
        JsonObject f = obj("user_id", userCodeNum, "folder_name", "Inbox", "is_custom", 0, "is_visible", 1, "is_deleted", 0);
        return i(insert("folders", f), "id");
    }

    /** The last SMS code sent to a phone number (tests read it as the user would on the phone). */
    public String lastSmsCode(String phone) {
        for (int i = smsOutbox.size() - 1; i >= 0; i--) {
            if (str(smsOutbox.get(i), "phone").equals(phone)) return str(smsOutbox.get(i), "code");
        }
        return null;
    }

    /** The last reset-password token e-mailed to an address. */
    public String lastResetToken(String email) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (str(outbox.get(i), "to").equalsIgnoreCase(email) && outbox.get(i).has("reset_token")) {
                return str(outbox.get(i), "reset_token");
            }
        }
        return null;
    }

    public String currentTotp(int userCodeNum) {
        return Tokens.totp(str(user(userCodeNum), "_totp_secret"), now());
    }

    JsonObject sendSms(String phone, String verificationId) {
        JsonObject sms = obj("phone", phone, "code", Tokens.randomDigits(6), "verification_id", verificationId, "sent_at", now());
        smsOutbox.add(sms);
        return sms;
    }

    JsonObject sendMail(String to, String subject, String body, String resetToken) {
        JsonObject m = obj("to", to, "subject", subject, "body", body);
        if (resetToken != null) m.addProperty("reset_token", resetToken);
        m.addProperty("sent_at", nowText());
        outbox.add(m);
        return m;
    }

    // ======================================================================= mail items

    /** Status names written into history rows; the app falls back to them for unknown ids. */
    static final Map<Integer, String> STATUS_NAMES = Map.ofEntries(
            Map.entry(60, "Received"), Map.entry(1, "Open requested"), Map.entry(2, "Open canceled"), Map.entry(3, "Scanning"),
            Map.entry(4, "Scanned"), Map.entry(5, "Open requested"), Map.entry(7, "Scanning"), Map.entry(8, "Scanned"),
            Map.entry(9, "Recycle requested"), Map.entry(10, "Recycle canceled"), Map.entry(11, "Recycling"), Map.entry(12, "Recycled"),
            Map.entry(13, "Shred requested"), Map.entry(14, "Shred canceled"), Map.entry(15, "Shredding"), Map.entry(16, "Shredded"),
            Map.entry(17, "Forward requested"), Map.entry(18, "Forward canceled"), Map.entry(19, "Forwarding"), Map.entry(20, "Forwarded"),
            Map.entry(22, "Pickup requested"), Map.entry(23, "Pickup canceled"), Map.entry(24, "Picking up"), Map.entry(25, "Picked up"),
            Map.entry(26, "Transferred"), Map.entry(43, "Return requested"), Map.entry(44, "Return canceled"), Map.entry(45, "Returning"),
            Map.entry(46, "Returned"), Map.entry(67, "Rescan requested"), Map.entry(68, "Rescan canceled"), Map.entry(69, "Rescanning"),
            Map.entry(70, "Rescanned"), Map.entry(73, "Pickup requested"), Map.entry(74, "Pickup canceled"), Map.entry(75, "Picking up"),
            Map.entry(76, "Picked up"), Map.entry(80, "Consolidation requested"), Map.entry(81, "Consolidating"),
            Map.entry(82, "Consolidation canceled"), Map.entry(83, "Consolidated"));

    /** Operation ids written as last_mail_operation.operation_id. */
    static final int OP_RECEIVE = 10, OP_OPEN = 1, OP_RECYCLE = 2, OP_SHRED = 3, OP_SHIP = 4, OP_PICKUP = 5,
            OP_TRANSFER = 6, OP_RESCAN = 7, OP_CONSOLIDATE = 8, OP_RETURN = 9;

    /** Requested status -> in-progress status (the store staff picked the job up). */
    static final Map<Integer, Integer> STARTS = Map.of(1, 3, 5, 7, 67, 69, 9, 11, 13, 15, 17, 19, 43, 45, 22, 24, 73, 75, 80, 81);
    /** Requested or in-progress status -> finished status. */
    static final Map<Integer, Integer> FINISHES = Map.ofEntries(
            Map.entry(1, 4), Map.entry(3, 4), Map.entry(5, 8), Map.entry(7, 8), Map.entry(67, 70), Map.entry(69, 70),
            Map.entry(9, 12), Map.entry(11, 12), Map.entry(13, 16), Map.entry(15, 16), Map.entry(17, 20), Map.entry(19, 20),
            Map.entry(43, 46), Map.entry(45, 46), Map.entry(22, 25), Map.entry(24, 25), Map.entry(73, 76), Map.entry(75, 76),
            Map.entry(80, 83), Map.entry(81, 83));

    public JsonObject item(int id) {
        JsonObject it = row("items", id);
        if (bool(it, "deleted")) throw ApiError.notFound("item");
        return it;
    }

    public int status(JsonObject item) {
        return i(item, "status", 60);
    }

    private void seedHistory(JsonObject it) {
        if (it.has("history")) return;
        it.add("history", new JsonArray());
        String received = str(it, "received");
        addHistory(it, 60, OP_RECEIVE, 0, received, null);
        if (status(it) != 60) addHistory(it, status(it), 0, i(it, "owner"), received, null);
    }

    void addHistory(JsonObject item, int statusId, int operationId, int byUser, String at, JsonObject transfer) {
        JsonArray h = item.getAsJsonArray("history");
        JsonObject row = obj("id", i(item, "id") * 1000 + h.size() + 1, "status_id", statusId, "operation_id", operationId,
                "created_by", byUser, "created_at", at);
        if (transfer != null) row.add("transfer", transfer);
        h.add(row);
    }

    /** Puts an item into a requested state, remembering where a cancel returns it. */
    void request(JsonObject item, int newStatus, int operationId, int byUser) {
        item.addProperty("prev_status", status(item));
        setStatus(item, newStatus, operationId, byUser);
        item.addProperty("requested_at", nowText());
    }

    void setStatus(JsonObject item, int newStatus, int operationId, int byUser) {
        item.addProperty("status", newStatus);
        JsonObject op = obj("created_at", nowText(), "operation_id", operationId, "created_by", byUser);
        item.add("last_op", op);
        addHistory(item, newStatus, operationId, byUser, nowText(), null);
    }

    /** Returns a requested item to its previous status and writes the "canceled" history row. */
    void cancel(JsonObject item, int canceledStatus, int byUser) {
        int back = i(item, "prev_status", 60);
        addHistory(item, canceledStatus, 0, byUser, nowText(), null);
        item.addProperty("status", back);
        item.remove("prev_status");
    }

    /** Store staff start every requested job: 1->3, 9->11, 17->19 (a tracking number is assigned)... */
    public synchronized int startOperations() {
        int n = 0;
        for (JsonObject it : table("items").values()) {
            Integer next = STARTS.get(status(it));
            if (next == null || bool(it, "deleted")) continue;
            setStatus(it, next, i(it.getAsJsonObject("last_op"), "operation_id"), 0);
            if (next == 19 && it.has("shipment_id")) shipmentShipped(row("shipments", i(it, "shipment_id")));
            n++;
        }
        return n;
    }

    /** Store staff finish every pending job, with the effects a finished job has (scans, trash...). */
    public synchronized int completeOperations() {
        int n = 0;
        for (JsonObject it : new ArrayList<>(table("items").values())) {
            int from = status(it);
            Integer done = FINISHES.get(from);
            if (done == null || bool(it, "deleted")) continue;
            if (done == 20 && it.has("shipment_id")) shipmentShipped(row("shipments", i(it, "shipment_id")));
            setStatus(it, done, it.has("last_op") ? i(it.getAsJsonObject("last_op"), "operation_id") : 0, 0);
            it.addProperty("completed_at", nowText());
            it.remove("prev_status");
            finish(it, done);
            n++;
        }
        for (JsonObject s : table("shipments").values()) {
            if (!"shipped".equals(str(s, "state"))) continue;
            boolean all = true;
            for (JsonElement id : s.getAsJsonArray("item_ids")) all &= status(item(id.getAsInt())) == 20;
            if (all) {
                put(s, "state", "delivered", "delivery_date", nowText(), "updated_at", nowText());
                notify(i(s, "owner"), "Shipment delivered", "Your shipment #" + i(s, "id") + " was delivered",
                        obj("type", "4", "shipment_id", String.valueOf(i(s, "id"))));
            }
        }
        return n;
    }

    private void finish(JsonObject it, int done) {
        int owner = i(it, "owner");
        String sender = str(it, "sender");
        if (done == 4 || done == 8 || done == 70) {
            JsonArray scans = it.has("scans") ? it.getAsJsonArray("scans") : new JsonArray();
            scans.add(i(it, "type") == 1 ? 2 : 1);
            put(it, "scans", scans, "scan_status", 2, "is_read", 0);
            notify(owner, "Scan ready", "Your scan of " + sender + " is ready", obj("type", "2",
                    "item_ids", String.valueOf(i(it, "id")), "item_barcodes", str(it, "barcode"),
                    "item_type", String.valueOf(i(it, "type")), "item_sender_name", sender));
        } else if ((done == 12 || done == 16) && i(it, "ddc") == 1) {
            put(it, "is_trashed", 1, "trash_date", nowText());
        } else if (done == 25 || done == 76) {
            JsonObject p = row("pickups", i(it, "pickup_id"));
            boolean all = true;
            for (JsonElement id : p.getAsJsonArray("item_ids")) {
                int s = status(item(id.getAsInt()));
                all &= s == 25 || s == 76;
            }
            if (all && !"completed".equals(str(p, "state"))) {
                p.addProperty("state", "completed");
                notify(owner, "Items picked up", "Pickup #" + i(p, "id") + " is complete",
                        obj("type", "5", "pickup_id", String.valueOf(i(p, "id")), "pickup_by", str(p, "pickup_by")));
            }
        } else if (done == 83) {
            JsonObject c = row("consolidations", i(it, "consolidation_id"));
            if (!"done".equals(str(c, "state"))) consolidationDone(c);
        }
    }

    private void consolidationDone(JsonObject c) {
        double weight = 0;
        for (JsonElement id : c.getAsJsonArray("item_ids")) {
            JsonObject part = item(id.getAsInt());
            if (status(part) != 83) return;
            weight += Json.d(part, "weight");
        }
        int owner = i(c, "owner");
        JsonObject box = obj("owner", owner, "type", 2, "status", 60, "is_consolidated", 1, "sender", "Consolidated package #" + i(c, "id"),
                "barcode", "MBC" + (900000 + i(c, "id")), "received", nowText(), "folder_id", inboxFolderId(owner),
                "weight", Math.round(weight * 100) / 100.0);
        insert("items", box);
        seedHistory(box);
        put(c, "state", "done", "result_item_id", i(box, "id"));
        notify(owner, "Consolidation ready", "Your consolidated package is ready to ship",
                obj("type", "1", "item_ids", String.valueOf(i(box, "id")), "item_barcodes", str(box, "barcode"),
                        "item_type", "2", "item_sender_name", str(box, "sender")));
    }

    private void shipmentShipped(JsonObject s) {
        if (!"pending".equals(str(s, "state"))) return;
        put(s, "state", "shipped", "tracking_number", "94001118992" + String.format("%011d", i(s, "id") * 7919L + now() % 100000),
                "schedule_date", nowText(), "updated_at", nowText());
    }

    /** A new incoming item for a user (as the store would scan in a letter), with its push row. */
    public JsonObject receiveItem(int owner, int type, String sender) {
        JsonObject it = obj("owner", owner, "type", type, "status", 60, "sender", sender, "received", nowText(),
                "folder_id", inboxFolderId(owner), "weight", type == 2 ? 1.5 : 0.1);
        insert("items", it);
        it.addProperty("barcode", "MB" + (500000 + i(it, "id")));
        seedHistory(it);
        List<JsonObject> rules = rows("filters", f -> i(f, "user_id") == owner && bool(f, "status"));
        rules.sort(java.util.Comparator.comparingInt(f -> i(f, "filter_priority")));
        for (JsonObject f : rules) applyFilter(f, it);
        notify(owner, "New mail", "You received mail from " + sender, obj("type", "1", "item_ids", String.valueOf(i(it, "id")),
                "item_barcodes", str(it, "barcode"), "item_type", String.valueOf(type), "item_sender_name", sender));
        return it;
    }

    /** Runs a mail rule on one item: same owner, a listed type, sender containing the rule's text. */
    public boolean applyFilter(JsonObject f, JsonObject it) {
        int owner = i(f, "user_id");
        String sender = String.valueOf(str(f, "sender_name")).toLowerCase();
        if (i(it, "owner") != owner || bool(it, "deleted") || i(it, "is_trashed") == 1) return false;
        if (!Json.intList(f.getAsJsonArray("item_types")).contains(i(it, "type"))) return false;
        if (!String.valueOf(str(it, "sender")).toLowerCase().contains(sender)) return false;
        JsonObject a = f.has("actions") ? f.getAsJsonObject("actions") : new JsonObject();
        boolean inStorage = java.util.Set.of(60, 70, 4, 8).contains(status(it));
        if (Views.enabled(a, "mark")) it.addProperty("is_marked", 1);
        if (Views.enabled(a, "move")) it.addProperty("folder_id", i(a.getAsJsonObject("move"), "to_folder_id"));
        if (Views.enabled(a, "scan") && status(it) == 60 && i(it, "type") != 3) request(it, i(it, "type") == 2 ? 5 : 1, OP_OPEN, owner);
        if (Views.enabled(a, "recycle") && inStorage) {
            request(it, 9, OP_RECYCLE, owner);
            it.addProperty("ddc", i(a.getAsJsonObject("recycle"), "ddc"));
        }
        if (Views.enabled(a, "transfer") && inStorage) {
            int to = i(a.getAsJsonObject("transfer"), "to_user_id");
            JsonObject t = obj("at", nowText(), "by", owner, "from", owner, "to", to,
                    "comment", str(a.getAsJsonObject("transfer"), "user_defined_rule_transfer_comment"));
            put(it, "transfer", t, "owner", to, "folder_id", inboxFolderId(to));
            addHistory(it, 26, OP_TRANSFER, owner, nowText(), t);
        }
        return true;
    }

    public JsonObject notify(int userCodeNum, String title, String body, JsonObject extra) {
        JsonObject n = obj("user_id", userCodeNum, "title", title, "body", body, "is_read", 0, "is_seen", 0, "created_at", nowText(),
                "extra_data", extra);
        return insert("notifications", n);
    }
}
