// Stand-in for Firebase Authentication (not served here), written from the app's calls: a signed-in
// user, with its uid, its phone number (phone sign-in) and its ID token, which the app reads through
// zze() and sends to the backend as token_id.
package com.google.firebase.auth;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseUser {
  private final String uid;
  private final String phoneNumber;
  private final String idToken;

  FirebaseUser(String uid, String phoneNumber) {
    this.uid = uid;
    this.phoneNumber = phoneNumber;
    this.idToken = idToken(uid, phoneNumber);
  }

  public String getUid() {
    return uid;
  }

  public String getPhoneNumber() {
    return phoneNumber;
  }

  /** The user's ID token (a JWT). */
  public String zze() {
    return idToken;
  }

  /** A JWT with the claims of a Firebase ID token; unsigned, as no key is held here. */
  private static String idToken(String uid, String phoneNumber) {
    long now = System.currentTimeMillis() / 1000;
    try {
      JSONObject firebase = new JSONObject()
          .put("sign_in_provider", phoneNumber == null ? "anonymous" : "phone");
      JSONObject claims = new JSONObject()
          .put("iss", "https://securetoken.google.com/stand-in")
          .put("sub", uid)
          .put("user_id", uid)
          .put("iat", now)
          .put("exp", now + 3600)
          .put("firebase", firebase);
      if (phoneNumber != null) claims.put("phone_number", phoneNumber);
      return part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + ".";
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String part(String json) {
    return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
        Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }
}
