// Stand-in for Firebase Authentication (not served here), written from the app's calls: raised when
// phone verification is started without an activity to show the reCAPTCHA check in.
package com.google.firebase.auth;

public class FirebaseAuthMissingActivityForRecaptchaException extends FirebaseAuthException {
  public FirebaseAuthMissingActivityForRecaptchaException() {
    super("ERROR_MISSING_ACTIVITY",
        "App verification requires an activity: set one with PhoneAuthOptions.Builder.setActivity.");
  }
}
