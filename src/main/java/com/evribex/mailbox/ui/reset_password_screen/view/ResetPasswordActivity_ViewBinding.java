/*
 * Binds the reset-password activity's fields to views in its window and routes clicks on the reset
 * and cancel buttons to submit and cancel. The constructor finds and type-checks each view,
 * keeping the two button views so that unbind can later detach their listeners and null the
 * activity's fields. unbind may be called only once.
 */
package com.evribex.mailbox.ui.reset_password_screen.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View resetButtonView;

  private View cancelButtonView;

  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // With no root given, the search covers the whole decor view of the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", RelativeLayout.class);
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", ImageView.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'mPasswordLayout'", TextInputLayout.class);
    target.mConfirmPasswordView = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'mConfirmPasswordView'", EditText.class);
    target.mConfirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_layout, "field 'mConfirmPasswordLayout'", TextInputLayout.class);
    // The reset button is looked up once and used both as the mResetButton field and as the click
    // source for submit.
    view = Utils.findRequiredView(source, R.id.reset_button, "field 'mResetButton' and method 'submit'");
    target.mResetButton = Utils.castView(view, R.id.reset_button, "field 'mResetButton'", Button.class);
    resetButtonView = view;
    // The debouncing listener ignores a further click that arrives before the first click's
    // handling has been released on the main thread, so a quick double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
    // Cancel has no field on the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'cancel'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mContainer = null;
    target.mLogo = null;
    target.mPasswordView = null;
    target.mPasswordLayout = null;
    target.mConfirmPasswordView = null;
    target.mConfirmPasswordLayout = null;
    target.mResetButton = null;

    // The listeners hold the activity, so removing them lets it be collected even if the buttons
    // outlive the binding.
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
