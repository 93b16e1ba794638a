// Stand-in for the Facebook SDK (see FacebookException.java), written from the app's calls: the
// login screen LoginManager opens for a result. Facebook is not rebuilt: the person types the
// e-mail of their Facebook account and continues (or cancels). The access token handed back is a
// JWT whose claims (iss, sub, email) name that account, like the SDK's OpenID token, so that a
// backend can tell who logged in; it is unsigned, as no key is held here.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Patterns;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookActivity extends Activity {
  public static final String EXTRA_PERMISSIONS = "com.facebook.permissions";
  public static final String EXTRA_ACCESS_TOKEN = "com.facebook.access_token";
  public static final String EXTRA_USER_ID = "com.facebook.user_id";
  public static final String EXTRA_ERROR = "com.facebook.error";

  private EditText email;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    int pad = (int) (16 * getResources().getDisplayMetrics().density);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setPadding(pad, pad, pad, pad);
    TextView title = new TextView(this);
    title.setText("Log in with Facebook");
    title.setTextSize(20);
    email = new EditText(this);
    email.setHint("Email");
    email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    Button continueButton = new Button(this);
    continueButton.setText("Continue");
    continueButton.setOnClickListener(v -> logIn());
    Button cancel = new Button(this);
    cancel.setText("Cancel");
    cancel.setOnClickListener(v -> finish());
    root.addView(title);
    root.addView(email);
    root.addView(continueButton);
    root.addView(cancel);
    setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    setResult(RESULT_CANCELED);
  }

  private void logIn() {
    String address = email.getText().toString().trim();
    if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
      email.setError("Enter the email of your Facebook account");
      return;
    }
    String userId = Long.toString(address.toLowerCase().hashCode() & 0xffffffffL);
    ArrayList<String> permissions = getIntent().getStringArrayListExtra(EXTRA_PERMISSIONS);
    Intent data = new Intent()
        .putExtra(EXTRA_ACCESS_TOKEN, token(userId, address))
        .putExtra(EXTRA_USER_ID, userId)
        .putStringArrayListExtra(EXTRA_PERMISSIONS, permissions == null ? new ArrayList<>() : permissions);
    setResult(RESULT_OK, data);
    finish();
  }

  private static String token(String userId, String email) {
    long now = System.currentTimeMillis() / 1000;
    try {
      JSONObject claims = new JSONObject()
          .put("iss", "https://www.facebook.com")
          .put("sub", userId)
          .put("email", email)
          .put("iat", now)
          .put("exp", now + 3600);
      return part("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + part(claims.toString()) + ".";
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  private static String part(String json) {
    return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
        Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
  }
}
