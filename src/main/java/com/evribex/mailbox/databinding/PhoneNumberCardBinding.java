/*
 * Binds phone_number_card, a CardView containing a CountryCodePicker, a TextInputEditText for the
 * number, two TextViews and four plain spacer Views. Callers inflate through either inflate
 * overload or bind an existing card view, and both paths reach bind. bind finds eight children by
 * ID and exposes the root card a second time as phoneNumberCardView. The object is built only
 * after every lookup succeeds, so each public field is non-null.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.evribex.mailbox.R;

public final class PhoneNumberCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  /**
   * Spacers are typed as plain View, so a view of any class with the matching ID satisfies the
   * lookup.
   */
  @NonNull
  public final View firstLineSpacer;

  @NonNull
  public final View firstSpacer;

  /**
   * This is the same object that rootView and getRoot() return.
   */
  @NonNull
  public final CardView phoneNumberCardView;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final View secondLineSpacer;

  @NonNull
  public final View secondSpacer;

  @NonNull
  public final TextView smsCardTitle;

  private PhoneNumberCardBinding(@NonNull CardView rootView,
      @NonNull CountryCodePicker countryCodePicker, @NonNull View firstLineSpacer,
      @NonNull View firstSpacer, @NonNull CardView phoneNumberCardView,
      @NonNull TextInputEditText phoneNumberEditText, @NonNull TextView phoneNumberTextView,
      @NonNull View secondLineSpacer, @NonNull View secondSpacer,
      @NonNull TextView smsCardTitle) {
    this.rootView = rootView;
    this.countryCodePicker = countryCodePicker;
    this.firstLineSpacer = firstLineSpacer;
    this.firstSpacer = firstSpacer;
    this.phoneNumberCardView = phoneNumberCardView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTextView = phoneNumberTextView;
    this.secondLineSpacer = secondLineSpacer;
    this.secondSpacer = secondSpacer;
    this.smsCardTitle = smsCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneNumberCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneNumberCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card as the root given to bind; a parent, if any, still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.phone_number_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneNumberCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is overwritten before each one, so a break reports
    // exactly the view that failed. For example, if the picker and both first spacers are present
    // but phone_number_edit_text is absent, the exception names phone_number_edit_text.
    missingId: {
      id = R.id.country_code_picker;
      // The result is assigned through the method's generic return type. A view with this ID but
      // of another class therefore fails with a ClassCastException, not with the missing-ID error.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.first_line_spacer;
      View firstLineSpacer = ViewBindings.findChildViewById(rootView, id);
      if (firstLineSpacer == null) {
        break missingId;
      }

      id = R.id.first_spacer;
      View firstSpacer = ViewBindings.findChildViewById(rootView, id);
      if (firstSpacer == null) {
        break missingId;
      }

      // The card comes from casting the root. At this point id still holds first_spacer, but it is
      // set again before the next lookup, so the error message stays accurate.
      CardView phoneNumberCardView = (CardView) rootView;

      id = R.id.phone_number_edit_text;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phone_number_text_view;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.second_line_spacer;
      View secondLineSpacer = ViewBindings.findChildViewById(rootView, id);
      if (secondLineSpacer == null) {
        break missingId;
      }

      id = R.id.second_spacer;
      View secondSpacer = ViewBindings.findChildViewById(rootView, id);
      if (secondSpacer == null) {
        break missingId;
      }

      id = R.id.sms_card_title;
      TextView smsCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (smsCardTitle == null) {
        break missingId;
      }

      return new PhoneNumberCardBinding((CardView) rootView, countryCodePicker, firstLineSpacer,
          firstSpacer, phoneNumberCardView, phoneNumberEditText, phoneNumberTextView,
          secondLineSpacer, secondSpacer, smsCardTitle);
    }
    // The message uses the full resource name of whichever ID was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
