// Stand-in replacement of the app's backend, written from the app's callers: mail items, mail actions and folders.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Predicate;

import static stub.backend.Json.bool;
import static stub.backend.Json.i;
import static stub.backend.Json.obj;
import static stub.backend.Json.put;
import static stub.backend.Json.str;

/** items, items/{id}/..., items/actions/* (except shipping, consolidation and pickup), folders. */
public class ItemRoutes {
    /** Status sets of the app's inbox tabs (MailItemsPresenterImp), used by counts and items/actions/{section}. */
    static final Set<Integer> NEW = Set.of(60, 1, 3, 5, 7, 67, 69, 70, 68, 22, 24, 23, 73, 75, 74, 80, 81);
    static final Set<Integer> OPENED = Set.of(4, 8, 67, 69, 70, 68, 22, 24, 23, 73, 75, 74, 80, 81, 60);
    static final Set<Integer> SAVED = Set.of(12, 16, 20, 46, 36, 25, 76, 9, 13, 11, 15, 17, 19, 43, 45, 38, 37, 39, 40, 41, 47, 83);
    /** Statuses where the item sits in storage, ready for a new request. */
    static final Set<Integer> IN_STORAGE = Set.of(60, 70, 4, 8);
    /** Statuses where the physical item has gone and only the digital copy remains. */
    static final Set<Integer> DIGITAL_ONLY = Set.of(12, 16, 20, 25, 36, 46, 76, 83);

    private final State st;
    private final Views v;

    ItemRoutes(State st, Views v) {
        this.st = st;
        this.v = v;
    }

    static int me(Request r) {
        return i(r.user, "user_code_num");
    }

    List<JsonObject> myItems(Request r) {
        int me = me(r);
        return st.rows("items", it -> i(it, "owner") == me && !bool(it, "deleted"));
    }

    JsonObject myItem(Request r, int id) {
        JsonObject it = st.item(id);
        if (i(it, "owner") != me(r)) throw new ApiError(403, 15, "You have no access to this item.");
        return it;
    }

    // ======================================================================= lists

