// Stand-in for the Doorbell.io feedback SDK (io.doorbell:android-sdk 0.2.6 is served but lacks the
// calls the app makes, setTags and the powered-by field, and posts to doorbell.io), written from
// the app's calls: told when feedback was sent.
package io.doorbell.android.callbacks;

public interface OnFeedbackSentCallback {
  void handle(String message);
}
