/*
 * Injects ForceUpdateActivity's dependencies once, as soon as the activity has a context. The
 * constructor registers a context-available listener, and that listener calls inject(). inject()
 * asks this object, as a component holder, for its Hilt component, casts it to the
 * ForceUpdateActivity injector and hands it the activity.
 */
package com.evribex.mailbox.ui.force_update_screen;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evribex.mailbox.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ForceUpdateActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_ForceUpdateActivity() {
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
    // The flag makes any later call to inject() do nothing, so fields are never set twice.
    if (!injected) {
      injected = true;
      ((ForceUpdateActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectForceUpdateActivity(UnsafeCasts.<ForceUpdateActivity>unsafeCast(this));
    }
  }
}
