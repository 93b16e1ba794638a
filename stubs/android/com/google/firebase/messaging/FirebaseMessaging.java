// Stand-in for Firebase Cloud Messaging (firebase-messaging is served, but FirebaseMessaging needs
// a FirebaseApp initialised from google-services configuration and fetches its token from Google's
// servers), written from the app's calls: getToken(). The token is this process's registration
// token, issued on first request, as FCM would issue one per app install.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;

public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
  private static final String TOKEN_CHARS =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";

  private String token;

  private FirebaseMessaging() {}

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  public synchronized Task<String> getToken() {
    if (token == null) {
      SecureRandom random = new SecureRandom();
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < 22; i++) sb.append(TOKEN_CHARS.charAt(random.nextInt(TOKEN_CHARS.length())));
      sb.append(":APA91b");
      for (int i = 0; i < 134; i++) sb.append(TOKEN_CHARS.charAt(random.nextInt(TOKEN_CHARS.length())));
      token = sb.toString();
    }
    return Tasks.forResult(token);
  }
}
