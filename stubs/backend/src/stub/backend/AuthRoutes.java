// Stand-in replacement of the app's backend, written from the app's callers: sign-in, tokens, 2FA, users, devices.
package stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stub.backend.Json.bool;
import static stub.backend.Json.i;
import static stub.backend.Json.obj;
import static stub.backend.Json.put;
import static stub.backend.Json.str;

/** users/actions/*, users/{id}, accounts/{id}/users, 2FA and devices. */
public class AuthRoutes {
    private static final long COOKIE_TTL = 30L * 24 * 3600;
    private final State st;
    private final Tokens tokens;
    private final Views v;

    AuthRoutes(State st, Tokens tokens, Views v) {
        this.st = st;
        this.tokens = tokens;
        this.v = v;
    }

    /** Issues a token: sub = user_code_num, original_sub when an admin acts as another user. */
    static String token(State st, Tokens tokens, int userCodeNum, Integer originalSub, boolean tfaPending, long ttl) {
        long now = st.now();
        JsonObject c = obj("iss", "stub-backend/users/actions/auth", "iat", now, "nbf", now, "exp", now + ttl, "jti", Tokens.randomHex(8),
                "sub", userCodeNum, "prv", "users", "provider", "users", "fingerprint", Tokens.randomHex(4));
        if (originalSub != null && originalSub != userCodeNum) {
            put(c, "original_sub", originalSub, "original_provider", "users");
        }
        if (tfaPending) c.addProperty("tfa_pending", true);
        return tokens.issue(c);
    }

    private String token(int userCodeNum, Integer originalSub, boolean tfaPending) {
        return token(st, tokens, userCodeNum, originalSub, tfaPending, st.tokenTtlSeconds);
    }

    private static Integer originalSub(JsonObject claims) {
        return claims != null && claims.has("original_sub") ? claims.get("original_sub").getAsInt() : null;
    }

    /** UserResponse: the key the app reads is not in the tree, so the user goes under "data" and "user". */
    Reply userResponse(JsonObject u) {
        JsonObject body = new JsonObject();
        body.addProperty("status", 1);
        JsonObject view = v.user(u);
        put(body, "data", view, "user", view);
        return Reply.json(200, body);
    }

    private JsonObject target(Request r, boolean adminMayAct) {
        JsonObject t = st.user(r.pathInt("user_id"));
        if (t == r.user) return t;
        boolean sameAccount = i(t, "account_id") == i(r.user, "account_id");
        if (adminMayAct && sameAccount && i(r.user, "is_admin") == 1) return t;
        throw ApiError.forbidden();
    }

    // ======================================================================= sign-in

    Object login(Request r) {
        JsonObject u = st.userByLogin(r.str("username"));
        checkRecaptcha(r, u);
        if (u == null || bool(u, "_deleted") || !st.checkPassword(u, r.str("password"))) {
            throw new ApiError(401, 4, "The username or password you entered is incorrect.");
        }
        String storeId = r.str("store_id");
        if (storeId != null && !storeId.isBlank()) {
            JsonObject store = st.row("stores", i(u, "store_id"));
            if (!storeId.equals(String.valueOf(i(store, "id"))) && !storeId.equals(String.valueOf(i(store, "brand_instore_id")))) {
                throw new ApiError(401, 4, "The username or password you entered is incorrect.");
            }
        }
        return loginResult(r, u);
    }

    private void checkRecaptcha(Request r, JsonObject u) {
        if (!st.recaptchaRequired) return;
        String t = r.str("recaptcha_token");
        if (t != null && !t.isBlank() && !t.equals("invalid")) return;
        int brand = u == null ? 6 : i(st.row("stores", i(u, "store_id")), "brand_instore_id");
        JsonObject b = st.table("brands").get(brand);
        if (b != null) for (JsonElement s : b.getAsJsonArray("extra_settings")) {
            JsonObject so = s.getAsJsonObject();
            if (i(so, "app_settings_id") == 90 && "1".equals(str(so, "setting_value")) && t == null) return;
        }
        throw new ApiError(400, 314, "Invalid reCAPTCHA token.");
    }

