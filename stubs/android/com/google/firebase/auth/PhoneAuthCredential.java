// Stand-in for Firebase Authentication (not served here), written from the app's calls: the pair of
// a verification id (from onCodeSent) and the SMS code the user typed.
package com.google.firebase.auth;

public class PhoneAuthCredential {
  private final String verificationId;
  private final String smsCode;

  PhoneAuthCredential(String verificationId, String smsCode) {
    this.verificationId = verificationId;
    this.smsCode = smsCode;
  }

  String getVerificationId() {
    return verificationId;
  }

  public String getSmsCode() {
    return smsCode;
  }
}
