/*
 * Binds the fragment_confirmation_code layout: it inflates or accepts a view tree and resolves the
 * code entry field, its input layout, the confirm button, and the title, subtitle and resend texts
 * into typed final fields. Both inflate overloads funnel into bind. bind fills id before each
 * lookup, so the first view found missing is named in the thrown exception. One field,
 * fragmentLayout, is the root itself rather than a looked-up child.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public final class FragmentConfirmationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButtonText;

  @NonNull
  public final CardView confirmCodeButton;

  @NonNull
  public final TextInputEditText confirmCodeEditText;

  @NonNull
  public final TextInputLayout confirmCodeInputLayout;

  @NonNull
  public final TextView confirmCodeSubtitle;

  @NonNull
  public final TextView confirmCodeTitle;

  @NonNull
  public final ConstraintLayout fragmentLayout;

  @NonNull
  public final TextView resendCodeTextView;

  @NonNull
  public final TextView resendCodeTimerTextView;

  /**
   * Only bind calls this constructor, and it passes the same object for rootView and
   * fragmentLayout.
   */
  private FragmentConfirmationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmButtonText, @NonNull CardView confirmCodeButton,
      @NonNull TextInputEditText confirmCodeEditText,
      @NonNull TextInputLayout confirmCodeInputLayout, @NonNull TextView confirmCodeSubtitle,
      @NonNull TextView confirmCodeTitle, @NonNull ConstraintLayout fragmentLayout,
      @NonNull TextView resendCodeTextView, @NonNull TextView resendCodeTimerTextView) {
    this.rootView = rootView;
    this.confirmButtonText = confirmButtonText;
    this.confirmCodeButton = confirmCodeButton;
    this.confirmCodeEditText = confirmCodeEditText;
    this.confirmCodeInputLayout = confirmCodeInputLayout;
    this.confirmCodeSubtitle = confirmCodeSubtitle;
    this.confirmCodeTitle = confirmCodeTitle;
    this.fragmentLayout = fragmentLayout;
    this.resendCodeTextView = resendCodeTextView;
    this.resendCodeTimerTextView = resendCodeTimerTextView;
  }

  /**
   * Returns the root typed as ConstraintLayout; it is the same object as fragmentLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root; the parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_confirmation_code, parent, false);
    // Attaching requires a non-null parent. It happens before bind, so the root stays attached
    // even if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in declaration order, and the labelled block exits at the first null. For
   * example, if only resend_code_timer_text_view were absent, the eight earlier steps would
   * succeed, and id would still hold that last ID when the block is left.
   */
  @NonNull
  public static FragmentConfirmationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_button_text;
      TextView confirmButtonText = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonText == null) {
        break missingId;
      }

      id = R.id.confirm_code_button;
      // The confirm button is a CardView, not a Button; the assignment casts to CardView, so a
      // view of a different class under this ID throws ClassCastException.
      CardView confirmCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeButton == null) {
        break missingId;
      }

      id = R.id.confirm_code_edit_text;
      TextInputEditText confirmCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeEditText == null) {
        break missingId;
      }

      id = R.id.confirm_code_input_layout;
      TextInputLayout confirmCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.confirm_code_subtitle;
      TextView confirmCodeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeSubtitle == null) {
        break missingId;
      }

      id = R.id.confirm_code_title;
      TextView confirmCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmCodeTitle == null) {
        break missingId;
      }

      // The root view itself is fragmentLayout, so it is taken by cast and needs no lookup or null
      // check; id is left unchanged at this step.
      ConstraintLayout fragmentLayout = (ConstraintLayout) rootView;

      id = R.id.resend_code_text_view;
      TextView resendCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTextView == null) {
        break missingId;
      }

      id = R.id.resend_code_timer_text_view;
      TextView resendCodeTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTimerTextView == null) {
        break missingId;
      }

      // rootView is cast a second time here. A non-ConstraintLayout root would already have failed
      // at the fragmentLayout cast above, before the last two lookups.
      return new FragmentConfirmationCodeBinding((ConstraintLayout) rootView, confirmButtonText,
          confirmCodeButton, confirmCodeEditText, confirmCodeInputLayout, confirmCodeSubtitle,
          confirmCodeTitle, fragmentLayout, resendCodeTextView, resendCodeTimerTextView);
    }
    // Only reached after a null lookup. The message carries the full resource name, e.g.
    // "com.evribex.mailbox:id/resend_code_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message is the fixed prefix plus the resource
    // name held in missingId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
