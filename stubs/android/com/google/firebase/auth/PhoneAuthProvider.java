// Stand-in for Firebase Authentication (not served here), written from the app's calls. Phone
// verification is not rebuilt: verifyPhoneNumber "sends" a six-digit code (kept here, readable
// through getSentCode, as no SMS leaves this machine) and calls onCodeSent with a verification id;
// a credential from getCredential(id, code) then signs in when the code is the one sent.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

public class PhoneAuthProvider {
  private static final Pattern E164 = Pattern.compile("\\+[1-9][0-9]{6,14}");
  private static final SecureRandom RANDOM = new SecureRandom();

  /** Verification id -> the phone number and the code sent to it. */
  private static final Map<String, String[]> SESSIONS = new HashMap<>();
  /** Phone number -> the last code sent to it. */
  private static final Map<String, String> SENT_CODES = new HashMap<>();

  private PhoneAuthProvider() {}

  public static void verifyPhoneNumber(PhoneAuthOptions options) {
    OnVerificationStateChangedCallbacks callbacks = options.callbacks;
    Handler main = new Handler(Looper.getMainLooper());
    if (options.activity == null) {
      main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthMissingActivityForRecaptchaException()));
      return;
    }
    String phone = options.phoneNumber.replaceAll("[\\s()-]", "");
    if (!E164.matcher(phone).matches()) {
      main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
          "ERROR_INVALID_PHONE_NUMBER",
          "The format of the phone number provided is incorrect. Please enter the phone number in a"
              + " format that can be parsed into E.164 format.")));
      return;
    }
    String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
    String verificationId = UUID.randomUUID().toString();
    synchronized (SESSIONS) {
      SESSIONS.put(verificationId, new String[] {phone, code});
      SENT_CODES.put(phone, code);
    }
    ForceResendingToken token = new ForceResendingToken();
    main.post(() -> callbacks.onCodeSent(verificationId, token));
  }

  public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
    return new PhoneAuthCredential(verificationId, smsCode);
  }

  /** The last code "sent" by SMS to a phone number (E.164), or null. */
  public static String getSentCode(String phoneNumber) {
    synchronized (SESSIONS) {
      return SENT_CODES.get(phoneNumber);
    }
  }

  /** The phone number the credential's code was sent to, or null when the id or code is wrong. */
  static String verify(PhoneAuthCredential credential) throws FirebaseAuthInvalidCredentialsException {
    String[] session;
    synchronized (SESSIONS) {
      session = SESSIONS.get(credential.getVerificationId());
    }
    if (session == null) {
      throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
          "The verification ID used to create the phone auth credential is invalid.");
    }
    if (!session[1].equals(credential.getSmsCode())) {
      throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
          "The verification code from SMS/TOTP is invalid. Please check and enter the correct"
              + " verification code again.");
    }
    return session[0];
  }

  /** Passed to onCodeSent; handing it back through setForceResendingToken sends a new code. */
  public static class ForceResendingToken {
    ForceResendingToken() {}
  }

  public abstract static class OnVerificationStateChangedCallbacks {
    public abstract void onVerificationCompleted(PhoneAuthCredential credential);

    public abstract void onVerificationFailed(com.google.firebase.FirebaseException e);

    public void onCodeSent(String verificationId, ForceResendingToken token) {}
  }
}
