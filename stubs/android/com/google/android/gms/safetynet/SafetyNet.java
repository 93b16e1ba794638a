// Stand-in for the SafetyNet reCAPTCHA API (play-services-safetynet 17.0.0 is served, but its
// client binds to Google Play services, which is absent here, so every call fails), written from
// the app's calls: SafetyNet.getClient(..). reCAPTCHA itself is not rebuilt: see SafetyNetClient.
package com.google.android.gms.safetynet;

import android.app.Activity;
import android.content.Context;

public final class SafetyNet {
  private SafetyNet() {}

  public static SafetyNetClient getClient(Activity activity) {
    return new SafetyNetClient(activity);
  }

  public static SafetyNetClient getClient(Context context) {
    return new SafetyNetClient(context);
  }
}
