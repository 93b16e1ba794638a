/*
 * Runs Hilt field injection for FAQsActivity once the activity has its context. The constructor
 * registers a listener that calls inject, which gets the component from the component holder and
 * injects through FAQsActivity_GeneratedInjector.
 */
package com.evribex.mailbox.ui.faq_screen.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evribex.mailbox.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FAQsActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_FAQsActivity() {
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
    // The flag makes later calls do nothing, so injection runs once.
    if (!injected) {
      injected = true;
      ((FAQsActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFAQsActivity(UnsafeCasts.<FAQsActivity>unsafeCast(this));
    }
  }
}
