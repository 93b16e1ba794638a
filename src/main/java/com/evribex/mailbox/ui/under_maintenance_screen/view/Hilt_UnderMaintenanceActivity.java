/*
 * Gives UnderMaintenanceActivity its field injection. The constructor registers a listener that
 * calls inject() once a Context is available. inject() then asks the activity's component for its
 * injector and applies it to this activity.
 */
package com.evribex.mailbox.ui.under_maintenance_screen.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.evribex.mailbox.bases.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UnderMaintenanceActivity extends BaseActivity {
  private boolean injected = false;

  Hilt_UnderMaintenanceActivity() {
    super();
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
    // The flag limits injection to the first call, whether it comes from the context listener or
    // from any other caller of inject().
    if (!injected) {
      injected = true;
      ((UnderMaintenanceActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectUnderMaintenanceActivity(UnsafeCasts.<UnderMaintenanceActivity>unsafeCast(this));
    }
  }
}
