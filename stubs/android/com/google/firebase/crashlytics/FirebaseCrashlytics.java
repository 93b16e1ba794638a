// Stand-in for Firebase Crashlytics (served as com.google.firebase:firebase-crashlytics, but its
// getInstance() needs a FirebaseApp initialised from google-services configuration and a merged
// manifest, and reports go to Google's servers), written from the app's calls: setUserId, kept in
// memory.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private volatile String userId;

  private FirebaseCrashlytics() {}

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void setUserId(String identifier) {
    userId = identifier;
  }

  /** The user id crash reports would carry. */
  public String getUserId() {
    return userId;
  }
}