    Object socialLogin(Request r, String provider, String tokenField) {
        String social = r.required(tokenField);
        JsonObject u = null;
        // The Facebook stand-in hands the app an unsigned ID token naming the account's e-mail; the
        // Google token endpoint stand-in remembers the e-mail of each access token it issued.
        JsonObject claims = provider.equals("facebook") ? Tokens.unsignedClaims(social, "https://www.facebook.com")
                : provider.equals("google") ? st.googleAccessTokens.get(social) : null;
        boolean live = claims != null && claims.has("exp") && claims.get("exp").getAsLong() > System.currentTimeMillis() / 1000;
        for (JsonElement e : st.ref("social_logins").getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            boolean linked = social.equals(str(s, "token")) || live && str(s, "email").equalsIgnoreCase(str(claims, "email"));
            if (provider.equals(str(s, "provider")) && linked) u = st.userByLogin(str(s, "email"));
        }
        if (u == null || bool(u, "_deleted")) throw new ApiError(401, 5, "No account is linked to this " + provider + " login.");
        return loginResult(r, u);
    }

    private Object loginResult(Request r, JsonObject u) {
        if (bool(st.row("accounts", i(u, "account_id")), "_closed")) throw new ApiError(401, 3, "This account is not active.");
        String types = str(u, "enabled_2fa_types");
        boolean needs2fa = types != null && types.contains("1");
        boolean verified = !needs2fa || cookieValid(u, r.str("remember_2fa_cookie"));
        return obj("token", token(i(u, "user_code_num"), null, !verified), "user", v.user(u), "is_verified", verified);
    }

    private boolean cookieValid(JsonObject u, String param) {
        if (param == null || param.isBlank()) return false;
        String cookie = param;
        if (param.trim().startsWith("{")) {
            JsonObject map = JsonParser.parseString(param).getAsJsonObject();
            cookie = str(map, String.valueOf(i(u, "user_code_num")));
        }
        JsonObject c = cookie == null ? null : st.rememberCookies.get(cookie);
        return c != null && i(c, "user") == i(u, "user_code_num") && c.get("exp").getAsLong() > st.now();
    }

    Object refresh(Request r) {
        String header = r.header("Authorization");
        String old = header == null ? "" : header.replaceFirst("(?i)^Bearer", "").trim();
        JsonObject claims = tokens.verify(old);
        if (claims == null || st.revokedTokenIds.contains(str(claims, "jti"))) throw new ApiError(401, 12, "Token is invalid");
        if (claims.get("iat").getAsLong() + st.refreshTtlSeconds < st.now()) throw new ApiError(401, 12, "Token can no longer be refreshed");
        JsonObject u = st.table("users").get(claims.get("sub").getAsInt());
        if (u == null || bool(u, "_deleted")) throw new ApiError(401, 12, "Token is invalid");
        String fresh = token(i(u, "user_code_num"), originalSub(claims), bool(claims, "tfa_pending"));
        JsonObject body = obj("status", 1, "data", true);
        return Reply.json(200, body).header("Authorization", "Bearer " + fresh);
    }

    Object logout(Request r) {
        st.revokedTokenIds.add(str(r.claims, "jti"));
        Integer deviceId = r.intOrNull("device_id");
        if (deviceId != null) {
            JsonObject d = st.table("devices").get(deviceId);
            if (d != null && i(d, "user_id") == i(r.user, "user_code_num")) st.table("devices").remove(deviceId);
        }
        return true;
    }

    Object me(Request r) {
        return userResponse(r.user);
    }

    // ======================================================================= passwords

    Object forgotPassword(Request r) {
        JsonObject u = st.userByLogin(r.required("usernameOrEmail"));
        if (u == null || bool(u, "_deleted")) throw new ApiError(404, 5, "We can't find a user with that username or e-mail.");
        mailResetLink(u, "Reset your password");
        return true;
    }

