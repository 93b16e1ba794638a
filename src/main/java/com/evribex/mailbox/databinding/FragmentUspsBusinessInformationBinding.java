/*
 * Binds the views of R.layout.fragment_usps_business_information into typed final fields,
 * including a nested ItemUspsAddressBinding for an included sub-layout. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by ID in a fixed order,
 * wraps the included view in its own binding, and hands everything to the private constructor. A
 * missing view stops the lookups at once and raises an exception naming that view's ID, so a
 * partial binding is never returned.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

public final class FragmentUspsBusinessInformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView corporateOffice;

  @NonNull
  public final RecyclerView corporateOfficesRecyclerView;

  /**
   * Binding over the view with ID R.id.include, made by ItemUspsAddressBinding.bind. The views of
   * that included layout are reached through this object, not through fields of this class.
   */
  @NonNull
  public final ItemUspsAddressBinding include;

  @NonNull
  public final AutoCapitalizeEditText registrationCountyEditText;

  @NonNull
  public final TextInputLayout registrationCountyTextInputLayout;

  @NonNull
  public final TextView registrationData;

  @NonNull
  public final ConstraintLayout registrationDataLayout;

  @NonNull
  public final TextView registrationDate;

  @NonNull
  public final EditText registrationDateText;

  @NonNull
  public final AutoCapitalizeEditText registrationStateEditText;

  @NonNull
  public final TextInputLayout registrationStateTextInputLayout;

  /**
   * Private, so bind is the only way in. Several parameters share a type (three TextViews, two
   * AutoCapitalizeEditTexts, two TextInputLayouts), so a swapped argument in the call from bind
   * would still compile. Keep the two orders aligned.
   */
  private FragmentUspsBusinessInformationBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView corporateOffice, @NonNull RecyclerView corporateOfficesRecyclerView,
      @NonNull ItemUspsAddressBinding include,
      @NonNull AutoCapitalizeEditText registrationCountyEditText,
      @NonNull TextInputLayout registrationCountyTextInputLayout,
      @NonNull TextView registrationData,
      @NonNull ConstraintLayout registrationDataLayout,
      @NonNull TextView registrationDate, @NonNull EditText registrationDateText,
      @NonNull AutoCapitalizeEditText registrationStateEditText,
      @NonNull TextInputLayout registrationStateTextInputLayout) {
    this.rootView = rootView;
    this.corporateOffice = corporateOffice;
    this.corporateOfficesRecyclerView = corporateOfficesRecyclerView;
    this.include = include;
    this.registrationCountyEditText = registrationCountyEditText;
    this.registrationCountyTextInputLayout = registrationCountyTextInputLayout;
    this.registrationData = registrationData;
    this.registrationDataLayout = registrationDataLayout;
    this.registrationDate = registrationDate;
    this.registrationDateText = registrationDateText;
    this.registrationStateEditText = registrationStateEditText;
    this.registrationStateTextInputLayout = registrationStateTextInputLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUspsBusinessInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to the inflater whatever attachToParent says, so parent only lends layout
   * parameters. The later addView does the attaching and needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static FragmentUspsBusinessInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_usps_business_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUspsBusinessInformationBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Because it is assigned before each findChildViewById
    // call, its value after a break is the ID that came back null.
    int id;
    missingId: {
      id = R.id.corporateOffice;
      TextView corporateOffice = ViewBindings.findChildViewById(rootView, id);
      if (corporateOffice == null) {
        break missingId;
      }

      id = R.id.corporateOfficesRecyclerView;
      RecyclerView corporateOfficesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (corporateOfficesRecyclerView == null) {
        break missingId;
      }

      id = R.id.include;
      // Kept as a plain View since only ItemUspsAddressBinding.bind needs its concrete type.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include view is found, so any exception it throws
      // surfaces here, before the lookups of the registration views below.
      ItemUspsAddressBinding binding_include = ItemUspsAddressBinding.bind(include);

      id = R.id.registrationCountyEditText;
      AutoCapitalizeEditText registrationCountyEditText = ViewBindings.findChildViewById(rootView, id);
      if (registrationCountyEditText == null) {
        break missingId;
      }

      id = R.id.registrationCountyTextInputLayout;
      TextInputLayout registrationCountyTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationCountyTextInputLayout == null) {
        break missingId;
      }

      id = R.id.registrationData;
      TextView registrationData = ViewBindings.findChildViewById(rootView, id);
      if (registrationData == null) {
        break missingId;
      }

      id = R.id.registrationDataLayout;
      ConstraintLayout registrationDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationDataLayout == null) {
        break missingId;
      }

      id = R.id.registrationDate;
      TextView registrationDate = ViewBindings.findChildViewById(rootView, id);
      if (registrationDate == null) {
        break missingId;
      }

      id = R.id.registrationDateText;
      EditText registrationDateText = ViewBindings.findChildViewById(rootView, id);
      if (registrationDateText == null) {
        break missingId;
      }

      id = R.id.registrationStateEditText;
      AutoCapitalizeEditText registrationStateEditText = ViewBindings.findChildViewById(rootView, id);
      if (registrationStateEditText == null) {
        break missingId;
      }

      id = R.id.registrationStateTextInputLayout;
      TextInputLayout registrationStateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationStateTextInputLayout == null) {
        break missingId;
      }

      // Casting requires the layout root to be a NestedScrollView; another root class fails with
      // ClassCastException.
      return new FragmentUspsBusinessInformationBinding((NestedScrollView) rootView, corporateOffice,
          corporateOfficesRecyclerView, binding_include, registrationCountyEditText,
          registrationCountyTextInputLayout, registrationData, registrationDataLayout,
          registrationDate, registrationDateText, registrationStateEditText,
          registrationStateTextInputLayout);
    }
    // Converts the failed ID into its resource name and reports it through NullPointerException,
    // e.g. com.evribex.mailbox:id/registrationDateText if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
