/*
 * Makes sure the sign-up info activity is injected only after it has a context, and only once. The
 * constructor registers a listener, and inject() then hands the activity to its component through
 * the injector interface.
 */
package com.evribex.mailbox.ui.signup_screens.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evribex.mailbox.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SignUpInfoActivity extends BaseActivity {
  /**
   * This flag is set before the injector call, so a second context callback or a direct call to
   * inject() does nothing.
   */
  private boolean injected = false;

  Hilt_SignUpInfoActivity() {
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
    if (!injected) {
      injected = true;
      ((SignUpInfoActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Hilt_SignUpInfoActivity>unsafeCast(this)).generatedComponent()).injectSignUpInfoActivity(UnsafeCasts.<SignUpInfoActivity>unsafeCast(this));
    }
  }
}
