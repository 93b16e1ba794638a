// Stand-in for the Facebook SDK (see com/facebook/FacebookException.java), written from the app's
// calls: the CallbackManager that CallbackManager.Factory.create() returns.
package com.facebook.internal;

import android.content.Intent;
import com.facebook.CallbackManager;
import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {
  /** Request code of the login activity (the SDK's request code offset, 0xface). */
  public static final int LOGIN_REQUEST_CODE = 0xface;

  public interface Callback {
    boolean onActivityResult(int resultCode, Intent data);
  }

  private final Map<Integer, Callback> callbacks = new HashMap<>();

  public void registerCallback(int requestCode, Callback callback) {
    callbacks.put(requestCode, callback);
  }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
    Callback callback = callbacks.get(requestCode);
    return callback != null && callback.onActivityResult(resultCode, data);
  }
}
