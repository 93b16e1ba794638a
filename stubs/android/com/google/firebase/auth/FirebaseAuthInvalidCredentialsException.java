// Stand-in for Firebase Authentication (not served here), written from the app's calls: raised for
// a malformed phone number or a wrong SMS code.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
  public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
    super(errorCode, message);
  }
}
