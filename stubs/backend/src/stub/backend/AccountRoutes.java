// Stand-in replacement of the app's backend, written from the app's callers: accounts, plans, stores, sign-up, settings.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static stub.backend.Json.bool;
import static stub.backend.Json.i;
import static stub.backend.Json.obj;
import static stub.backend.Json.put;
import static stub.backend.Json.str;

/** accounts/*, stores/*, brands/*, countries, time zones, billing, consent forms, notifications, rules, aliases. */
public class AccountRoutes {
    private final State st;
    private final Views v;

    AccountRoutes(State st, Views v) {
        this.st = st;
        this.v = v;
    }

    private static int me(Request r) {
        return ItemRoutes.me(r);
    }

    private JsonObject myAccount(Request r) {
        if (r.pathInt("account_id") != i(r.user, "account_id")) throw ApiError.forbidden();
        return st.row("accounts", i(r.user, "account_id"));
    }

    private void requireAdmin(Request r) {
        if (i(r.user, "is_admin") != 1) throw ApiError.forbidden();
    }

    // ======================================================================= account

    Object account(Request r) {
        JsonObject o = v.account(myAccount(r));
        if (r.intOr("with_payment_profile", 1) == 0) o.remove("account_payment_profile");
        return o;
    }

    Object updateAccount(Request r) {
        JsonObject a = myAccount(r);
        requireAdmin(r);
        for (Map.Entry<String, String> e : r.fields().entrySet()) {
            String k = e.getKey();
            if (k.startsWith("business_") || k.startsWith("corporate_") || k.equals("corprate_address_state")) a.addProperty(k, e.getValue());
        }
        return v.account(a);
    }

