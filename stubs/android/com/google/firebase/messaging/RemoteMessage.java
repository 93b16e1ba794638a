// Stand-in for Firebase Cloud Messaging (see FirebaseMessaging.java), written from the app's calls:
// a push message as delivered to FirebaseMessagingService, read from the intent extras FCM uses
// (gcm.notification.* / gcm.n.* for the notification, every other non-reserved key as data).
package com.google.firebase.messaging;

import android.os.Bundle;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
  private final Bundle bundle;
  private Map<String, String> data;

  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle;
  }

  public Map<String, String> getData() {
    if (data == null) {
      Map<String, String> map = new HashMap<>();
      for (String key : bundle.keySet()) {
        if (key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
            || key.equals("message_type") || key.equals("collapse_key")) {
          continue;
        }
        String value = bundle.getString(key);
        if (value != null) map.put(key, value);
      }
      data = Collections.unmodifiableMap(map);
    }
    return data;
  }

  public Notification getNotification() {
    String title = get("title");
    String body = get("body");
    return title == null && body == null ? null : new Notification(title, body);
  }

  private String get(String field) {
    String v = bundle.getString("gcm.n." + field);
    return v != null ? v : bundle.getString("gcm.notification." + field);
  }

  public static class Notification {
    private final String title;
    private final String body;

    Notification(String title, String body) {
      this.title = title;
      this.body = body;
    }

    public String getTitle() {
      return title;
    }

    public String getBody() {
      return body;
    }
  }
}
