/*
 * Injects the subscription plans activity's dependencies once, when its context first becomes
 * available. The constructor registers a listener that calls inject. inject gets the component
 * from the activity itself and passes the activity to that component's injector.
 */
package com.evribex.mailbox.ui.subscription_plans_screen.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evribex.mailbox.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SubscriptionPlansActivity extends BaseActivity {
  /**
   * Set before injecting, so any later call to inject, whether from the listener or a subclass,
   * does nothing.
   */
  private boolean injected = false;
  Hilt_SubscriptionPlansActivity() {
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
      ((SubscriptionPlansActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectSubscriptionPlansActivity(UnsafeCasts.<SubscriptionPlansActivity>unsafeCast(this));
    }
  }
}
