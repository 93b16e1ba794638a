// Stand-in for the Facebook SDK (see FacebookException.java), written from the app's calls: the
// access token a login hands back (the app sends getToken() to its backend).
package com.facebook;

public final class AccessToken {
  private static AccessToken current;

  private final String token;
  private final String userId;

  public AccessToken(String token, String userId) {
    this.token = token;
    this.userId = userId;
  }

  public String getToken() {
    return token;
  }

  public String getUserId() {
    return userId;
  }

  public static synchronized AccessToken getCurrentAccessToken() {
    return current;
  }

  public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
    current = accessToken;
  }
}
