/*
 * Injects the suspended-account activity's dependencies once, as soon as its context becomes
 * available. The constructor registers a listener that calls inject(). inject() gets the generated
 * component through this object and passes it the activity.
 */
package com.evribex.mailbox.ui.suspend_account_screen.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evribex.mailbox.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SuspendedAccountActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_SuspendedAccountActivity() {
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
    // The flag turns every call after the first into a no-op, so the listener and any other caller
    // can't inject twice.
    if (!injected) {
      injected = true;
      ((SuspendedAccountActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectSuspendedAccountActivity((SuspendedAccountActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
