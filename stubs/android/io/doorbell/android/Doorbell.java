// Stand-in for the Doorbell.io feedback SDK (see callbacks/OnFeedbackSentCallback.java), written
// from the app's calls: the feedback dialog (a message, the sender's e-mail and a "powered by"
// line). Send passes a non-empty message to DoorbellApi.sendFeedback and then tells the
// OnFeedbackSentCallback.
package io.doorbell.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.doorbell.android.callbacks.OnFeedbackSentCallback;
import org.json.JSONObject;

public class Doorbell extends AlertDialog.Builder {
  private final DoorbellApi api;
  private final EditText messageField;
  private final EditText emailField;
  private final TextView poweredByField;
  private OnFeedbackSentCallback onFeedbackSentCallback;

  public Doorbell(Activity activity, long appId, String apiKey) {
    super(activity);
    api = new DoorbellApi(activity);
    api.setAppId(appId);
    api.setApiKey(apiKey);

    int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
    LinearLayout layout = new LinearLayout(activity);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setPadding(pad, pad, pad, 0);
    messageField = new EditText(activity);
    messageField.setHint("What's on your mind?");
    messageField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    emailField = new EditText(activity);
    emailField.setHint("Your email address");
    emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    poweredByField = new TextView(activity);
    poweredByField.setText("Powered by Doorbell.io");
    layout.addView(messageField);
    layout.addView(emailField);
    layout.addView(poweredByField);

    setTitle("Feedback");
    setView(layout);
    setPositiveButton("Send", null);
    setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
  }

  public TextView getPoweredByField() {
    return poweredByField;
  }

  public Doorbell setEmail(String email) {
    emailField.setText(email);
    return this;
  }

  public Doorbell setOnFeedbackSentCallback(OnFeedbackSentCallback callback) {
    onFeedbackSentCallback = callback;
    return this;
  }

  @Override
  public AlertDialog show() {
    AlertDialog dialog = super.show();
    Button send = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
    // Set after show() so that an empty message keeps the dialog open.
    send.setOnClickListener(v -> {
      String message = messageField.getText().toString().trim();
      if (message.isEmpty()) {
        messageField.setError("Your message is required");
        return;
      }
      api.sendFeedback(message, emailField.getText().toString().trim(), new JSONObject(), "");
      dialog.dismiss();
      if (onFeedbackSentCallback != null) onFeedbackSentCallback.handle(message);
    });
    return dialog;
  }
}
