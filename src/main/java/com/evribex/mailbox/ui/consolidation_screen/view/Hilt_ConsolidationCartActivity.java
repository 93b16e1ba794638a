/*
 * Base class for ConsolidationCartActivity that injects its members once, when the activity first
 * gets a context. The constructor registers a listener, and the listener calls inject. inject
 * casts the activity to its component holder and passes the activity to
 * ConsolidationCartActivity_GeneratedInjector.
 */
package com.evribex.mailbox.ui.consolidation_screen.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evribex.mailbox.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ConsolidationCartActivity extends BaseActivity {
  /**
   * Set before injecting, so any later call to inject, from the listener or elsewhere, does
   * nothing.
   */
  private boolean injected = false;

  Hilt_ConsolidationCartActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor so that injection waits until a context exists, rather than
    // running during construction.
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
      ((ConsolidationCartActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectConsolidationCartActivity(UnsafeCasts.<ConsolidationCartActivity>unsafeCast(this));
    }
  }
}
