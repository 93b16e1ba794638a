/*
 * Holds typed references to the views of the item_usps_address layout. These are six
 * AutoCapitalizeEditText fields, six TextInputLayouts, three LinearLayouts, two nested
 * ConstraintLayouts, two Spinners, two RadioButtons, three TextViews, a CheckBox and an ImageView.
 * An inflate overload inflates the layout and passes its root to bind, or bind is applied to an
 * existing view. bind looks up these twenty-six children in a fixed order and binds the root
 * itself as uspsAddressItem. It throws a NullPointerException naming the first id it cannot find.
 * Once construction finishes, every field is final and non-null.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

public final class ItemUspsAddressBinding implements ViewBinding {
  /**
   * Holds the same object as uspsAddressItem, so getRoot and that field return the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayout, not TextInputLayout, so TextInputLayout methods are not available on
   * it. The same holds for countryInputLayout and stateInputLayout.
   */
  @NonNull
  public final LinearLayout SSNInputLayout;

  @NonNull
  public final AutoCapitalizeEditText address1EditText;

  @NonNull
  public final TextInputLayout address1InputLayout;

  @NonNull
  public final AutoCapitalizeEditText address2EditText;

  @NonNull
  public final TextInputLayout address2InputLayout;

  @NonNull
  public final ConstraintLayout addressHeaderLayout;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final CheckBox businessRegisteredCheckbox;

  @NonNull
  public final AutoCapitalizeEditText cityEditText;

  @NonNull
  public final TextInputLayout cityInputLayout;

  @NonNull
  public final LinearLayout countryInputLayout;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final ImageView expandArrow;

  /**
   * A ConstraintLayout found by id inside the root. It is a different view from rootView and
   * uspsAddressItem.
   */
  @NonNull
  public final ConstraintLayout inputConstraintLayout;

  @NonNull
  public final RadioButton noIsUsCitizen;

  @NonNull
  public final AutoCapitalizeEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  /**
   * The state has both a text field and a Spinner, and both are always bound. This binding does
   * not decide which one the layout shows.
   */
  @NonNull
  public final AutoCapitalizeEditText stateEditText;

  @NonNull
  public final LinearLayout stateInputLayout;

  @NonNull
  public final Spinner stateSpinner;

  @NonNull
  public final TextInputLayout stateTextInputLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView usCitizenError;

  /**
   * The root itself, not a descendant. bind assigns it from rootView instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout uspsAddressItem;

  @NonNull
  public final RadioButton yesIsUsCitizen;

  @NonNull
  public final AutoCapitalizeEditText zipCodeEditText;

  @NonNull
  public final TextInputLayout zipCodeInputLayout;

  /**
   * Adjacent parameters often share a type, for example address1EditText and address2EditText, or
   * the six TextInputLayouts. Swapping two arguments still compiles but binds the wrong views, so
   * the order must match the call in bind.
   */
  private ItemUspsAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout SSNInputLayout, @NonNull AutoCapitalizeEditText address1EditText,
      @NonNull TextInputLayout address1InputLayout, @NonNull AutoCapitalizeEditText address2EditText,
      @NonNull TextInputLayout address2InputLayout,
      @NonNull ConstraintLayout addressHeaderLayout, @NonNull TextView addressTitle,
      @NonNull CheckBox businessRegisteredCheckbox, @NonNull AutoCapitalizeEditText cityEditText,
      @NonNull TextInputLayout cityInputLayout, @NonNull LinearLayout countryInputLayout,
      @NonNull Spinner countrySpinner, @NonNull ImageView expandArrow,
      @NonNull ConstraintLayout inputConstraintLayout, @NonNull RadioButton noIsUsCitizen,
      @NonNull AutoCapitalizeEditText phoneEditText, @NonNull TextInputLayout phoneInputLayout,
      @NonNull AutoCapitalizeEditText stateEditText, @NonNull LinearLayout stateInputLayout,
      @NonNull Spinner stateSpinner, @NonNull TextInputLayout stateTextInputLayout,
      @NonNull TextView textView, @NonNull TextView usCitizenError,
      @NonNull ConstraintLayout uspsAddressItem, @NonNull RadioButton yesIsUsCitizen,
      @NonNull AutoCapitalizeEditText zipCodeEditText,
      @NonNull TextInputLayout zipCodeInputLayout) {
    this.rootView = rootView;
    this.SSNInputLayout = SSNInputLayout;
    this.address1EditText = address1EditText;
    this.address1InputLayout = address1InputLayout;
    this.address2EditText = address2EditText;
    this.address2InputLayout = address2InputLayout;
    this.addressHeaderLayout = addressHeaderLayout;
    this.addressTitle = addressTitle;
    this.businessRegisteredCheckbox = businessRegisteredCheckbox;
    this.cityEditText = cityEditText;
    this.cityInputLayout = cityInputLayout;
    this.countryInputLayout = countryInputLayout;
    this.countrySpinner = countrySpinner;
    this.expandArrow = expandArrow;
    this.inputConstraintLayout = inputConstraintLayout;
    this.noIsUsCitizen = noIsUsCitizen;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.stateEditText = stateEditText;
    this.stateInputLayout = stateInputLayout;
    this.stateSpinner = stateSpinner;
    this.stateTextInputLayout = stateTextInputLayout;
    this.textView = textView;
    this.usCitizenError = usCitizenError;
    this.uspsAddressItem = uspsAddressItem;
    this.yesIsUsCitizen = yesIsUsCitizen;
    this.zipCodeEditText = zipCodeEditText;
    this.zipCodeInputLayout = zipCodeInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes produce no layout params and the root
   * is not attached to anything.
   */
  @NonNull
  public static ItemUspsAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUspsAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached. A non-null parent only provides its layout params.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_usps_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUspsAddressBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run from SSNInputLayout through zipCodeInputLayout, and id is set before each one.
    // If both cityEditText and zipCodeEditText were missing, the error would name cityEditText,
    // because it is checked earlier.
    missingId: {
      id = R.id.SSNInputLayout;
      // The generic result is cast to the declared type on assignment. An id that belongs to a
      // view of another type fails with ClassCastException instead of the missing-view message.
      LinearLayout SSNInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (SSNInputLayout == null) {
        break missingId;
      }

      id = R.id.address1EditText;
      AutoCapitalizeEditText address1EditText = ViewBindings.findChildViewById(rootView, id);
      if (address1EditText == null) {
        break missingId;
      }

      id = R.id.address1InputLayout;
      TextInputLayout address1InputLayout = ViewBindings.findChildViewById(rootView, id);
      if (address1InputLayout == null) {
        break missingId;
      }

      id = R.id.address2EditText;
      AutoCapitalizeEditText address2EditText = ViewBindings.findChildViewById(rootView, id);
      if (address2EditText == null) {
        break missingId;
      }

      id = R.id.address2InputLayout;
      TextInputLayout address2InputLayout = ViewBindings.findChildViewById(rootView, id);
      if (address2InputLayout == null) {
        break missingId;
      }

      id = R.id.addressHeaderLayout;
      ConstraintLayout addressHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressHeaderLayout == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.businessRegisteredCheckbox;
      CheckBox businessRegisteredCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (businessRegisteredCheckbox == null) {
        break missingId;
      }

      id = R.id.cityEditText;
      AutoCapitalizeEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.cityInputLayout;
      TextInputLayout cityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityInputLayout == null) {
        break missingId;
      }

      id = R.id.countryInputLayout;
      LinearLayout countryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryInputLayout == null) {
        break missingId;
      }

      id = R.id.countrySpinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.expandArrow;
      ImageView expandArrow = ViewBindings.findChildViewById(rootView, id);
      if (expandArrow == null) {
        break missingId;
      }

      id = R.id.inputConstraintLayout;
      ConstraintLayout inputConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputConstraintLayout == null) {
        break missingId;
      }

      id = R.id.noIsUsCitizen;
      RadioButton noIsUsCitizen = ViewBindings.findChildViewById(rootView, id);
      if (noIsUsCitizen == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      AutoCapitalizeEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      id = R.id.stateEditText;
      AutoCapitalizeEditText stateEditText = ViewBindings.findChildViewById(rootView, id);
      if (stateEditText == null) {
        break missingId;
      }

      id = R.id.stateInputLayout;
      LinearLayout stateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateInputLayout == null) {
        break missingId;
      }

      id = R.id.stateSpinner;
      Spinner stateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = R.id.stateTextInputLayout;
      TextInputLayout stateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateTextInputLayout == null) {
        break missingId;
      }

      // Looked up like any other child. Its resource entry name matches the field name, textView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The resource id is snake case while the field is camel case, so a failure here reports
      // us_citizen_error, not usCitizenError.
      id = R.id.us_citizen_error;
      TextView usCitizenError = ViewBindings.findChildViewById(rootView, id);
      if (usCitizenError == null) {
        break missingId;
      }

      // findChildViewById never matches the root, so the root's own view is taken by cast rather
      // than lookup. This cast runs before the last three lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even when yesIsUsCitizen,
      // zipCodeEditText or zipCodeInputLayout is also missing.
      ConstraintLayout uspsAddressItem = (ConstraintLayout) rootView;

      id = R.id.yesIsUsCitizen;
      RadioButton yesIsUsCitizen = ViewBindings.findChildViewById(rootView, id);
      if (yesIsUsCitizen == null) {
        break missingId;
      }

      id = R.id.zipCodeEditText;
      AutoCapitalizeEditText zipCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeEditText == null) {
        break missingId;
      }

      id = R.id.zipCodeInputLayout;
      TextInputLayout zipCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeInputLayout == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. The root is passed twice, once as
      // rootView and once as uspsAddressItem.
      return new ItemUspsAddressBinding((ConstraintLayout) rootView, SSNInputLayout,
          address1EditText, address1InputLayout, address2EditText, address2InputLayout,
          addressHeaderLayout, addressTitle, businessRegisteredCheckbox, cityEditText,
          cityInputLayout, countryInputLayout, countrySpinner, expandArrow, inputConstraintLayout,
          noIsUsCitizen, phoneEditText, phoneInputLayout, stateEditText, stateInputLayout,
          stateSpinner, stateTextInputLayout, textView, usCitizenError, uspsAddressItem,
          yesIsUsCitizen, zipCodeEditText, zipCodeInputLayout);
    }
    // id holds the value whose lookup failed, for example "Missing required view with ID:
    // com.evribex.mailbox:id/zipCodeInputLayout".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned when any lookup fails, so callers never hold a partly bound form. The
    // exception type is NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
