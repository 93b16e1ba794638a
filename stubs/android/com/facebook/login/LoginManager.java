// Stand-in for the Facebook SDK (see com/facebook/FacebookException.java), written from the app's
// calls. Facebook login is not rebuilt: logInWithReadPermissions opens the stand-in login screen
// (com.facebook.FacebookActivity) for a result, and the result reaches the registered
// FacebookCallback through CallbackManager.onActivityResult, as with the real SDK.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public class LoginManager {
  private static final LoginManager INSTANCE = new LoginManager();

  private LoginManager() {}

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  /**
   * A CallbackManager not made by CallbackManager.Factory fails this cast with ClassCastException,
   * where the SDK throws a FacebookException.
   */
  public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
    ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
        (resultCode, data) -> onActivityResult(resultCode, data, callback));
  }

  public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
    Intent intent = new Intent(activity, FacebookActivity.class)
        .putStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS, new ArrayList<>(permissions));
    activity.startActivityForResult(intent, CallbackManagerImpl.LOGIN_REQUEST_CODE);
  }

  public void logOut() {
    AccessToken.setCurrentAccessToken(null);
  }

  private boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
    String error = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_ERROR);
    String token = data == null ? null : data.getStringExtra(FacebookActivity.EXTRA_ACCESS_TOKEN);
    if (error != null) {
      callback.onError(new FacebookException(error));
    } else if (resultCode == Activity.RESULT_OK && token != null) {
      AccessToken accessToken = new AccessToken(token, data.getStringExtra(FacebookActivity.EXTRA_USER_ID));
      AccessToken.setCurrentAccessToken(accessToken);
      List<String> granted = data.getStringArrayListExtra(FacebookActivity.EXTRA_PERMISSIONS);
      callback.onSuccess(new LoginResult(accessToken,
          granted == null ? new LinkedHashSet<>() : new LinkedHashSet<>(granted)));
    } else {
      callback.onCancel();
    }
    return true;
  }
}