    private void mailResetLink(JsonObject u, String subject) {
        String t = Tokens.randomHex(16);
        st.resetTokens.put(t, i(u, "user_code_num"));
        st.sendMail(str(u, "email"), subject, "Open https://app.service.example/reset-password?resetToken=" + t, t);
    }

    Object resetPassword(Request r) {
        Integer ucn = st.resetTokens.get(r.str("resetToken", ""));
        if (ucn == null) throw new ApiError(400, 31, "This password reset link is invalid or has expired.");
        String pw = r.required("password");
        if (!pw.equals(r.str("password_confirm"))) throw ApiError.invalid("password_confirm", "The passwords do not match.");
        if (pw.length() < 6) throw ApiError.invalid("password", "The password must be at least 6 characters.");
        JsonObject u = st.user(ucn);
        st.setPassword(u, pw);
        u.remove("_must_reset");
        st.resetTokens.remove(r.str("resetToken"));
        return true;
    }

    Object forceResetPassword(Request r) {
        requireAdmin(r);
        List<Integer> done = new ArrayList<>();
        for (int id : r.ints("ids")) {
            JsonObject u = st.table("users").get(id);
            if (u == null || i(u, "account_id") != i(r.user, "account_id")) continue;
            u.addProperty("_must_reset", true);
            mailResetLink(u, "Your administrator asked you to choose a new password");
            done.add(id);
        }
        return Json.ints(done);
    }

    Object activateUser(Request r) {
        if (!"true".equals(r.str("terms_and_conditions")) && !"1".equals(r.str("terms_and_conditions"))) {
            throw ApiError.invalid("terms_and_conditions", "You must accept the terms and conditions.");
        }
        r.user.addProperty("active", 1);
        r.user.addProperty("isTerms_condition_is_agreed", 1);
        return true;
    }

    private void requireAdmin(Request r) {
        if (i(r.user, "is_admin") != 1) throw ApiError.forbidden();
    }

    // ======================================================================= PUT users/{id}

    Object updateUser(Request r) {
        JsonObject u = target(r, true);
        if (r.has("auth_type_id")) return toggleTwoFa(r, u);
        if (r.json.has("email_notification_setting")) {
            JsonObject s = r.json.getAsJsonObject("email_notification_setting");
            StringBuilder flags = new StringBuilder(str(u, "email_notifications") == null ? "0000000" : str(u, "email_notifications"));
            while (flags.length() < 7) flags.append('0');
            String[] keys = {"new_mail", "new_mail_exterior", "open_scan", "open_scan_exterior", "open_scan_pdf", "forward", "billing"};
            for (int i = 0; i < keys.length; i++) if (s.has(keys[i])) flags.setCharAt(i, bool(s, keys[i]) ? '1' : '0');
            u.addProperty("email_notifications", flags.toString());
            return userResponse(u);
        }
        Map<String, String> f = r.fields();
        if (f.containsKey("new_password") || f.containsKey("old_password")) {
            if (u != r.user) throw ApiError.forbidden();
            if (!st.checkPassword(u, f.get("old_password"))) throw new ApiError(400, 51, "The old password is incorrect.");
            String pw = f.getOrDefault("new_password", "");
            if (pw.length() < 6) throw ApiError.invalid("new_password", "The password must be at least 6 characters.");
            if (!pw.equals(f.get("confirm_password"))) throw ApiError.invalid("confirm_password", "The passwords do not match.");
            st.setPassword(u, pw);
        }
        if (f.containsKey("email") && !f.get("email").equalsIgnoreCase(str(u, "email"))) {
            JsonObject other = st.userByLogin(f.get("email"));
            if (other != null && other != u) throw new ApiError(422, 37, "The email has already been taken.");
        }
        for (String k : new String[]{"phone", "alternate_phone", "email", "username", "first_name", "middle_name", "last_name"}) {
            if (f.containsKey(k)) u.addProperty(k, f.get(k));
        }
        if (f.containsKey("timezone_id")) u.addProperty("time_zone_id", r.intOr("timezone_id", 1));
        if (f.containsKey("title") || f.containsKey("title_id")) u.addProperty("title_id", r.intOr(f.containsKey("title") ? "title" : "title_id", 0));
        if (f.containsKey("is_admin") && r.intOr("is_admin", 0) != i(u, "is_admin")) {
            requireAdmin(r);
            u.addProperty("is_admin", r.intOr("is_admin", 0));
        }
        return userResponse(u);
    }

