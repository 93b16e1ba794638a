/*
 * Connects the views of the fragment_sign_up_account layout to typed final fields, one per id,
 * plus the root. inflate creates the view tree and passes its root to bind. bind looks up
 * thirty-one children by id in a fixed order and takes the root itself by cast as a ScrollView;
 * only then does it call the private constructor, so a binding never exists with a field unset.
 * The first id that cannot be found stops the lookups and raises a NullPointerException carrying
 * that id's resource name. The root is held twice: as the private rootView behind getRoot and as
 * the public signUpAccountScrollView.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

/**
 * Meets the ViewBinding getRoot contract by returning the inflated root; all view fields are
 * public final and set exactly once.
 */
public final class FragmentSignUpAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root view here and as signUpAccountScrollView, so
   * both refer to one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Field order matches the constructor parameter order and the order in which bind checks ids.
   * Keeping the three aligned matters because the constructor is positional and many parameters
   * share a type.
   */
  @NonNull
  public final CheckBox acknowledgmentCheckBox;

  @NonNull
  public final ConstraintLayout acknowledgmentConstLayout;

  @NonNull
  public final TextView acknowledgmentTextView;

  @NonNull
  public final TextView address1;

  @NonNull
  public final TextView address2;

  @NonNull
  public final TextView addressCompanyName;

  /**
   * Typed as TextView, so the view under this id may be a TextView or any subclass, Button
   * included, without the lookup failing.
   */
  @NonNull
  public final TextView changeButton;

  @NonNull
  public final TextView currentPlan;

  @NonNull
  public final TextView incomingMailVal;

  /**
   * Looked up as a CardView; a view of another type at this id fails with ClassCastException in
   * bind rather than with the missing-view error.
   */
  @NonNull
  public final CardView newAddressLayout;

  @NonNull
  public final TextView openScanVal;

  @NonNull
  public final TextView recipientsVal;

  @NonNull
  public final TextView showAdditionalFees;

  /**
   * Not looked up by id: it is the root view itself, the same object as rootView.
   */
  @NonNull
  public final ScrollView signUpAccountScrollView;

  @NonNull
  public final TextView subscriptionFeeVal;

  @NonNull
  public final CardView subscriptionLayout;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final CheckBox termsCheckBox;

  /**
   * Declared with the AutoCapitalizeEditText type, as are the first-name, last-name and phone
   * fields; the layout must use that class at those ids for the typed lookup to succeed.
   */
  @NonNull
  public final AutoCapitalizeEditText userCompany;

  @NonNull
  public final TextInputLayout userCompanyInputLayout;

  /**
   * A plain EditText, like the email and password fields. Each of these editors has a separate
   * TextInputLayout field found by its own id, and bind does not check how the two are nested.
   */
  @NonNull
  public final EditText userConfirmPassword;

  @NonNull
  public final TextInputLayout userConfirmPasswordInputLayout;

  @NonNull
  public final EditText userEmail;

  @NonNull
  public final TextInputLayout userEmailInputLayout;

  @NonNull
  public final AutoCapitalizeEditText userFirstName;

  @NonNull
  public final TextInputLayout userFirstNameInputLayout;

  @NonNull
  public final AutoCapitalizeEditText userLastName;

  @NonNull
  public final TextInputLayout userLastNameInputLayout;

  @NonNull
  public final EditText userPassword;

  @NonNull
  public final TextInputLayout userPasswordInputLayout;

  @NonNull
  public final AutoCapitalizeEditText userPhoneNumber;

  @NonNull
  public final TextInputLayout userPhoneNumberInputLayout;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It takes the root
   * plus thirty-two views positionally; since most share the TextView or TextInputLayout types, a
   * swapped argument still compiles but wires the wrong view.
   */
  private FragmentSignUpAccountBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox acknowledgmentCheckBox,
      @NonNull ConstraintLayout acknowledgmentConstLayout,
      @NonNull TextView acknowledgmentTextView, @NonNull TextView address1,
      @NonNull TextView address2, @NonNull TextView addressCompanyName,
      @NonNull TextView changeButton, @NonNull TextView currentPlan,
      @NonNull TextView incomingMailVal, @NonNull CardView newAddressLayout,
      @NonNull TextView openScanVal, @NonNull TextView recipientsVal,
      @NonNull TextView showAdditionalFees, @NonNull ScrollView signUpAccountScrollView,
      @NonNull TextView subscriptionFeeVal, @NonNull CardView subscriptionLayout,
      @NonNull TextView subscriptionTitle, @NonNull CheckBox termsCheckBox,
      @NonNull AutoCapitalizeEditText userCompany, @NonNull TextInputLayout userCompanyInputLayout,
      @NonNull EditText userConfirmPassword,
      @NonNull TextInputLayout userConfirmPasswordInputLayout, @NonNull EditText userEmail,
      @NonNull TextInputLayout userEmailInputLayout,
      @NonNull AutoCapitalizeEditText userFirstName,
      @NonNull TextInputLayout userFirstNameInputLayout,
      @NonNull AutoCapitalizeEditText userLastName,
      @NonNull TextInputLayout userLastNameInputLayout, @NonNull EditText userPassword,
      @NonNull TextInputLayout userPasswordInputLayout,
      @NonNull AutoCapitalizeEditText userPhoneNumber,
      @NonNull TextInputLayout userPhoneNumberInputLayout) {
    // Plain assignments with no validation, since bind has already guaranteed that each argument
    // is non-null.
    this.rootView = rootView;
    this.acknowledgmentCheckBox = acknowledgmentCheckBox;
    this.acknowledgmentConstLayout = acknowledgmentConstLayout;
    this.acknowledgmentTextView = acknowledgmentTextView;
    this.address1 = address1;
    this.address2 = address2;
    this.addressCompanyName = addressCompanyName;
    this.changeButton = changeButton;
    this.currentPlan = currentPlan;
    this.incomingMailVal = incomingMailVal;
    this.newAddressLayout = newAddressLayout;
    this.openScanVal = openScanVal;
    this.recipientsVal = recipientsVal;
    this.showAdditionalFees = showAdditionalFees;
    this.signUpAccountScrollView = signUpAccountScrollView;
    this.subscriptionFeeVal = subscriptionFeeVal;
    this.subscriptionLayout = subscriptionLayout;
    this.subscriptionTitle = subscriptionTitle;
    this.termsCheckBox = termsCheckBox;
    this.userCompany = userCompany;
    this.userCompanyInputLayout = userCompanyInputLayout;
    this.userConfirmPassword = userConfirmPassword;
    this.userConfirmPasswordInputLayout = userConfirmPasswordInputLayout;
    this.userEmail = userEmail;
    this.userEmailInputLayout = userEmailInputLayout;
    this.userFirstName = userFirstName;
    this.userFirstNameInputLayout = userFirstNameInputLayout;
    this.userLastName = userLastName;
    this.userLastNameInputLayout = userLastNameInputLayout;
    this.userPassword = userPassword;
    this.userPasswordInputLayout = userPasswordInputLayout;
    this.userPhoneNumber = userPhoneNumber;
    this.userPhoneNumberInputLayout = userPhoneNumberInputLayout;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout's own root, which bind must receive. A
    // given parent still supplies layout parameters, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_sign_up_account, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpAccountBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error message.
    int id;
    // Ids are tried in the listed order, with id updated first, so the error reports the earliest
    // absent one. For instance, if both address1 and terms_check_box are missing, address1 is
    // reported and the later lookups never run.
    missingId: {
      id = R.id.acknowledgmentCheckBox;
      CheckBox acknowledgmentCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgmentCheckBox == null) {
        break missingId;
      }

      id = R.id.acknowledgmentConstLayout;
      ConstraintLayout acknowledgmentConstLayout = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgmentConstLayout == null) {
        break missingId;
      }

      id = R.id.acknowledgmentTextView;
      TextView acknowledgmentTextView = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgmentTextView == null) {
        break missingId;
      }

      id = R.id.address1;
      TextView address1 = ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      TextView address2 = ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.address_company_name;
      TextView addressCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (addressCompanyName == null) {
        break missingId;
      }

      id = R.id.change_button;
      TextView changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.current_plan;
      TextView currentPlan = ViewBindings.findChildViewById(rootView, id);
      if (currentPlan == null) {
        break missingId;
      }

      id = R.id.incoming_mail_val;
      TextView incomingMailVal = ViewBindings.findChildViewById(rootView, id);
      if (incomingMailVal == null) {
        break missingId;
      }

      id = R.id.new_address_layout;
      CardView newAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (newAddressLayout == null) {
        break missingId;
      }

      id = R.id.open_scan_val;
      TextView openScanVal = ViewBindings.findChildViewById(rootView, id);
      if (openScanVal == null) {
        break missingId;
      }

      id = R.id.recipients_val;
      TextView recipientsVal = ViewBindings.findChildViewById(rootView, id);
      if (recipientsVal == null) {
        break missingId;
      }

      id = R.id.showAdditionalFees;
      TextView showAdditionalFees = ViewBindings.findChildViewById(rootView, id);
      if (showAdditionalFees == null) {
        break missingId;
      }

      // The root needs no lookup and is cast here; a root that is not a ScrollView throws
      // ClassCastException, which the missing-view handling does not catch.
      ScrollView signUpAccountScrollView = (ScrollView) rootView;

      id = R.id.subscription_fee_val;
      TextView subscriptionFeeVal = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionFeeVal == null) {
        break missingId;
      }

      id = R.id.subscription_layout;
      CardView subscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.user_company;
      // The lookup's generic result is cast to AutoCapitalizeEditText on assignment, so a view of
      // another class at this id throws ClassCastException instead of taking the null branch.
      AutoCapitalizeEditText userCompany = ViewBindings.findChildViewById(rootView, id);
      if (userCompany == null) {
        break missingId;
      }

      id = R.id.user_company_input_layout;
      TextInputLayout userCompanyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userCompanyInputLayout == null) {
        break missingId;
      }

      id = R.id.user_confirm_password;
      EditText userConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (userConfirmPassword == null) {
        break missingId;
      }

      id = R.id.user_confirm_password_input_layout;
      TextInputLayout userConfirmPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userConfirmPasswordInputLayout == null) {
        break missingId;
      }

      // Lookups for each editor and its TextInputLayout alternate, editor first, and neither
      // depends on the other's result.
      id = R.id.user_email;
      EditText userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.user_email_input_layout;
      TextInputLayout userEmailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userEmailInputLayout == null) {
        break missingId;
      }

      id = R.id.user_first_name;
      AutoCapitalizeEditText userFirstName = ViewBindings.findChildViewById(rootView, id);
      if (userFirstName == null) {
        break missingId;
      }

      id = R.id.user_first_name_input_layout;
      TextInputLayout userFirstNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userFirstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.user_last_name;
      AutoCapitalizeEditText userLastName = ViewBindings.findChildViewById(rootView, id);
      if (userLastName == null) {
        break missingId;
      }

      id = R.id.user_last_name_input_layout;
      TextInputLayout userLastNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLastNameInputLayout == null) {
        break missingId;
      }

      id = R.id.user_password;
      EditText userPassword = ViewBindings.findChildViewById(rootView, id);
      if (userPassword == null) {
        break missingId;
      }

      id = R.id.user_password_input_layout;
      TextInputLayout userPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.user_phone_number;
      AutoCapitalizeEditText userPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumber == null) {
        break missingId;
      }

      id = R.id.user_phone_number_input_layout;
      TextInputLayout userPhoneNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNumberInputLayout == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null. rootView is cast again for the
      // constructor's first parameter and is also passed as signUpAccountScrollView.
      return new FragmentSignUpAccountBinding((ScrollView) rootView, acknowledgmentCheckBox,
          acknowledgmentConstLayout, acknowledgmentTextView, address1, address2, addressCompanyName,
          changeButton, currentPlan, incomingMailVal, newAddressLayout, openScanVal, recipientsVal,
          showAdditionalFees, signUpAccountScrollView, subscriptionFeeVal, subscriptionLayout,
          subscriptionTitle, termsCheckBox, userCompany, userCompanyInputLayout,
          userConfirmPassword, userConfirmPasswordInputLayout, userEmail, userEmailInputLayout,
          userFirstName, userFirstNameInputLayout, userLastName, userLastNameInputLayout,
          userPassword, userPasswordInputLayout, userPhoneNumber, userPhoneNumberInputLayout);
    }
    // Reached only through a break. id still holds the id whose lookup failed, and getResourceName
    // renders it in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
