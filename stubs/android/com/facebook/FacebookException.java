// Stand-in for the Facebook SDK (facebook-core/-login 17.0.0 are served, but the SDK needs an app id
// and client token in the manifest and, when it initialises, fetches its settings from Facebook's
// servers), written from the app's calls: the error a login hands to FacebookCallback.onError.
package com.facebook;

public class FacebookException extends RuntimeException {
  public FacebookException(String message) {
    super(message);
  }
}
