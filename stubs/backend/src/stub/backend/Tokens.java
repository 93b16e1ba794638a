// Stand-in replacement of the app's backend, written from the app's callers: JWT-shaped tokens and TOTP codes.
package stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

/**
 * HS256 tokens (header.payload.signature, base64url) with the claims the app's TokenModel knows,
 * and RFC 6238 one-time codes (HMAC-SHA1, 30 s steps, 6 digits) for the authenticator-app 2FA.
 */
public class Tokens {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String B32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    private final byte[] secret;

    public Tokens(String secret) {
        this.secret = secret.getBytes(StandardCharsets.UTF_8);
    }

    /** Why a token was refused: INVALID answers code 12, EXPIRED code 11. */
    public enum Check { OK, EXPIRED, INVALID }

    public String issue(JsonObject claims) {
        JsonObject header = new JsonObject();
        header.addProperty("typ", "JWT");
        header.addProperty("alg", "HS256");
        String signingInput = b64(header.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64(claims.toString().getBytes(StandardCharsets.UTF_8));
        return signingInput + "." + b64(hmac("HmacSHA256", secret, signingInput.getBytes(StandardCharsets.UTF_8)));
    }

    /** The claims of a well-signed token, whatever its expiry; null when malformed or forged. */
    public JsonObject verify(String token) {
        if (token == null) return null;
        String[] parts = token.trim().split("\\.");
        if (parts.length != 3) return null;
        try {
            byte[] expected = hmac("HmacSHA256", secret, (parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) return null;
            String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
            return JsonParser.parseString(payload).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Claims of an unsigned ("alg":"none", empty signature) token from an issuer starting with issuerPrefix; else null. */
    public static JsonObject unsignedClaims(String token, String issuerPrefix) {
        if (token == null || !token.endsWith(".") || token.split("\\.").length != 2) return null;
        try {
            String[] parts = token.split("\\.");
            JsonObject header = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[0]), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            boolean ok = "none".equals(header.get("alg").getAsString()) && claims.has("iss") && claims.get("iss").getAsString().startsWith(issuerPrefix);
            return ok ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static Check checkTime(JsonObject claims, long now) {
        if (claims == null) return Check.INVALID;
        if (claims.has("nbf") && claims.get("nbf").getAsLong() > now + 60) return Check.INVALID;
        // A token without an exp claim is refused here as INVALID, although exp is an optional
        // claim in a JWT.
        if (!claims.has("exp")) return Check.INVALID;
        return claims.get("exp").getAsLong() <= now ? Check.EXPIRED : Check.OK;
    }

    /** The 6-digit code of the 30-second step that holds epochSeconds. */
    public static String totp(String base32Secret, long epochSeconds) {
        byte[] key = base32Decode(base32Secret);
        byte[] counter = ByteBuffer.allocate(8).putLong(Math.floorDiv(epochSeconds, 30L)).array();
        byte[] h = hmac("HmacSHA1", key, counter);
        int offset = h[h.length - 1] & 0x0f;
        int bin = ((h[offset] & 0x7f) << 24) | ((h[offset + 1] & 0xff) << 16)
                | ((h[offset + 2] & 0xff) << 8) | (h[offset + 3] & 0xff);
        return String.format("%06d", bin % 1_000_000);
    }

    /** Accepts the code of the current step and of one step either side (clock drift). */
    public static boolean totpMatches(String base32Secret, String code, long now) {
        if (base32Secret == null || code == null) return false;
        for (int drift = -1; drift <= 1; drift++) {
            if (totp(base32Secret, now + drift * 30L).equals(code.trim())) return true;
        }
        return false;
    }

    public static String newBase32Secret() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) sb.append(B32.charAt(RANDOM.nextInt(32)));
        return sb.toString();
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static byte[] base32Decode(String s) {
        String clean = s.replace("=", "").replace(" ", "").toUpperCase();
        ByteBuffer out = ByteBuffer.allocate(clean.length() * 5 / 8);
        int buffer = 0, bits = 0;
        for (char c : clean.toCharArray()) {
            int v = B32.indexOf(c);
            if (v < 0) throw new IllegalArgumentException("not base32: " + c);
            buffer = (buffer << 5) | v;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        return java.util.Arrays.copyOf(out.array(), out.position());
    }

    static byte[] hmac(String algorithm, byte[] key, byte[] data) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(key, algorithm));
            return mac.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String sha256Hex(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }
}
