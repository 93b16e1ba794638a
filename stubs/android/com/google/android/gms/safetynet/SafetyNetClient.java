// Stand-in for the SafetyNet reCAPTCHA API (see SafetyNet.java), written from the app's calls.
// reCAPTCHA is not rebuilt: verifyWithRecaptcha passes the check at once and hands back a new
// token string through the served play-services-tasks Task (listeners run on the main thread);
// a blank site key fails with the status code reCAPTCHA gives for it.
package com.google.android.gms.safetynet;

import android.content.Context;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;

public class SafetyNetClient {
  /** SafetyNetStatusCodes.RECAPTCHA_INVALID_SITEKEY */
  private static final int RECAPTCHA_INVALID_SITEKEY = 12007;
  private static final String TOKEN_CHARS =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
  private static final SecureRandom RANDOM = new SecureRandom();
  private static volatile String lastToken;

  SafetyNetClient(Context context) {}

  public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
    if (siteKey == null || siteKey.trim().isEmpty()) {
      return Tasks.forException(new ApiException(new Status(RECAPTCHA_INVALID_SITEKEY, "Invalid site key")));
    }
    StringBuilder sb = new StringBuilder("03A");
    for (int i = 0; i < 400; i++) sb.append(TOKEN_CHARS.charAt(RANDOM.nextInt(TOKEN_CHARS.length())));
    lastToken = sb.toString();
    return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(lastToken));
  }

  public Task<SafetyNetApi.VerifyAppsUserResponse> enableVerifyApps() {
    return Tasks.forResult(new SafetyNetApi.VerifyAppsUserResponse(true));
  }

  /** The last token handed out (what the backend receives as the reCAPTCHA token), or null. */
  public static String getLastToken() {
    return lastToken;
  }
}
