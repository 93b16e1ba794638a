/*
 * Wraps an inflated item_shipment_customs layout and exposes fourteen of its child views as typed
 * fields, mostly paired text inputs with their wrapping layouts. Either inflate method ends in
 * bind, and bind can also be given an existing view directly. bind looks up each required id in a
 * fixed order. It either builds the binding with all references filled or throws with the resource
 * name of the first missing id. After that, callers touch the views only through the fields and
 * getRoot.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

/**
 * The constructor is private, so a binding exists only once bind has found every view, and none of
 * the public fields can be null.
 */
public final class ItemShipmentCustomsBinding implements ViewBinding {
  /**
   * This field is private and handed out only through getRoot. Child views are reached through the
   * public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deleteButton;

  /**
   * The lookup returns whatever type the assignment asks for. The view under this id must
   * therefore be an AutoCapitalizeEditText, or bind throws ClassCastException at that assignment.
   */
  @NonNull
  public final AutoCapitalizeEditText descriptionEditText;

  @NonNull
  public final TextInputLayout descriptionInputLayout;

  @NonNull
  public final TextInputEditText hsCodeEditText;

  @NonNull
  public final TextView hsCodeError;

  @NonNull
  public final TextInputLayout hsCodeInputLayout;

  @NonNull
  public final TextView hsCodeLookup;

  @NonNull
  public final TextInputEditText priceEditText;

  @NonNull
  public final TextInputLayout priceInputLayout;

  @NonNull
  public final TextInputEditText quantityEditText;

  @NonNull
  public final TextInputLayout quantityInputLayout;

  @NonNull
  public final View view3;

  @NonNull
  public final TextInputEditText weightEditText;

  @NonNull
  public final TextInputLayout weightInputLayout;

  private ItemShipmentCustomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteButton, @NonNull AutoCapitalizeEditText descriptionEditText,
      @NonNull TextInputLayout descriptionInputLayout, @NonNull TextInputEditText hsCodeEditText,
      @NonNull TextView hsCodeError, @NonNull TextInputLayout hsCodeInputLayout,
      @NonNull TextView hsCodeLookup, @NonNull TextInputEditText priceEditText,
      @NonNull TextInputLayout priceInputLayout, @NonNull TextInputEditText quantityEditText,
      @NonNull TextInputLayout quantityInputLayout, @NonNull View view3,
      @NonNull TextInputEditText weightEditText, @NonNull TextInputLayout weightInputLayout) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.descriptionEditText = descriptionEditText;
    this.descriptionInputLayout = descriptionInputLayout;
    this.hsCodeEditText = hsCodeEditText;
    this.hsCodeError = hsCodeError;
    this.hsCodeInputLayout = hsCodeInputLayout;
    this.hsCodeLookup = hsCodeLookup;
    this.priceEditText = priceEditText;
    this.priceInputLayout = priceInputLayout;
    this.quantityEditText = quantityEditText;
    this.quantityInputLayout = quantityInputLayout;
    this.view3 = view3;
    this.weightEditText = weightEditText;
    this.weightInputLayout = weightInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShipmentCustomsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes get no container to build params for, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShipmentCustomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout params, and the
    // optional addView below does the attaching. Passing attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.item_shipment_customs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShipmentCustomsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this labeled block, which skips the constructor
    // call and falls through to the throw. The only normal exit is the return at the end of the
    // block.
    missingId: {
      // The lookups follow field-name order, and id is updated before each one, so a break leaves
      // the first missing id in that order. For example, if hsCodeError and weightEditText are
      // both absent, the message names hsCodeError.
      id = R.id.deleteButton;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      AutoCapitalizeEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.descriptionInputLayout;
      TextInputLayout descriptionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInputLayout == null) {
        break missingId;
      }

      id = R.id.hsCodeEditText;
      TextInputEditText hsCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (hsCodeEditText == null) {
        break missingId;
      }

      id = R.id.hsCodeError;
      TextView hsCodeError = ViewBindings.findChildViewById(rootView, id);
      if (hsCodeError == null) {
        break missingId;
      }

      id = R.id.hsCodeInputLayout;
      TextInputLayout hsCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (hsCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.hsCodeLookup;
      TextView hsCodeLookup = ViewBindings.findChildViewById(rootView, id);
      if (hsCodeLookup == null) {
        break missingId;
      }

      id = R.id.priceEditText;
      TextInputEditText priceEditText = ViewBindings.findChildViewById(rootView, id);
      if (priceEditText == null) {
        break missingId;
      }

      id = R.id.priceInputLayout;
      TextInputLayout priceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInputLayout == null) {
        break missingId;
      }

      id = R.id.quantityEditText;
      TextInputEditText quantityEditText = ViewBindings.findChildViewById(rootView, id);
      if (quantityEditText == null) {
        break missingId;
      }

      id = R.id.quantityInputLayout;
      TextInputLayout quantityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityInputLayout == null) {
        break missingId;
      }

      // view3 is typed as plain View, so any view class under this id is accepted; only its
      // absence fails.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.weightEditText;
      TextInputEditText weightEditText = ViewBindings.findChildViewById(rootView, id);
      if (weightEditText == null) {
        break missingId;
      }

      id = R.id.weightInputLayout;
      TextInputLayout weightInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightInputLayout == null) {
        break missingId;
      }

      // The root is cast only after all fourteen children are found. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException, not the missing-id error.
      return new ItemShipmentCustomsBinding((ConstraintLayout) rootView, deleteButton,
          descriptionEditText, descriptionInputLayout, hsCodeEditText, hsCodeError,
          hsCodeInputLayout, hsCodeLookup, priceEditText, priceInputLayout, quantityEditText,
          quantityInputLayout, view3, weightEditText, weightInputLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which layout entry is absent. The failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