    /** auth_type_id 1 = SMS, 2 = authenticator app; auth_type_value 1 = on, 0 = off; chars of enabled_2fa_types. */
    private Object toggleTwoFa(Request r, JsonObject u) {
        if (u != r.user) throw ApiError.forbidden();
        int type = r.intOr("auth_type_id", 0);
        boolean on = r.intOr("auth_type_value", 0) == 1;
        if (type != 1 && type != 2) throw ApiError.invalid("auth_type_id", "Unknown 2FA type.");
        if (on && type == 2) {
            String pending = str(u, "_pending_totp_secret");
            if (pending == null) throw new ApiError(400, 10, "Generate a QR code first.");
            if (!Tokens.totpMatches(pending, r.str("login_code"), st.now())) throw new ApiError(400, 19, "The code is invalid.");
            u.addProperty("_totp_secret", pending);
            u.remove("_pending_totp_secret");
        }
        if (on && type == 1 && !u.has("_phone_2fa")) throw new ApiError(404, 318, "No 2FA phone number.");
        if (!on && type == 2) u.remove("_totp_secret");
        StringBuilder flags = new StringBuilder(str(u, "enabled_2fa_types") == null ? "00" : str(u, "enabled_2fa_types"));
        while (flags.length() < 2) flags.append('0');
        flags.setCharAt(type - 1, on ? '1' : '0');
        u.addProperty("enabled_2fa_types", flags.toString());
        return userResponse(u);
    }

    Object deactivateUser(Request r) {
        JsonObject u = target(r, true);
        requireAdmin(r);
        if (u == r.user || i(u, "is_main_user") == 1) throw new ApiError(400, 15, "This user cannot be deactivated.");
        put(u, "active", 0, "_deleted", true, "deactivation_date", st.nowText(), "deactivated_by", i(r.user, "user_code_num"),
                "is_restorable", 1);
        return true;
    }

    /** generate-token: an admin acts as another user of the account, or anyone goes back to original_sub. */
    Object switchUser(Request r) {
        JsonObject t = st.user(r.pathInt("user_id"));
        int me = i(r.user, "user_code_num");
        Integer original = originalSub(r.claims);
        int realUser = original == null ? me : original;
        JsonObject real = st.user(realUser);
        boolean back = i(t, "user_code_num") == realUser;
        boolean allowed = back || (i(real, "is_admin") == 1 && i(real, "account_id") == i(t, "account_id")
                && !bool(t, "_deleted") && i(t, "active") == 1);
        if (!allowed) throw ApiError.forbidden();
        String tok = token(i(t, "user_code_num"), back ? null : realUser, false);
        JsonObject body = obj("status", 1, "token", tok);
        JsonObject data = obj("token", tok, "user", v.user(t));
        body.add("data", data);
        return Reply.json(200, body);
    }

    // ======================================================================= account users