    Object addresses(Request r) {
        JsonObject a = myAccount(r);
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject ad : st.rows("account_addresses", x -> i(x, "account_id") == i(a, "id"))) {
            out.add(obj("id", i(ad, "id"), "address", Json.pub(ad)));
        }
        return Json.page(out, r, Json.perPage(r, 15));
    }

    Object corporateOfficers(Request r) {
        JsonObject a = myAccount(r);
        JsonArray out = new JsonArray();
        for (JsonObject o : st.rows("corporate_officers", x -> i(x, "account_id") == i(a, "id"))) out.add(Json.pub(o));
        return out;
    }

    Object closeAccount(Request r) {
        JsonObject a = myAccount(r);
        if (i(r.user, "is_main_user") != 1) throw new ApiError(403, 15, "Only the account owner can close the account.");
        put(a, "_closed", true, "account_status", -1);
        for (JsonObject s : st.rows("subscriptions", s -> i(s, "account_id") == i(a, "id") && str(s, "deactivation_date") == null)) {
            s.addProperty("deactivation_date", st.nowText());
        }
        if (r.intOr("is_delete_account_info", 0) == 1) {
            for (JsonObject u : st.rows("users", u -> i(u, "account_id") == i(a, "id"))) {
                for (String k : new String[]{"phone", "alternate_phone", "address1", "address2", "city", "zip_code"}) u.addProperty(k, "");
                u.remove("user_attached_documents");
            }
        }
        return true;
    }

    /** Luhn check, not expired, 3-4 digit code; card numbers ending in 0002 are declined (code 60). */
    private JsonObject checkCard(Request r) {
        String number = r.required("card_number").replaceAll("[\\s-]", "");
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (d < 0 || d > 9) throw ApiError.invalid("card_number", "The card number is invalid.");
            sum += i % 2 == 1 ? (d * 2 > 9 ? d * 2 - 9 : d * 2) : d;
        }
        if (number.length() < 13 || sum % 10 != 0) throw ApiError.invalid("card_number", "The card number is invalid.");
        String exp = r.required("expiration_date");
        try {
            // The app sends YYYY-MM (year spinner, '-', two-digit month); MM/YY is read too.
            String[] mmYy = exp.matches("\\d{4}-\\d{1,2}") ? new String[]{exp.substring(5), exp.substring(0, 4)} : exp.split("/");
            int year = Integer.parseInt(mmYy[1].trim());
            YearMonth ym = YearMonth.of(year < 100 ? 2000 + year : year, Integer.parseInt(mmYy[0].trim()));
            if (ym.isBefore(YearMonth.from(LocalDate.ofEpochDay(st.now() / 86400)))) throw new ApiError(402, 65, "The card has expired.");
        } catch (RuntimeException e) {
            if (e instanceof ApiError) throw e;
            throw ApiError.invalid("expiration_date", "Use YYYY-MM or MM/YY.");
        }
        if (!r.required("security_code").matches("\\d{3,4}")) throw ApiError.invalid("security_code", "The security code is invalid.");
        if (number.endsWith("0002")) throw new ApiError(402, 60, "The card was declined.");
        return obj("holder", r.str("cardholder_name", Views.fullName(r.user)), "number", number, "exp", exp, "ok", true,
                "updated_at", st.nowText());
    }

    /** change = new card; reactivate = new card for a suspended account; activate = inactive account with terms. */
    Object changeCard(Request r, String mode) {
        JsonObject a = myAccount(r);
        if (mode.equals("activate") && !"true".equals(r.str("terms_and_conditions"))) {
            throw ApiError.invalid("terms_and_conditions", "You must accept the terms and conditions.");
        }
        a.add("_card", checkCard(r));
        for (String k : new String[]{"address1", "address2", "city", "state", "country_code", "zip_code"}) a.addProperty("billing_" + k, r.str(k, ""));
        int status = i(a, "account_status");
        if (mode.equals("activate") || status == 2 || status == 3) {
            a.addProperty("account_status", 1);
            r.user.addProperty("active", 1);
            for (JsonObject s : st.rows("subscriptions", s -> i(s, "account_id") == i(a, "id") && !bool(s, "proposed"))) {
                put(s, "deactivation_date", null, "last_renewal_date", st.nowText());
            }
        }
        return true;
    }

    Object retryCard(Request r) {
        JsonObject a = myAccount(r);
        JsonObject card = Views.card(a);
        if (card == null || !bool(card, "ok")) throw new ApiError(402, 60, "The card on file was declined again.");
        a.addProperty("account_status", 1);
        return true;
    }

    // ======================================================================= plans and subscriptions

    private JsonObject storePlan(JsonObject account, int planId) {
        JsonObject p = st.table("plans").get(planId);
        if (p == null || i(p, "store_id") != i(account, "store_id")) throw new ApiError(422, 166, "This plan is not offered at your location.");
        return p;
    }

    private static double monthly(JsonObject plan) {
        return Double.parseDouble(str(plan, "price")) / Math.max(1, i(plan, "count"));
    }

    private JsonObject proposed(int accountId) {
        for (JsonObject s : st.rows("subscriptions", s -> i(s, "account_id") == accountId && bool(s, "proposed"))) return s;
        return null;
    }

    private double upgradeFee(JsonObject account, JsonObject plan) {
        JsonObject current = st.row("plans", i(account, "current_plan_id"));
        JsonObject sub = v.currentSubscription(i(account, "id"));
        long period = 30L * 86400 * Math.max(1, i(current, "count"));
        long used = sub.has("last_renewal_date") ? st.now() - State.parseTime(str(sub, "last_renewal_date")) : 0;
        double credit = Double.parseDouble(str(current, "price")) * Math.max(0, period - used) / period;
        return Math.max(0, Math.round((Double.parseDouble(str(plan, "price")) - credit) * 100) / 100.0);
    }

    /** A dearer plan (per month) starts now and is charged pro rata; a cheaper one is proposed for the next renewal. */
    Object changePlan(Request r) {
        JsonObject a = myAccount(r);
        JsonObject plan = storePlan(a, r.intOr("plan_id", 0));
        if (i(plan, "id") == i(a, "current_plan_id")) throw new ApiError(400, 48, "You are already on this plan.");
        JsonObject current = st.row("plans", i(a, "current_plan_id"));
        JsonObject old = proposed(i(a, "id"));
        if (old != null) st.table("subscriptions").remove(i(old, "id"));
        JsonObject s = obj("account_id", i(a, "id"), "plan_id", i(plan, "id"), "created_at", st.nowText());
        if (monthly(plan) > monthly(current)) {
            JsonObject card = Views.card(a);
            if (card == null || !bool(card, "ok")) throw new ApiError(402, 65, "The plan change payment failed.");
            JsonObject cur = v.currentSubscription(i(a, "id"));
            if (cur.has("id")) st.table("subscriptions").remove(i(cur, "id"));
            put(s, "subscription_date", st.nowText(), "last_renewal_date", st.nowText(), "proposed", false);
            a.addProperty("current_plan_id", i(plan, "id"));
        } else {
            JsonObject cur = v.currentSubscription(i(a, "id"));
            long renew = State.parseTime(str(cur, "last_renewal_date")) + 30L * 86400 * Math.max(1, i(current, "count"));
            put(s, "subscription_date", State.TIME.format(java.time.Instant.ofEpochSecond(renew)), "last_renewal_date", null,
                    "proposed", true);
        }
        s.add("deactivation_date", null);
        st.insert("subscriptions", s);
        return true;
    }

    Object cancelProposedPlan(Request r) {
        JsonObject a = myAccount(r);
        JsonObject p = proposed(i(a, "id"));
        if (p == null) throw new ApiError(400, 48, "There is no proposed plan.");
        st.table("subscriptions").remove(i(p, "id"));
        return true;
    }

    Object changePlanFees(Request r) {
        JsonObject a = myAccount(r);
        JsonObject plan = storePlan(a, r.intOr("plan_id", 0));
        JsonObject current = st.row("plans", i(a, "current_plan_id"));
        return new com.google.gson.JsonPrimitive(monthly(plan) > monthly(current) ? upgradeFee(a, plan) : 0.0);
    }

    Object planSubscriptions(Request r) {
        JsonObject a = myAccount(r);
        List<JsonObject> subs = st.rows("subscriptions", s -> i(s, "account_id") == i(a, "id"));
        subs.sort(Comparator.comparing((JsonObject s) -> bool(s, "proposed")));
        JsonArray out = new JsonArray();
        for (JsonObject s : subs) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "created_at", "subscription_date", "deactivation_date", "last_renewal_date"}) o.add(k, s.get(k));
            JsonObject p = st.row("plans", i(s, "plan_id"));
            JsonObject plan = new JsonObject();
            for (String k : new String[]{"id", "name", "price", "count"}) plan.add(k, p.get(k));
            o.add("plan", plan);
            out.add(o);
        }
        return out;
    }

    // ======================================================================= stores, brands, sign-up

    Object store(Request r) {
        JsonObject s = st.row("stores", r.pathInt("store_id"));
        return v.store(s, r.intOr("with_business_days", 0) == 1 || r.intOr("with_main_address", 0) == 1);
    }

    Object plans(Request r) {
        int store = r.pathInt("store_id");
        st.row("stores", store);
        boolean invisible = r.intOr("with_invisible", 0) == 1;
        List<Integer> counts = r.ints("plan_counts");
        List<JsonObject> plans = st.rows("plans", p -> i(p, "store_id") == store && (invisible || i(p, "visible_for_user") == 1)
                && (counts.isEmpty() || counts.contains(i(p, "count"))));
        if ("name".equals(r.str("sort_by"))) plans.sort(Comparator.comparing((JsonObject p) -> str(p, "name")).thenComparingInt(p -> i(p, "count")));
        JsonArray out = new JsonArray();
        for (JsonObject p : plans) out.add(v.plan(p));
        return out;
    }

    Object brandSettings(Request r) {
        return st.row("brands", r.pathInt("brand_id")).get("extra_settings");
    }

    Object brandAddresses(Request r) {
        int brand = r.pathInt("brand_id");
        String state = r.str("filter_by_state");
        String search = r.str("search", "").toLowerCase();
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject a : st.rows("brand_addresses", a -> i(a, "brand_id") == brand)) {
            if (state != null && !state.isBlank() && !state.equalsIgnoreCase(str(a, "state"))) continue;
            if (!search.isEmpty() && !(str(a, "line1") + " " + str(a, "city") + " " + str(a, "zip_code")).toLowerCase().contains(search)) continue;
            JsonObject o = Json.pub(a);
            JsonObject cheapest = null;
            for (JsonObject p : st.rows("plans", p -> i(p, "store_id") == i(a, "store_id") && i(p, "visible_for_user") == 1)) {
                if (cheapest == null || monthly(p) < monthly(cheapest)) cheapest = p;
            }
            JsonObject store = new JsonObject();
            store.addProperty("id", i(a, "store_id"));
            if (cheapest != null) {
                JsonObject cp = v.plan(cheapest);
                put(cp, "instore_id", i(cheapest, "id"), "plan_type_id", i(cheapest, "count") == 12 ? 2 : 1,
                        "max_no_of_recipients", 1, "description", str(cheapest, "name") + " plan");
                store.add("cheapest_plan", cp);
            }
            JsonObject site = new JsonObject();
            site.add("store", store);
            o.add("service_site", site);
            out.add(o);
        }
        return Json.page(out, r, 20);
    }

    Object registerLead(Request r) {
        JsonObject store = st.row("stores", r.pathInt("store_id"));
        String email = r.required("email");
        if (st.userByLogin(email) != null || st.userByLogin(r.str("username")) != null) throw new ApiError(422, 37, "The email has already been taken.");
        if (!r.required("password").equals(r.str("confirm_password"))) throw ApiError.invalid("confirm_password", "The passwords do not match.");
        JsonObject address = st.table("brand_addresses").get(r.intOr("address_id", 0));
        if (address == null) throw new ApiError(422, 38, "The selected address was not found.");
        JsonObject plan = st.table("plans").get(r.intOr("plan_id", 0));
        if (plan == null || i(plan, "store_id") != i(store, "id")) throw new ApiError(422, 166, "This plan is not offered at this location.");
        JsonObject lead = new JsonObject();
        for (String k : new String[]{"account_type", "address_id", "plan_id", "email", "username", "first_name", "last_name", "business_name", "phone"}) {
            lead.addProperty(k, r.str(k));
        }
        put(lead, "store_id", i(store, "id"), "created_at", st.nowText());
        st.leads.add(lead);
        return true;
    }

    /** The body class is not in the tree: read each field under its snake_case or camelCase name. */
    private static String field(JsonObject j, String... names) {
        for (String n : names) if (j.has(n) && !j.get(n).isJsonNull()) return j.get(n).getAsString();
        return null;
    }

    Object createActiveAccount(Request r, Tokens tokens) {
        JsonObject store = st.row("stores", r.pathInt("store_id"));
        JsonObject j = r.json;
        String email = field(j, "email");
        String password = field(j, "password");
        if (email == null || password == null) throw ApiError.invalid("email", "The email and password are required.");
        if (!password.equals(field(j, "confirm_password", "confirmPassword"))) throw ApiError.invalid("confirm_password", "The passwords do not match.");
        String username = field(j, "username");
        if (st.userByLogin(email) != null || (username != null && st.userByLogin(username) != null)) throw new ApiError(422, 37, "The email has already been taken.");
        if (st.recaptchaRequired && field(j, "recaptcha_token", "recaptchaToken") == null) throw new ApiError(400, 314, "Invalid reCAPTCHA token.");
        String addressId = field(j, "address_id", "id", "brand_address_id");
        JsonObject address = addressId == null ? null : st.table("brand_addresses").get((int) Double.parseDouble(addressId));
        if (address == null || i(address, "store_id") != i(store, "id")) throw new ApiError(422, 38, "The selected address was not found.");
        String planId = field(j, "plan_id", "planId");
        JsonObject plan = planId == null ? null : st.table("plans").get((int) Double.parseDouble(planId));
        if (plan == null || i(plan, "store_id") != i(store, "id")) throw new ApiError(422, 166, "This plan is not offered at this location.");
        Request cardRequest = r;
        for (String[] k : new String[][]{{"card_number", "cardNumber"}, {"expiration_date", "expirationDate"}, {"security_code", "securityCode"}}) {
            String val = field(j, k[0], k[1]);
            if (val == null) throw ApiError.invalid(k[0], "The card details are required.");
            j.addProperty(k[0], val);
        }
        JsonObject card = checkCard(cardRequest);

        JsonObject account = obj("store_id", i(store, "id"), "account_status", 1);
        put(account, "account_type", "1".equals(field(j, "account_type")) ? 1 : 0,
                "business_name", String.valueOf(field(j, "company", "business_name") == null ? "" : field(j, "company", "business_name")),
                "current_plan_id", i(plan, "id"), "_card", card);
        st.insert("accounts", account);
        account.addProperty("account_number", String.format("A-%04d", i(account, "id")));

        String citizen = field(j, "is_us_citizen", "usCitizen");
        JsonObject u = st.newUser(i(account, "id"), i(store, "id"), email, password, "username", username == null ? email : username,
                "first_name", field(j, "first_name", "firstName"), "last_name", field(j, "last_name", "lastName"),
                "phone", field(j, "phone", "phoneNumber"), "is_main_user", 1, "is_admin", 1, "user_type", 1,
                "is_us_citizen", "1".equals(citizen) || "1.0".equals(citizen) || "true".equals(citizen) ? 1 : 0);
        int ucn = i(u, "user_code_num");

        JsonObject ad = Json.pub(address);
        ad.remove("id");
        put(ad, "account_id", i(account, "id"), "fname", Views.fullName(u));
        st.insert("account_addresses", ad);
        JsonObject sub = obj("account_id", i(account, "id"), "plan_id", i(plan, "id"));
        for (String k : new String[]{"created_at", "subscription_date", "last_renewal_date"}) sub.addProperty(k, st.nowText());
        put(sub, "deactivation_date", null, "proposed", false);
        st.insert("subscriptions", sub);

        return obj("success", true, "token", AuthRoutes.token(st, tokens, ucn, null, false, st.tokenTtlSeconds));
    }

    Object states(Request r) {
        JsonElement list = st.ref("states").getAsJsonObject().get(r.pathParams.get("country_code").toUpperCase());
        return list == null ? new JsonArray() : list;
    }

    Object timeZones(Request r) {
        return st.ref("time_zones");
    }

    // ======================================================================= billing and consent forms

    /** One statement per month since the current subscription started, priced from its plan. */
    private List<JsonObject> statementsOf(int accountId) {
        JsonObject sub = v.currentSubscription(accountId);
        List<JsonObject> out = new ArrayList<>();
        if (!sub.has("plan_id")) return out;
        JsonObject plan = st.row("plans", i(sub, "plan_id"));
        YearMonth from = YearMonth.from(LocalDate.parse(str(sub, "subscription_date").substring(0, 10)));
        YearMonth now = YearMonth.from(LocalDate.ofEpochDay(st.now() / 86400));
        int n = 0;
        for (YearMonth m = now; !m.isBefore(from) && n < 12; m = m.minusMonths(1), n++) {
            out.add(obj("id", accountId * 1000 + m.getYear() % 100 * 12 + m.getMonthValue(), "account_id", accountId,
                    "created_at", m.atDay(1) + " 00:00:00", "period", m.toString(), "amount", String.format("%.2f", monthly(plan)),
                    "plan_name", str(plan, "name")));
        }
        return out;
    }

    Object statements(Request r) {
        int account = r.intOr("account_id", i(r.user, "account_id"));
        if (account != i(r.user, "account_id")) throw ApiError.forbidden();
        return Json.page(new ArrayList<>(statementsOf(account)), r, 15);
    }

    private JsonObject statement(Request r) {
        String id = r.pathParams.get("summary_id");
        for (JsonObject s : statementsOf(i(r.user, "account_id"))) if (String.valueOf(i(s, "id")).equals(id)) return s;
        throw ApiError.notFound("statement");
    }

    Object statementSummaries(Request r) {
        JsonObject s = statement(r);
        JsonObject row = obj("id", i(s, "id"), "account_billing_statement_id", i(s, "id"),
                "title", "Subscription " + str(s, "plan_name"), "amount", str(s, "amount"));
        JsonArray out = new JsonArray();
        out.add(row);
        return out;
    }

    Object statementDetails(Request r) {
        JsonObject s = statement(r);
        JsonObject d = obj("id", i(s, "id"), "account_billing_statement_summary_id", i(s, "id"),
                "created_at", str(s, "created_at"), "updated_at", str(s, "created_at"), "extra_data", new JsonObject());
        JsonArray out = new JsonArray();
        out.add(d);
        JsonObject body = obj("status", 1, "data", out);
        return Reply.json(200, body);
    }

    Object notarize(Request r) {
        if (r.jsonArray("users").size() == 0) throw ApiError.invalid("users", "Add at least one person to the form.");
        JsonObject form = r.json.deepCopy();
        put(form, "account_id", i(r.user, "account_id"), "created_at", st.nowText());
        st.consentForms.add(form);
        r.user.addProperty("consent_form_status", 2);
        st.sendMail(str(r.user, "email"), "Your USPS Form 1583 notarization", "Follow the link to notarize your form online.", null);
        JsonArray msgs = new JsonArray();
        msgs.add("The form was sent to " + str(r.user, "email") + " for online notarization.");
        return msgs;
    }

    Object consentDownload(Request r) {
        if (r.jsonArray("users").size() == 0) throw ApiError.invalid("users", "Add at least one person to the form.");
        List<String> lines = new ArrayList<>(List.of("PS Form 1583 - Application for Delivery of Mail Through Agent",
                "Applicant: " + Views.fullName(r.user), "Mailbox: " + str(r.user, "custom_mailbox_number")));
        for (JsonElement u : r.jsonArray("users")) lines.add("Recipient id: " + str(u.getAsJsonObject(), "id"));
        return Reply.bytes("application/pdf", Media.pdf(lines.toArray(new String[0])))
                .header("Content-Disposition", "attachment; filename=\"PS_Form_1583_" + me(r) + ".pdf\"");
    }

    // ======================================================================= push notifications

    private void selfUser(Request r) {
        if (r.pathInt("user_id") != me(r)) throw ApiError.forbidden();
    }

    Object notifications(Request r) {
        selfUser(r);
        String from = r.str("from_date"), to = r.str("to_date");
        List<JsonObject> rows = st.rows("notifications", n -> i(n, "user_id") == me(r)
                && (from == null || str(n, "created_at").compareTo(from) >= 0)
                && (to == null || str(n, "created_at").substring(0, 10).compareTo(to) <= 0));
        Comparator<JsonObject> c = Comparator.comparing((JsonObject n) -> str(n, "created_at")).thenComparingInt(n -> i(n, "id"));
        rows.sort("asc".equalsIgnoreCase(r.str("sort_order")) ? c : c.reversed());
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject n : rows) out.add(v.notification(n));
        return Json.page(out, r, Json.perPage(r, 15));
    }

    Object unseen(Request r) {
        selfUser(r);
        return new com.google.gson.JsonPrimitive(st.rows("notifications", n -> i(n, "user_id") == me(r) && i(n, "is_seen") == 0).size());
    }

    Object resetUnseen(Request r) {
        selfUser(r);
        for (JsonObject n : st.rows("notifications", n -> i(n, "user_id") == me(r))) n.addProperty("is_seen", 1);
        return new com.google.gson.JsonPrimitive(0);
    }

    Object markNotifications(Request r, int read) {
        JsonArray out = new JsonArray();
        for (int id : r.ints("ids")) {
            JsonObject n = st.table("notifications").get(id);
            if (n == null || i(n, "user_id") != me(r)) continue;
            put(n, "is_read", read, "is_seen", 1);
            out.add(v.notification(n));
        }
        return out;
    }

    // ======================================================================= mail rules (filters)

    private List<JsonObject> myRules(Request r) {
        List<JsonObject> rules = st.rows("filters", f -> i(f, "user_id") == me(r));
        rules.sort(Comparator.comparingInt(f -> i(f, "filter_priority")));
        if (rules.stream().noneMatch(f -> bool(f, "_auto_scan"))) {
            // Every user has the auto-scan rule (created by no one, off until turned on), first in
            // priority: the user's own rules come after it, from priority 2.
            rules.add(0, st.insert("filters", obj("user_id", me(r), "_auto_scan", true, "alias", "Auto scan", "sender_name", "",
                    "item_types", Json.ints(List.of(1, 2, 3, 4)), "status", false, "actions", obj("scan", obj("enable", true)))));
            for (int n = 0; n < rules.size(); n++) rules.get(n).addProperty("filter_priority", n + 1);
        }
        return rules;
    }

    Object filters(Request r) {
        selfUser(r);
        boolean autoScan = r.intOr("is_auto_scan", 0) == 1;
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject f : myRules(r)) {
            if (autoScan && !Views.enabled(f.getAsJsonObject("actions"), "scan")) continue;
            out.add(v.filter(f));
        }
        return Json.page(out, r, Json.perPage(r, 50));
    }

    Object saveFilter(Request r, boolean edit) {
        selfUser(r);
        JsonObject f = edit ? st.row("filters", r.pathInt("rule_id")) : new JsonObject();
        if (edit && i(f, "user_id") != me(r)) throw ApiError.forbidden();
        if (edit && !r.json.has("actions") && !r.json.has("alias")) {
            if (r.has("status")) f.addProperty("status", r.intOr("status", 0) == 1);
            if (r.has("filter_priority")) reorder(r, f, r.intOr("filter_priority", 1));
            return true;
        }
        JsonObject j = r.json;
        if (field(j, "alias") == null || field(j, "alias").isBlank()) throw ApiError.invalid("alias", "The filter name is required.");
        if (field(j, "sender_name") == null || field(j, "sender_name").isBlank()) throw ApiError.invalid("sender_name", "The sender name is required.");
        if (!j.has("item_types") || j.getAsJsonArray("item_types").size() == 0) throw ApiError.invalid("item_types", "Choose at least one mail type.");
        JsonObject actions = j.has("actions") && j.get("actions").isJsonObject() ? j.getAsJsonObject("actions") : new JsonObject();
        if (Views.enabled(actions, "move")) {
            JsonObject folder = st.table("folders").get(i(actions.getAsJsonObject("move"), "to_folder_id"));
            if (folder == null || i(folder, "user_id") != me(r)) throw ApiError.invalid("actions.move.to_folder_id", "Unknown folder.");
        }
        if (Views.enabled(actions, "transfer")) {
            JsonObject to = st.table("users").get(i(actions.getAsJsonObject("transfer"), "to_user_id"));
            if (to == null || i(to, "account_id") != i(r.user, "account_id")) throw ApiError.invalid("actions.transfer.to_user_id", "Unknown user.");
        }
        put(f, "user_id", me(r), "alias", field(j, "alias"), "sender_name", field(j, "sender_name"),
                "item_types", j.get("item_types"), "status", !j.has("status") || bool(j, "status"),
                "apply_for_existing", i(j, "apply_for_existing"), "actions", actions);
        if (!edit) {
            f.addProperty("filter_priority", myRules(r).size() + 1);
            st.insert("filters", f);
        }
        if (i(j, "apply_for_existing") == 1) {
            for (JsonObject it : st.rows("items", it -> i(it, "owner") == me(r))) st.applyFilter(f, it);
        }
        return true;
    }

    private void reorder(Request r, JsonObject moved, int priority) {
        List<JsonObject> rules = myRules(r);
        rules.remove(moved);
        rules.add(Math.max(1, Math.min(rules.size(), priority - 1)), moved);
        for (int i = 0; i < rules.size(); i++) rules.get(i).addProperty("filter_priority", i + 1);
    }

    Object deleteFilters(Request r) {
        selfUser(r);
        List<Integer> done = new ArrayList<>();
        for (int id : r.ints("ids")) {
            JsonObject f = st.table("filters").get(id);
            if (f != null && i(f, "user_id") == me(r)) {
                st.table("filters").remove(id);
                done.add(id);
            }
        }
        List<JsonObject> rules = myRules(r);
        for (int i = 0; i < rules.size(); i++) rules.get(i).addProperty("filter_priority", i + 1);
        return Json.ints(done);
    }

    // ======================================================================= recipients (user aliases)

    private JsonObject accountUser(Request r, int userCodeNum) {
        JsonObject u = st.user(userCodeNum);
        if (i(u, "account_id") != i(r.user, "account_id")) throw ApiError.forbidden();
        return u;
    }

    Object aliases(Request r) {
        int owner = i(accountUser(r, r.intOr("user_id", me(r))), "user_code_num");
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject a : st.rows("aliases", a -> i(a, "user_id") == owner && i(a, "is_deleted") == 0)) out.add(v.alias(a));
        return Json.page(out, r, Json.perPage(r, 20));
    }

    Object saveAlias(Request r, boolean edit) {
        JsonObject a;
        if (edit) {
            a = st.row("aliases", r.pathInt("alias_id"));
            accountUser(r, i(a, "user_id"));
        } else {
            a = new JsonObject();
            put(a, "user_id", i(accountUser(r, r.intOr("user_id", me(r))), "user_code_num"),
                    "alias_type", r.intOr("alias_type", 0), "is_deleted", 0, "consent_form_status", 0,
                    "user_relation_type_id", r.intOr("alias_type", 0) == 1 ? 3 : 2);
        }
        String first = r.required("first_name");
        String last = r.str("last_name", "");
        for (JsonObject other : st.rows("aliases", x -> i(x, "user_id") == i(a, "user_id") && i(x, "is_deleted") == 0 && x != a)) {
            if (first.equalsIgnoreCase(str(other, "first_name")) && last.equalsIgnoreCase(str(other, "last_name"))) {
                throw new ApiError(422, 104, "This recipient already exists.");
            }
        }
        put(a, "title", r.intOr("alias_title", 0), "first_name", first, "middle_name", r.str("middle_name", ""), "last_name", last);
        if (!edit) st.insert("aliases", a);
        return true;
    }

    Object deleteAlias(Request r) {
        JsonObject a = st.row("aliases", r.pathInt("alias_id"));
        accountUser(r, i(a, "user_id"));
        put(a, "is_deleted", 1, "deactivation_date", st.nowText(), "deactivated_by", me(r));
        return true;
    }
}
