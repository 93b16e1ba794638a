// Stand-in for Firebase Authentication (not served here), written from the app's calls: anonymous
// sign-in (hands back a new uid) and sign-in with a phone credential (PhoneAuthProvider checks the
// code); results come through the served play-services-tasks Task, on the main thread.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
  private static final FirebaseAuth INSTANCE = new FirebaseAuth();
  private static final String UID_CHARS =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
  private static final SecureRandom RANDOM = new SecureRandom();

  /** One account per phone number, as Firebase keeps them. */
  private final Map<String, String> uidByPhone = new HashMap<>();
  private FirebaseUser currentUser;

  private FirebaseAuth() {}

  public static FirebaseAuth getInstance() {
    return INSTANCE;
  }

  public synchronized FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public synchronized Task<AuthResult> signInAnonymously() {
    if (currentUser == null) currentUser = new FirebaseUser(newUid(), null);
    FirebaseUser user = currentUser;
    return Tasks.forResult(() -> user);
  }

  public synchronized Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
    String phone;
    try {
      phone = PhoneAuthProvider.verify(credential);
    } catch (FirebaseAuthInvalidCredentialsException e) {
      return Tasks.forException(e);
    }
    String uid = uidByPhone.get(phone);
    if (uid == null) {
      uid = newUid();
      uidByPhone.put(phone, uid);
    }
    FirebaseUser user = new FirebaseUser(uid, phone);
    currentUser = user;
    return Tasks.forResult(() -> user);
  }

  private static String newUid() {
    StringBuilder sb = new StringBuilder(28);
    for (int i = 0; i < 28; i++) sb.append(UID_CHARS.charAt(RANDOM.nextInt(UID_CHARS.length())));
    return sb.toString();
  }
}
