/*
 * Gives typed access to the views of the fragment_sign_in_two_factor_authentication layout.
 * inflate builds the tree from that layout and passes its root to bind. bind finds eight children
 * by id in a fixed order and stops at the first absent one with a NullPointerException that names
 * it. When all eight are present, it casts the root to ConstraintLayout and builds a binding whose
 * getRoot returns that root.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentSignInTwoFactorAuthenticationBinding implements ViewBinding {
  /**
   * Not found by id: it is the view passed to bind, cast to ConstraintLayout, and no public field
   * exposes it apart from getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton authenticationAppRadioBtn;

  @NonNull
  public final TextView enterSixDigitCodeInfoTextView;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ConstraintLayout radioButtonsConstLayout;

  @NonNull
  public final TextView sixDigitInfoTextView;

  @NonNull
  public final RadioButton textMessageRadioBtn;

  /**
   * Declared as a plain View, so any widget class at this id satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View thirdLineSpacer;

  @NonNull
  public final RadioGroup twoFaRadioGroup;

  /**
   * Private, so every instance passes through bind's checks first, which is what makes the NonNull
   * field annotations hold.
   */
  private FragmentSignInTwoFactorAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton authenticationAppRadioBtn,
      @NonNull TextView enterSixDigitCodeInfoTextView, @NonNull Button nextBtn,
      @NonNull ConstraintLayout radioButtonsConstLayout, @NonNull TextView sixDigitInfoTextView,
      @NonNull RadioButton textMessageRadioBtn, @NonNull View thirdLineSpacer,
      @NonNull RadioGroup twoFaRadioGroup) {
    this.rootView = rootView;
    this.authenticationAppRadioBtn = authenticationAppRadioBtn;
    this.enterSixDigitCodeInfoTextView = enterSixDigitCodeInfoTextView;
    this.nextBtn = nextBtn;
    this.radioButtonsConstLayout = radioButtonsConstLayout;
    this.sixDigitInfoTextView = sixDigitInfoTextView;
    this.textMessageRadioBtn = textMessageRadioBtn;
    this.thirdLineSpacer = thirdLineSpacer;
    this.twoFaRadioGroup = twoFaRadioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInTwoFactorAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInTwoFactorAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root itself, which bind needs; a
    // given parent still provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_sign_in_two_factor_authentication, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it on the failing id. For example, with
    // next_btn absent, the two earlier lookups succeed and the message names next_btn.
    missingId: {
      id = R.id.authentication_app_radio_btn;
      RadioButton authenticationAppRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (authenticationAppRadioBtn == null) {
        break missingId;
      }

      id = R.id.enter_six_digit_code_info_text_view;
      TextView enterSixDigitCodeInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (enterSixDigitCodeInfoTextView == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.radio_buttons_const_layout;
      ConstraintLayout radioButtonsConstLayout = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonsConstLayout == null) {
        break missingId;
      }

      id = R.id.six_digit_info_text_view;
      TextView sixDigitInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixDigitInfoTextView == null) {
        break missingId;
      }

      id = R.id.text_message_radio_btn;
      RadioButton textMessageRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (textMessageRadioBtn == null) {
        break missingId;
      }

      id = R.id.third_line_spacer;
      View thirdLineSpacer = ViewBindings.findChildViewById(rootView, id);
      if (thirdLineSpacer == null) {
        break missingId;
      }

      id = R.id.two_fa_radio_group;
      RadioGroup twoFaRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (twoFaRadioGroup == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that holds every child but is not
      // a ConstraintLayout therefore throws ClassCastException here, not the missing-view error.
      return new FragmentSignInTwoFactorAuthenticationBinding((ConstraintLayout) rootView,
          authenticationAppRadioBtn, enterSixDigitCodeInfoTextView, nextBtn,
          radioButtonsConstLayout, sixDigitInfoTextView, textMessageRadioBtn, thirdLineSpacer,
          twoFaRadioGroup);
    }
    // Only a break reaches this; getResourceName turns the numeric id into package:type/entry text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