    Object listUsers(Request r) {
        int account = r.pathInt("account_id");
        if (account != i(r.user, "account_id")) throw ApiError.forbidden();
        String name = r.str("filter_full_name", "").toLowerCase();
        boolean inactive = r.intOr("with_inactive", 0) == 1;
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject u : st.rows("users", u -> i(u, "account_id") == account)) {
            if (!inactive && (bool(u, "_deleted") || i(u, "active") != 1)) continue;
            if (!name.isEmpty() && !Views.fullName(u).toLowerCase().contains(name)) continue;
            out.add(v.user(u));
        }
        return Json.page(out, r, Json.perPage(r, 15));
    }

    Object addUser(Request r) {
        if (r.pathInt("account_id") != i(r.user, "account_id")) throw ApiError.forbidden();
        requireAdmin(r);
        String email = r.required("email");
        if (st.userByLogin(email) != null) throw new ApiError(422, 37, "The email has already been taken.");
        JsonObject u = st.newUser(i(r.user, "account_id"), i(r.user, "store_id"), email, Tokens.randomHex(12),
                "first_name", r.str("first_name", ""), "middle_name", r.str("middle_name", ""), "last_name", r.str("last_name", ""),
                "phone", r.str("phone", ""), "alternate_phone", r.str("alternate_phone", ""), "custom_mailbox_number", str(r.user, "custom_mailbox_number"),
                "time_zone_id", r.intOr("timezone_id", 1), "title_id", r.intOr("title_id", 0), "user_type", r.intOr("user_type_id", 2),
                "is_admin", r.intOr("is_admin", 0), "active", 0, "isTerms_condition_is_agreed", 0, "email_notifications", "1000000");
        mailResetLink(u, "You were invited to a mailbox account");
        return true;
    }

    // ======================================================================= 2FA

    private JsonObject phoneView(JsonObject u) {
        JsonObject p = u.getAsJsonObject("_phone_2fa");
        return obj("id", i(p, "id"), "user_id", i(u, "user_code_num"), "userId", i(u, "user_code_num"),
                "is_active", i(p, "is_active"), "phone", str(p, "phone"), "last_used", str(p, "last_used"),
                "verification_id", str(p, "verification_id"));
    }

    Object getPhone(Request r) {
        JsonObject u = target(r, false);
        return u.has("_phone_2fa") ? phoneView(u) : null;
    }

    /**
     * POST creates (317 when one exists), PUT replaces (318 when none); the phone's SMS login token is
     * checked. The app creates the number before the SMS check, without a token: it stays inactive
     * until a PUT brings the token.
     */
    Object savePhone(Request r, boolean create) {
        JsonObject u = target(r, false);
        if (create && u.has("_phone_2fa")) throw new ApiError(400, 317, "A 2FA phone number already exists.");
        if (!create && !u.has("_phone_2fa")) throw new ApiError(404, 318, "No 2FA phone number.");
        String phone = r.required("phone");
        boolean verified = !create || !r.str("token_id", "").isEmpty();
        if (verified && !phoneTokenValid(r.str("token_id"), phone)) throw new ApiError(400, 331, "Invalid phone verification token.");
        JsonObject p = obj("id", i(u, "user_code_num"), "phone", phone, "is_active", verified ? 1 : 0, "last_used", r.str("last_used", st.nowText()),
                "verification_id", r.str("verification_id", ""));
        u.add("_phone_2fa", p);
        if (verified && !bool(r.claims, "tfa_pending")) {
            StringBuilder flags = new StringBuilder(str(u, "enabled_2fa_types") == null ? "00" : str(u, "enabled_2fa_types"));
            while (flags.length() < 2) flags.append('0');
            flags.setCharAt(0, '1');
            u.addProperty("enabled_2fa_types", flags.toString());
        }
        return phoneView(u);
    }

    Object generateQr(Request r) {
        String secret = Tokens.newBase32Secret();
        r.user.addProperty("_pending_totp_secret", secret);
        String uri = "otpauth://totp/Mailbox:" + str(r.user, "email") + "?secret=" + secret + "&issuer=Mailbox";
        return obj("qr_image", qrSvg(uri), "qr_key", secret, "otpauth_uri", uri);
    }

    /** An SVG picture for the secret (finder squares + a pattern from the URI's hash; the secret is in qr_key). */
    static String qrSvg(String uri) {
        int n = 29;
        byte[] bits = Tokens.hmac("HmacSHA256", uri.getBytes(), new byte[1]);
        StringBuilder sb = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 " + (n + 2) + " " + (n + 2)
                + "\" width=\"200\" height=\"200\"><rect width=\"100%\" height=\"100%\" fill=\"#fff\"/><title>" + uri.replace("&", "&amp;") + "</title>");
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                boolean finder = (x < 7 && y < 7) || (x >= n - 7 && y < 7) || (x < 7 && y >= n - 7);
                boolean dark;
                if (finder) {
                    int fx = x >= n - 7 ? x - (n - 7) : x, fy = y >= n - 7 ? y - (n - 7) : y;
                    dark = fx == 0 || fy == 0 || fx == 6 || fy == 6 || (fx >= 2 && fx <= 4 && fy >= 2 && fy <= 4);
                } else {
                    int bit = (y * n + x) % (bits.length * 8);
                    dark = ((bits[bit / 8] >> (bit % 8)) & 1) == 1;
                }
                if (dark) sb.append("<rect x=\"").append(x + 1).append("\" y=\"").append(y + 1).append("\" width=\"1\" height=\"1\" fill=\"#000\"/>");
            }
        }
        return sb.append("</svg>").toString();
    }

    /**
     * The SMS code itself is checked by the phone-verification service, which hands the app an ID
     * token; this checks that token: not expired and issued for the user's 2FA phone. Accepted
     * issuers: this server's /phone-auth/verify (HS256) and the app's unsigned phone sign-in
     * stand-in (alg none, iss https://securetoken.google.com/...), whose keys nobody holds here.
     */
    private boolean phoneTokenValid(String idToken, String phone) {
        JsonObject c = tokens.verify(idToken);
        if (c == null) c = Tokens.unsignedClaims(idToken, "https://securetoken.google.com/");
        return c != null && phone != null && phone.equals(str(c, "phone_number")) && c.has("exp")
                && c.get("exp").getAsLong() > System.currentTimeMillis() / 1000;
    }

    Object verify2fa(Request r) {
        JsonObject u = r.user;
        int type = r.intOr("auth_type_id", 0);
        String code = r.str("login_code", "");
        if (type == 2) {
            if (!Tokens.totpMatches(str(u, "_totp_secret"), code, st.now())) throw new ApiError(400, 19, "The authentication code is invalid.");
        } else if (type == 1) {
            if (!u.has("_phone_2fa")) throw new ApiError(404, 318, "No 2FA phone number.");
            if (!phoneTokenValid(r.str("token_id"), str(u.getAsJsonObject("_phone_2fa"), "phone"))) {
                throw new ApiError(400, 331, "Invalid phone verification token.");
            }
            u.getAsJsonObject("_phone_2fa").addProperty("last_used", st.nowText());
        } else {
            throw ApiError.invalid("auth_type_id", "Unknown 2FA type.");
        }
        String cookie = Tokens.randomHex(20);
        JsonObject c = obj("user", i(u, "user_code_num"), "exp", st.now() + COOKIE_TTL);
        st.rememberCookies.put(cookie, c);
        st.revokedTokenIds.add(str(r.claims, "jti"));
        return obj("remember_2fa_cookie", cookie, "token", token(i(u, "user_code_num"), originalSub(r.claims), false));
    }

    // ======================================================================= devices

    private JsonObject deviceView(JsonObject d) {
        return obj("id", i(d, "id"), "device_token", str(d, "device_token"), "device_type", str(d, "device_type"));
    }

    Object createDevice(Request r) {
        String token = r.required("device_token");
        int ucn = i(r.user, "user_code_num");
        for (JsonObject d : st.table("devices").values()) {
            if (token.equals(str(d, "device_token")) && i(d, "user_id") == ucn) throw new ApiError(400, 219, "This device is already registered.");
        }
        JsonObject d = obj("user_id", ucn, "device_token", token, "device_type", r.str("device_type", "2"));
        return deviceView(st.insert("devices", d));
    }

    Object updateDevice(Request r) {
        JsonObject d = st.row("devices", r.pathInt("device_id"));
        if (i(d, "user_id") != i(r.user, "user_code_num")) throw ApiError.forbidden();
        d.addProperty("device_token", r.required("device_token"));
        return deviceView(d);
    }
}
