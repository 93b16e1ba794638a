// Stand-in for Firebase Authentication (not served here), written from the app's calls: the type the
// app checks for failures of the web (browser) verification step.
package com.google.firebase.auth;

public class FirebaseAuthWebException extends FirebaseAuthException {
  public FirebaseAuthWebException(String errorCode, String message) {
    super(errorCode, message);
  }
}
