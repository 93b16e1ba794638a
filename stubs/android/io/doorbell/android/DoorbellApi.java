// Stand-in for the Doorbell.io feedback SDK (see callbacks/OnFeedbackSentCallback.java), written
// from the app's calls: sends feedback for an app id and key, with tags. What is sent is kept in
// memory, oldest first, instead of being posted to doorbell.io.
package io.doorbell.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class DoorbellApi {
  private static final List<JSONObject> SENT = new ArrayList<>();

  private long appId;
  private String apiKey;
  private List<String> tags = new ArrayList<>();

  public DoorbellApi(Context context) {}

  public void setAppId(long appId) {
    this.appId = appId;
  }

  public void setApiKey(String apiKey) {
    this.apiKey = apiKey;
  }

  public void setTags(List<String> tags) {
    this.tags = new ArrayList<>(tags);
  }

  /** Sends one piece of feedback (the fields of Doorbell's submit call). */
  public void sendFeedback(String message, String email, JSONObject properties, String name) {
    try {
      JSONObject feedback = new JSONObject()
          .put("app_id", appId)
          .put("key", apiKey)
          .put("message", message)
          .put("email", email)
          .put("name", name)
          .put("properties", properties == null ? new JSONObject() : properties)
          .put("tags", new org.json.JSONArray(tags));
      synchronized (SENT) {
        SENT.add(feedback);
      }
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  /** The feedback sent so far. */
  public static List<JSONObject> sentFeedback() {
    synchronized (SENT) {
      return new ArrayList<>(SENT);
    }
  }
}
