/*
 * Gives typed access to the views of the fragment_sms_authentication layout, whose root is a
 * ConstraintLayout. inflate loads the layout and passes the root to bind, which finds each
 * required child by id in order. The included phone-number card is first found as a plain view and
 * then wrapped by PhoneNumberCardBinding.bind, so this binding holds that nested binding rather
 * than the raw view. Only when every lookup succeeds does the private constructor get the views;
 * the first missing id is reported in the thrown exception.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentSmsAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so the included card's children are reached through this
   * field, not as fields of this class.
   */
  @NonNull
  public final PhoneNumberCardBinding addPhoneNumberIncludedLayout;

  @NonNull
  public final CardView editPhoneNumberCardView;

  @NonNull
  public final RadioButton editPhoneNumberOption;

  @NonNull
  public final CardView enableSmsNextButton;

  @NonNull
  public final TextView enableSmsSubtitle1;

  @NonNull
  public final TextView enableSmsTitle1;

  @NonNull
  public final ConstraintLayout enablingSmsConstraintLayout;

  /**
   * fourthSpacer and thirdLineSpacer are typed plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View fourthSpacer;

  /**
   * fragmentLayout is a NestedScrollView found below the root; the root itself is the
   * ConstraintLayout returned by getRoot.
   */
  @NonNull
  public final NestedScrollView fragmentLayout;

  @NonNull
  public final TextView nextBtn;

  @NonNull
  public final RadioGroup phoneNumberRadioGroup;

  @NonNull
  public final RadioButton previousNumberOption;

  @NonNull
  public final View thirdLineSpacer;

  /**
   * Takes the already built nested binding, not the include's view; bind creates it before calling
   * here.
   */
  private FragmentSmsAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhoneNumberCardBinding addPhoneNumberIncludedLayout,
      @NonNull CardView editPhoneNumberCardView, @NonNull RadioButton editPhoneNumberOption,
      @NonNull CardView enableSmsNextButton, @NonNull TextView enableSmsSubtitle1,
      @NonNull TextView enableSmsTitle1, @NonNull ConstraintLayout enablingSmsConstraintLayout,
      @NonNull View fourthSpacer, @NonNull NestedScrollView fragmentLayout,
      @NonNull TextView nextBtn, @NonNull RadioGroup phoneNumberRadioGroup,
      @NonNull RadioButton previousNumberOption, @NonNull View thirdLineSpacer) {
    this.rootView = rootView;
    this.addPhoneNumberIncludedLayout = addPhoneNumberIncludedLayout;
    this.editPhoneNumberCardView = editPhoneNumberCardView;
    this.editPhoneNumberOption = editPhoneNumberOption;
    this.enableSmsNextButton = enableSmsNextButton;
    this.enableSmsSubtitle1 = enableSmsSubtitle1;
    this.enableSmsTitle1 = enableSmsTitle1;
    this.enablingSmsConstraintLayout = enablingSmsConstraintLayout;
    this.fourthSpacer = fourthSpacer;
    this.fragmentLayout = fragmentLayout;
    this.nextBtn = nextBtn;
    this.phoneNumberRadioGroup = phoneNumberRadioGroup;
    this.previousNumberOption = previousNumberOption;
    this.thirdLineSpacer = thirdLineSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds the root to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below, so bind gets the layout's root itself; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_sms_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsAuthenticationBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    // id always names the lookup under way, so a break leaves the missing one for the message
    // below.
    missingId: {
      id = R.id.add_phone_number_included_layout;
      // The include is fetched as a plain View because only its binding, built next, is stored.
      View addPhoneNumberIncludedLayout = ViewBindings.findChildViewById(rootView, id);
      if (addPhoneNumberIncludedLayout == null) {
        break missingId;
      }
      // Runs before any later lookup; an exception thrown by PhoneNumberCardBinding.bind leaves
      // this method directly, without passing through the missing-id message below.
      PhoneNumberCardBinding binding_addPhoneNumberIncludedLayout = PhoneNumberCardBinding.bind(addPhoneNumberIncludedLayout);

      id = R.id.edit_phone_number_card_view;
      CardView editPhoneNumberCardView = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumberCardView == null) {
        break missingId;
      }

      id = R.id.edit_phone_number_option;
      RadioButton editPhoneNumberOption = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumberOption == null) {
        break missingId;
      }

      id = R.id.enable_sms_next_button;
      CardView enableSmsNextButton = ViewBindings.findChildViewById(rootView, id);
      if (enableSmsNextButton == null) {
        break missingId;
      }

      id = R.id.enable_sms_subtitle1;
      TextView enableSmsSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (enableSmsSubtitle1 == null) {
        break missingId;
      }

      id = R.id.enable_sms_title1;
      TextView enableSmsTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (enableSmsTitle1 == null) {
        break missingId;
      }

      id = R.id.enabling_sms_constraint_layout;
      ConstraintLayout enablingSmsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (enablingSmsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.fourth_spacer;
      // A wrong view class under a spacer id still passes, since View accepts any view; the other
      // lookups cast to narrower types and would throw ClassCastException.
      View fourthSpacer = ViewBindings.findChildViewById(rootView, id);
      if (fourthSpacer == null) {
        break missingId;
      }

      id = R.id.fragment_layout;
      NestedScrollView fragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLayout == null) {
        break missingId;
      }

      id = R.id.next_btn;
      TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.phone_number_radio_group;
      RadioGroup phoneNumberRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberRadioGroup == null) {
        break missingId;
      }

      id = R.id.previous_number_option;
      RadioButton previousNumberOption = ViewBindings.findChildViewById(rootView, id);
      if (previousNumberOption == null) {
        break missingId;
      }

      id = R.id.third_line_spacer;
      View thirdLineSpacer = ViewBindings.findChildViewById(rootView, id);
      if (thirdLineSpacer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown.
      return new FragmentSmsAuthenticationBinding((ConstraintLayout) rootView,
          binding_addPhoneNumberIncludedLayout, editPhoneNumberCardView, editPhoneNumberOption,
          enableSmsNextButton, enableSmsSubtitle1, enableSmsTitle1, enablingSmsConstraintLayout,
          fourthSpacer, fragmentLayout, nextBtn, phoneNumberRadioGroup, previousNumberOption,
          thirdLineSpacer);
    }
    // getResourceName gives the package:id/name form of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
