// Stand-in for the SafetyNet reCAPTCHA API (see SafetyNet.java), written from the app's calls: the
// responses SafetyNetClient hands back.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
  /** A passed reCAPTCHA check: the token the app sends to its backend. */
  class RecaptchaTokenResponse {
    private final String tokenResult;

    RecaptchaTokenResponse(String tokenResult) {
      this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
      return tokenResult;
    }
  }

  class VerifyAppsUserResponse {
    private final boolean verifyAppsEnabled;

    VerifyAppsUserResponse(boolean verifyAppsEnabled) {
      this.verifyAppsEnabled = verifyAppsEnabled;
    }

    public boolean isVerifyAppsEnabled() {
      return verifyAppsEnabled;
    }
  }
}
