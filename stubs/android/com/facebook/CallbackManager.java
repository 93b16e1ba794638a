// Stand-in for the Facebook SDK (see FacebookException.java), written from the app's calls: routes
// the activity result of a Facebook login back to the callback registered with LoginManager.
package com.facebook;

import android.content.Intent;
import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  class Factory {
    private Factory() {}

    public static CallbackManager create() {
      return new CallbackManagerImpl();
    }
  }
}
