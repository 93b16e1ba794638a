// Stand-in for the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk:mapbox-android-sdk 9.2.1 is
// served, but its map runs in a native library built for Android devices, which does not load on
// this machine's JVM), written from the app's calls: Mapbox.getInstance(context, token) before a
// MapView is created.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
  private static Mapbox instance;

  private final String accessToken;

  private Mapbox(String accessToken) {
    this.accessToken = accessToken;
  }

  public static synchronized Mapbox getInstance(Context context, String accessToken) {
    if (instance == null || accessToken != null && !accessToken.equals(instance.accessToken)) {
      instance = new Mapbox(accessToken);
    }
    return instance;
  }

  public static synchronized String getAccessToken() {
    return instance == null ? null : instance.accessToken;
  }

  public static synchronized boolean hasInstance() {
    return instance != null;
  }
}
