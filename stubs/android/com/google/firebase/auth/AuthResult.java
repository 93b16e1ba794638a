// Stand-in for Firebase Authentication (not served here), written from the app's calls: the result
// of a sign-in, holding the signed-in user.
package com.google.firebase.auth;

public interface AuthResult {
  FirebaseUser getUser();
}
