/*
 * Wraps the view tree inflated from fragment_change_address and exposes its ConstraintLayout root
 * plus nine required descendant views as typed final fields. Both inflate overloads end in bind,
 * and bind can also be called directly on an already inflated tree. bind looks up every view in a
 * fixed order and builds the holder only when all lookups succeed; otherwise it throws naming the
 * first missing ID.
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

import com.evribex.mailbox.R;

public final class FragmentChangeAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView EditChangeOfAddressTitle;

  @NonNull
  public final TextView changeOfAddressDescription;

  @NonNull
  public final ConstraintLayout changeOfAddressLayout;

  @NonNull
  public final TextView changeOfAddressTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView editChangeOfAddressDescription;

  @NonNull
  public final TextView getStarted;

  @NonNull
  public final TextView launch;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument;
   * every field can therefore be read without a null check.
   */
  private FragmentChangeAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView EditChangeOfAddressTitle, @NonNull TextView changeOfAddressDescription,
      @NonNull ConstraintLayout changeOfAddressLayout, @NonNull TextView changeOfAddressTitle,
      @NonNull View divider, @NonNull View divider2, @NonNull TextView editChangeOfAddressDescription,
      @NonNull TextView getStarted, @NonNull TextView launch) {
    this.rootView = rootView;
    this.EditChangeOfAddressTitle = EditChangeOfAddressTitle;
    this.changeOfAddressDescription = changeOfAddressDescription;
    this.changeOfAddressLayout = changeOfAddressLayout;
    this.changeOfAddressTitle = changeOfAddressTitle;
    this.divider = divider;
    this.divider2 = divider2;
    this.editChangeOfAddressDescription = editChangeOfAddressDescription;
    this.getStarted = getStarted;
    this.launch = launch;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; this is the same view that bind
   * received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: the parent only supplies layout params during
    // inflation, so inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_change_address, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; the root is already attached before bind runs, so a missing-view error can leave
    // it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before its lookup, so a break leaves id holding the ID that
   * failed. Lookups run in field order and stop at the first miss: if getStarted and launch are
   * both absent, only getStarted is reported.
   */
  @NonNull
  public static FragmentChangeAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.EditChangeOfAddressTitle;
      // The generic lookup result is checked against the declared type on assignment, so a view
      // with this ID but a different class throws ClassCastException instead of reaching the
      // missing-view path.
      TextView EditChangeOfAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (EditChangeOfAddressTitle == null) {
        break missingId;
      }

      id = R.id.changeOfAddressDescription;
      TextView changeOfAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (changeOfAddressDescription == null) {
        break missingId;
      }

      id = R.id.changeOfAddressLayout;
      ConstraintLayout changeOfAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeOfAddressLayout == null) {
        break missingId;
      }

      id = R.id.changeOfAddressTitle;
      TextView changeOfAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeOfAddressTitle == null) {
        break missingId;
      }

      // divider and divider2 are declared as plain View, so any view class under these IDs is
      // accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.editChangeOfAddressDescription;
      TextView editChangeOfAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (editChangeOfAddressDescription == null) {
        break missingId;
      }

      id = R.id.getStarted;
      TextView getStarted = ViewBindings.findChildViewById(rootView, id);
      if (getStarted == null) {
        break missingId;
      }

      id = R.id.launch;
      TextView launch = ViewBindings.findChildViewById(rootView, id);
      if (launch == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast only after every
      // lookup has succeeded.
      return new FragmentChangeAddressBinding((ConstraintLayout) rootView,
          EditChangeOfAddressTitle, changeOfAddressDescription, changeOfAddressLayout,
          changeOfAddressTitle, divider, divider2, editChangeOfAddressDescription, getStarted,
          launch);
    }
    // Reached only when a lookup returned null. getResourceName yields "package:type/entry", e.g.
    // "com.evribex.mailbox:id/launch" when launch is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
