/*
 * Base for AddUserActivity that performs Hilt member injection once the activity's context becomes
 * available. The constructor registers the listener, and inject fetches the component from the
 * activity and passes the activity to injectAddUserActivity.
 */
package com.evribex.mailbox.ui.add_user_screen.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evribex.mailbox.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AddUserActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_AddUserActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag limits injection to the first call, even if inject is called more than once.
    if (!injected) {
      injected = true;
      ((AddUserActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectAddUserActivity(((AddUserActivity) UnsafeCasts.<AddUserActivity>unsafeCast(this)));
    }
  }
}
