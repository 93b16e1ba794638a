/*
 * Injects PickupRequestActivity's fields through Hilt. At construction it registers a
 * context-available listener that runs inject(). inject() fetches the activity's component, casts
 * it to the activity's injector and passes the activity in.
 */
package com.evribex.mailbox.ui.pickup_request.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evribex.mailbox.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PickupRequestActivity extends BaseActivity {
  /** Tracks whether we've injected the members of this instance. */
  private boolean injected = false;

  Hilt_PickupRequestActivity() {
    super();
    _initHiltInternal();
  }

  // Injects as soon as a context is available.
  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  protected void inject() {
    // Checking and setting the flag first limits injection to one time per instance.
    if (!injected) {
      injected = true;
      ((PickupRequestActivity_GeneratedInjector) (((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())).injectPickupRequestActivity((PickupRequestActivity) UnsafeCasts.unsafeCast(this));
    }
  }

}
