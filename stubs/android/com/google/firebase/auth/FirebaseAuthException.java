// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here),
// written from the app's calls: the base of the auth exceptions the app tells apart.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
  private final String errorCode;

  public FirebaseAuthException(String errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  public String getErrorCode() {
    return errorCode;
  }
}
