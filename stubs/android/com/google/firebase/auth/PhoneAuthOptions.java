// Stand-in for Firebase Authentication (not served here), written from the app's calls: what
// PhoneAuthProvider.verifyPhoneNumber needs (number, timeout, activity, callbacks, resend token).
package com.google.firebase.auth;

import android.app.Activity;
import java.util.concurrent.TimeUnit;

/**
 * Collects the settings for one phone verification, and Builder.build() rejects a null auth,
 * number or callbacks and a timeout outside 0 to 120 seconds.
 */
public final class PhoneAuthOptions {
  final FirebaseAuth auth;
  final String phoneNumber;
  final long timeoutSeconds;
  final Activity activity;
  final PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
  final PhoneAuthProvider.ForceResendingToken forceResendingToken;

  private PhoneAuthOptions(Builder b) {
    auth = b.auth;
    phoneNumber = b.phoneNumber;
    timeoutSeconds = b.timeoutSeconds;
    activity = b.activity;
    callbacks = b.callbacks;
    forceResendingToken = b.forceResendingToken;
  }

  public static Builder newBuilder(FirebaseAuth auth) {
    return new Builder(auth);
  }

  public static final class Builder {
    private final FirebaseAuth auth;
    private String phoneNumber;
    private long timeoutSeconds;
    private Activity activity;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks;
    private PhoneAuthProvider.ForceResendingToken forceResendingToken;

    private Builder(FirebaseAuth auth) {
      this.auth = auth;
    }

    public Builder setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }

    public Builder setTimeout(Long timeout, TimeUnit unit) {
      this.timeoutSeconds = unit.toSeconds(timeout);
      return this;
    }

    public Builder setActivity(Activity activity) {
      this.activity = activity;
      return this;
    }

    public Builder setCallbacks(PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks) {
      this.callbacks = callbacks;
      return this;
    }

    public Builder setForceResendingToken(PhoneAuthProvider.ForceResendingToken token) {
      this.forceResendingToken = token;
      return this;
    }

    public PhoneAuthOptions build() {
      if (auth == null) throw new NullPointerException("FirebaseAuth instance cannot be null");
      if (phoneNumber == null) throw new NullPointerException("You must specify a phone number");
      if (callbacks == null) throw new NullPointerException("You must specify callbacks on your PhoneAuthOptions");
      if (timeoutSeconds < 0 || timeoutSeconds > 120) {
        throw new IllegalArgumentException("We only support 0-120 seconds for sms-auto-retrieval timeout");
      }
      return new PhoneAuthOptions(this);
    }
  }
}