    Object list(Request r) {
        List<Integer> statuses = r.ints("item_mail_last_status_id");
        statuses.addAll(r.ints("deleted_items_status_id_arr"));
        List<Integer> scan = r.ints("scan_status");
        List<Integer> types = r.ints("item_type");
        Integer trashed = r.intOrNull("is_trashed");
        if (r.intOr("with_deleted", 0) == 1) trashed = 1;
        Integer folder = r.intOrNull("user_folder_id");
        boolean invisible = r.intOr("with_invisible_folders", 1) == 1;
        Integer ship = r.intOrNull("is_marked_for_shipment"), cons = r.intOrNull("is_marked_for_consolidation");
        String search = r.str("filter_by_sender_name_or_barcode", "").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject it : myItems(r)) {
            if (!statuses.isEmpty() && !statuses.contains(st.status(it))) continue;
            if (!scan.isEmpty() && !scan.contains(i(it, "scan_status", 1))) continue;
            if (!types.isEmpty() && !types.contains(i(it, "type"))) continue;
            if (trashed != null && i(it, "is_trashed") != trashed) continue;
            if (folder != null && i(it, "folder_id") != folder) continue;
            if (folder == null && !invisible && i(st.row("folders", i(it, "folder_id")), "is_visible") == 0) continue;
            if (ship != null && i(it, "marked_ship") != ship) continue;
            if (cons != null && i(it, "marked_cons") != cons) continue;
            if (!search.isEmpty() && !(str(it, "sender") + " " + str(it, "barcode")).toLowerCase().contains(search)) continue;
            found.add(it);
        }
        sort(found, r.intOr("sort_by", 39), !"asc".equalsIgnoreCase(r.str("sort_order")));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject it : found) out.add(v.item(it));
        return Json.page(out, r, Json.perPage(r, 20));
    }

    /** sort_by 39 = received date, 40 = moved-to-trash date, 45 = last request date; ties by id. */
    static void sort(List<JsonObject> items, int sortBy, boolean desc) {
        String key = sortBy == 40 ? "trash_date" : sortBy == 45 ? "requested_at" : "received";
        Comparator<JsonObject> c = Comparator.comparing((JsonObject it) -> String.valueOf(str(it, key) == null ? str(it, "received") : str(it, key)))
                .thenComparingInt(it -> i(it, "id"));
        items.sort(desc ? c.reversed() : c);
    }

    Predicate<JsonObject> tab(String section, int folderId) {
        return switch (section) {
            case "new" -> it -> i(it, "is_trashed") == 0 && i(it, "folder_id") == folderId && NEW.contains(st.status(it)) && i(it, "scan_status", 1) == 1;
            case "opened" -> it -> i(it, "is_trashed") == 0 && i(it, "folder_id") == folderId && OPENED.contains(st.status(it)) && i(it, "scan_status", 1) > 1;
            case "saved" -> it -> i(it, "is_trashed") == 0 && i(it, "folder_id") == folderId && SAVED.contains(st.status(it));
            default -> throw ApiError.notFound("section " + section);
        };
    }

    /** The older per-section list: ETag of the page content, 304 when If-None-Match still matches. */
    Object section(Request r) {
        List<JsonObject> found = new ArrayList<>(myItems(r));
        found.removeIf(tab(r.pathParams.get("section"), st.inboxFolderId(me(r))).negate());
        sort(found, 39, true);
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject it : found) out.add(v.item(it));
        JsonObject items = Json.page(out, r, 20);
        Integer lastSeen = r.intOrNull("last_seen_id");
        int unseen = 0;
        for (JsonObject it : found) if (lastSeen != null && i(it, "id") > lastSeen) unseen++;
        items.addProperty("unseen_count", unseen);
        String etag = "\"" + Tokens.sha256Hex(items.toString()).substring(0, 16) + "\"";
        if (etag.equals(r.header("If-None-Match"))) {
            Reply notModified = new Reply();
            notModified.status = 304;
            return notModified.header("ETag", etag);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        JsonObject body = obj("status", 1, "data", data);
        return Reply.json(200, body).header("ETag", etag);
    }

    Object get(Request r) {
        return v.item(myItem(r, r.pathInt("mail_id")));
    }

    Object editSender(Request r) {
        JsonObject it = myItem(r, r.pathInt("item_id"));
        it.addProperty("sender", r.required("sender_name").trim());
        return v.item(it);
    }

    Object history(Request r) {
        JsonObject it = myItem(r, r.pathInt("item_id"));
        List<JsonElement> rows = new ArrayList<>();
        JsonArray h = it.getAsJsonArray("history");
        for (int i = h.size() - 1; i >= 0; i--) rows.add(v.historyRow(it, h.get(i).getAsJsonObject()));
        return Json.page(rows, r, 50);
    }

    Object markRead(Request r) {
        myItem(r, r.pathInt("item_id")).addProperty("is_read", 1);
        return true;
    }

    Object email(Request r) {
        JsonObject it = myItem(r, r.pathInt("item_id"));
        List<String> to = r.strings("to_email");
        if (to.isEmpty()) throw ApiError.invalid("to_email", "Enter at least one e-mail address.");
        for (String addr : to) if (!addr.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.invalid("to_email", addr + " is not a valid e-mail address.");
        JsonArray images = new JsonArray();
        for (String alias : r.strings("aliases")) images.add(alias + ".png");
        for (String addr : to) st.sendMail(addr, r.str("subject", "Mail item " + str(it, "barcode")), r.str("message", ""), null).add("attachments", images);
        return true;
    }

    Object download(Request r) {
        JsonObject it = myItem(r, r.pathInt("item_id"));
        if (!it.has("scans") || it.getAsJsonArray("scans").size() == 0) throw new ApiError(400, 14, "This item has no scans yet.");
        byte[] pdf = Media.pdf("Mail item #" + str(it, "barcode"), "From: " + str(it, "sender"),
                "Received: " + str(it, "received"), "Scanned pages: " + Json.intList(it.getAsJsonArray("scans")).stream().mapToInt(x -> x).sum());
        return Reply.bytes("application/pdf", pdf)
                .header("Content-Disposition", "attachment; filename=\"Mail#" + str(it, "barcode") + ".pdf\"");
    }

    Object image(Request r) {
        JsonObject it = myItem(r, r.pathInt("item_id"));
        String alias = r.pathParams.get("alias");
        if (!v.item(it).toString().contains("\"alias\":\"" + alias + "\"")) throw ApiError.notFound("image");
        return Reply.bytes("image/png", Media.png(alias + str(it, "sender"), 200, 260));
    }

    // ======================================================================= actions on selected items

    /** Runs action on each of the caller's listed items that pass check; answers the ids it acted on. */
    private Object bulk(Request r, List<Integer> ids, Predicate<JsonObject> check, Consumer<JsonObject> action) {
        List<Integer> done = new ArrayList<>();
        for (int id : ids) {
            JsonObject it = st.table("items").get(id);
            if (it == null || bool(it, "deleted") || i(it, "owner") != me(r) || !check.test(it)) continue;
            action.accept(it);
            done.add(id);
        }
        return Json.ints(done);
    }

    private boolean ready(JsonObject it) {
        return i(it, "is_trashed") == 0 && IN_STORAGE.contains(st.status(it));
    }

    private static boolean hasPages(JsonObject it) {
        return it.has("scans") && it.getAsJsonArray("scans").size() > 0;
    }

    Object open(Request r) {
        return bulk(r, r.ints("ids"), it -> i(it, "type") != 3 && i(it, "is_consolidated") == 0 && i(it, "is_trashed") == 0
                        && (st.status(it) == 60 || (st.status(it) == 70 && !hasPages(it))),
                it -> st.request(it, i(it, "type") == 2 ? 5 : 1, State.OP_OPEN, me(r)));
    }

    Object cancelOpen(Request r) {
        return bulk(r, r.ints("ids"), it -> st.status(it) == 1 || st.status(it) == 5,
                it -> st.cancel(it, st.status(it) == 1 ? 2 : 6, me(r)));
    }

    /** requested 9 = recycle (any type), 13 = shred (envelopes and postcards); ddc=1 also drops the scans when done. */
    Object recycleOrShred(Request r, int requested) {
        int ddc = r.intOr("ddc", 0);
        return bulk(r, r.ints("ids"), it -> ready(it) && (requested == 9 || i(it, "type") == 1 || i(it, "type") == 4), it -> {
                    st.request(it, requested, requested == 9 ? State.OP_RECYCLE : State.OP_SHRED, me(r));
                    put(it, "ddc", ddc, "marked_ship", 0, "marked_cons", 0);
                });
    }

    Object cancel(Request r, int requested, int canceled) {
        return bulk(r, r.ints("ids"), it -> st.status(it) == requested, it -> st.cancel(it, canceled, me(r)));
    }

    Object rescan(Request r) {
        List<Integer> ids = new ArrayList<>();
        JsonObject comments = new JsonObject();
        for (JsonElement e : r.jsonArray("rescan_items")) {
            JsonObject o = e.getAsJsonObject();
            ids.add(i(o, "id"));
            comments.add(String.valueOf(i(o, "id")), o);
        }
        return bulk(r, ids, it -> i(it, "is_trashed") == 0 && Set.of(4, 8, 70).contains(st.status(it)) && hasPages(it), it -> {
                    st.request(it, 67, State.OP_RESCAN, me(r));
                    it.add("rescan_request", comments.get(String.valueOf(i(it, "id"))));
                });
    }

    Object deleteDigital(Request r) {
        return bulk(r, r.ints("ids"), it -> i(it, "is_trashed") == 0 && DIGITAL_ONLY.contains(st.status(it)), it -> {
                    put(it, "is_trashed", 1, "trash_date", st.nowText());
                });
    }

    Object restore(Request r) {
        return bulk(r, r.ints("ids"), it -> i(it, "is_trashed") == 1, it -> {
            it.addProperty("is_trashed", 0);
            it.remove("trash_date");
        });
    }

    Object deletePermanent(Request r) {
        return bulk(r, r.ints("ids"), it -> i(it, "is_trashed") == 1, it -> it.addProperty("deleted", true));
    }

    Object move(Request r) {
        int folderId = r.intOr("user_folder_id", -1);
        JsonObject f = st.table("folders").get(folderId);
        if (f == null || i(f, "user_id") != me(r)) throw ApiError.notFound("folder");
        return bulk(r, r.ints("ids"), it -> i(it, "is_trashed") == 0, it -> it.addProperty("folder_id", folderId));
    }

    Object transfer(Request r) {
        int to = r.intOr("to_user_id", -1);
        JsonObject target = st.table("users").get(to);
        if (target != null && to != me(r) && i(target, "account_id") == i(r.user, "account_id")
                && (bool(target, "_deleted") || i(target, "active") != 1)) {
            throw new ApiError(400, 5, "This user is not active.");
        }
        if (target == null || to == me(r) || bool(target, "_deleted") || i(target, "account_id") != i(r.user, "account_id")) {
            throw ApiError.invalid("to_user_id", "Choose another active user of this account.");
        }
        String comment = r.str("comment");
        return bulk(r, r.ints("ids"), it -> i(it, "is_trashed") == 0 && !State.STARTS.containsKey(st.status(it)) && !State.FINISHES.containsKey(st.status(it)),
                it -> {
                    JsonObject t = obj("at", st.nowText(), "by", me(r), "from", me(r), "to", to, "comment", comment);
                    put(it, "transfer", t, "owner", to, "folder_id", st.inboxFolderId(to), "is_read", 0, "marked_ship", 0,
                            "marked_cons", 0);
                    st.addHistory(it, 26, State.OP_TRANSFER, me(r), st.nowText(), t);
                });
    }

    Object returnToSender(Request r) {
        String comment = r.str("comment");
        return bulk(r, r.ints("ids"), this::ready, it -> {
            st.request(it, 43, State.OP_RETURN, me(r));
            put(it, "return_comment", comment, "marked_ship", 0, "marked_cons", 0);
        });
    }

    // ======================================================================= folders

    private void self(Request r) {
        if (r.pathInt("user_id") != me(r)) throw ApiError.forbidden();
    }

    Object folders(Request r) {
        self(r);
        st.inboxFolderId(me(r));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject f : st.rows("folders", f -> i(f, "user_id") == me(r))) out.add(Json.pub(f));
        return Json.page(out, r, Json.perPage(r, 50));
    }

    /** The app's folder screens read code 132 as "folder not found" and drop the row. */
    private JsonObject myFolder(Request r) {
        self(r);
        JsonObject f = st.table("folders").get(r.pathInt("folder_id"));
        if (f == null || i(f, "user_id") != me(r)) throw new ApiError(404, 132, "Folder not found.");
        return f;
    }

    private void uniqueName(Request r, String name, int exceptId) {
        for (JsonObject f : st.rows("folders", f -> i(f, "user_id") == me(r))) {
            if (i(f, "id") != exceptId && name.equalsIgnoreCase(str(f, "folder_name"))) {
                throw new ApiError(422, 165, "A folder with this name already exists.");
            }
        }
    }

    Object createFolder(Request r) {
        self(r);
        String name = r.required("folder_name").trim();
        uniqueName(r, name, -1);
        JsonObject f = obj("user_id", me(r), "folder_name", name, "is_custom", 1, "is_visible", 1, "is_deleted", 0);
        st.insert("folders", f);
        return obj("id", i(f, "id"), "folder_name", name);
    }

    Object editFolder(Request r) {
        JsonObject f = myFolder(r);
        String name = r.str("folder_name");
        if (name != null) {
            if (i(f, "is_custom") == 0) throw new ApiError(400, 15, "The inbox cannot be renamed.");
            if (name.isBlank()) throw ApiError.invalid("folder_name", "The folder name is required.");
            uniqueName(r, name.trim(), i(f, "id"));
            f.addProperty("folder_name", name.trim());
        }
        Integer visible = r.intOrNull("is_visible");
        if (visible != null) f.addProperty("is_visible", visible);
        return Json.pub(f);
    }

    Object deleteFolder(Request r) {
        JsonObject f = myFolder(r);
        if (i(f, "is_custom") == 0) throw new ApiError(400, 15, "The inbox cannot be deleted.");
        // Code 164 (the app's "folder still has items"): only an empty folder can be deleted.
        if (!st.rows("items", it -> i(it, "folder_id") == i(f, "id") && !bool(it, "deleted")).isEmpty()) {
            throw new ApiError(422, 164, "Move the items out of this folder before deleting it.");
        }
        st.table("folders").remove(i(f, "id"));
        return true;
    }

    Object counts(Request r) {
        int me = me(r);
        List<JsonObject> mine = myItems(r);
        int folderId = r.intOr("user_folder_id", st.inboxFolderId(me));
        JsonObject o = new JsonObject();
        o.addProperty("pickedUpCount", st.rows("pickups", p -> i(p, "owner") == me).size());
        o.addProperty("trashCount", (int) mine.stream().filter(it -> i(it, "is_trashed") == 1
                || Set.of(9, 11, 13, 15).contains(st.status(it))).count());
        put(o, "markedForShipmentCount", (int) mine.stream().filter(it -> i(it, "marked_ship") == 1).count(),
                "markedForConsolidationCount", (int) mine.stream().filter(it -> i(it, "marked_cons") == 1).count());
        JsonObject unseen = new JsonObject();
        for (String section : new String[]{"new", "opened", "saved"}) {
            Integer lastSeen = r.intOrNull(section + "_last_seen_id");
            Predicate<JsonObject> inTab = tab(section, folderId);
            unseen.addProperty(section, (int) mine.stream().filter(inTab)
                    .filter(it -> lastSeen == null ? i(it, "is_read") == 0 : i(it, "id") > lastSeen).count());
        }
        put(o, "unseenCount", unseen,
                "pendingConsolidationCount", st.rows("consolidations", c -> i(c, "owner") == me && "pending".equals(str(c, "state"))).size(),
                "pendingShipmentsCount", st.rows("shipments", s -> i(s, "owner") == me && "pending".equals(str(s, "state"))).size(),
                "completedShipmentsCount", st.rows("shipments", s -> i(s, "owner") == me && !"pending".equals(str(s, "state"))).size());
        JsonArray folders = new JsonArray();
        for (JsonObject f : st.rows("folders", f -> i(f, "user_id") == me)) {
            folders.add(obj("itemsCount", (int) mine.stream().filter(it -> i(it, "folder_id") == i(f, "id") && i(it, "is_trashed") == 0).count(),
                    "folderId", i(f, "id"), "folderName", str(f, "folder_name")));
        }
        o.add("folders", folders);
        return o;
    }
}
