/*
 * Collects the required views of R.layout.fragment_usps_generate_forms into typed final fields on
 * a NestedScrollView root. inflate creates the view tree and defers to bind. bind resolves eight
 * children by ID one after another and builds the instance only when all eight exist; otherwise it
 * throws, naming the first absent ID.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentUspsGenerateFormsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout UspsInformation;

  @NonNull
  public final ConstraintLayout addressCard;

  @NonNull
  public final RecyclerView addressesRecyclerView;

  @NonNull
  public final Button localNotaryButton;

  @NonNull
  public final TextView newAddressTitle;

  @NonNull
  public final Button onlineNotaryButton;

  @NonNull
  public final RecyclerView recipientRecyclerView;

  @NonNull
  public final TextView recipientTitle;

  /**
   * Reachable only from bind. Parameters come in same-typed pairs (two ConstraintLayouts, two
   * RecyclerViews, two Buttons, two TextViews), so the compiler cannot catch a swapped pair. The
   * argument order in bind must match this list.
   */
  private FragmentUspsGenerateFormsBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout UspsInformation, @NonNull ConstraintLayout addressCard,
      @NonNull RecyclerView addressesRecyclerView, @NonNull Button localNotaryButton,
      @NonNull TextView newAddressTitle, @NonNull Button onlineNotaryButton,
      @NonNull RecyclerView recipientRecyclerView, @NonNull TextView recipientTitle) {
    this.rootView = rootView;
    this.UspsInformation = UspsInformation;
    this.addressCard = addressCard;
    this.addressesRecyclerView = addressesRecyclerView;
    this.localNotaryButton = localNotaryButton;
    this.newAddressTitle = newAddressTitle;
    this.onlineNotaryButton = onlineNotaryButton;
    this.recipientRecyclerView = recipientRecyclerView;
    this.recipientTitle = recipientTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUspsGenerateFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own because false is passed, and parent, when given, shapes
   * the root's layout parameters. addView attaches the root afterwards only if attachToParent is
   * true, which then requires a non-null parent.
   */
  @NonNull
  public static FragmentUspsGenerateFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_usps_generate_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUspsGenerateFormsBinding bind(@NonNull View rootView) {
    // Each step writes id before searching, so when a search yields null the labelled break leaves
    // id on that view's ID for the error message below. For example, if localNotaryButton is
    // absent, the first three lookups succeed, id becomes R.id.localNotaryButton, and the
    // remaining four are skipped.
    int id;
    missingId: {
      id = R.id.UspsInformation;
      ConstraintLayout UspsInformation = ViewBindings.findChildViewById(rootView, id);
      if (UspsInformation == null) {
        break missingId;
      }

      id = R.id.addressCard;
      ConstraintLayout addressCard = ViewBindings.findChildViewById(rootView, id);
      if (addressCard == null) {
        break missingId;
      }

      id = R.id.addressesRecyclerView;
      RecyclerView addressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.localNotaryButton;
      Button localNotaryButton = ViewBindings.findChildViewById(rootView, id);
      if (localNotaryButton == null) {
        break missingId;
      }

      id = R.id.newAddressTitle;
      TextView newAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (newAddressTitle == null) {
        break missingId;
      }

      id = R.id.onlineNotaryButton;
      Button onlineNotaryButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineNotaryButton == null) {
        break missingId;
      }

      id = R.id.recipientRecyclerView;
      RecyclerView recipientRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recipientRecyclerView == null) {
        break missingId;
      }

      id = R.id.recipientTitle;
      TextView recipientTitle = ViewBindings.findChildViewById(rootView, id);
      if (recipientTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed; otherwise ClassCastException
      // is thrown.
      return new FragmentUspsGenerateFormsBinding((NestedScrollView) rootView, UspsInformation,
          addressCard, addressesRecyclerView, localNotaryButton, newAddressTitle,
          onlineNotaryButton, recipientRecyclerView, recipientTitle);
    }
    // Reached only through a break; getResourceName gives the readable name of the missing ID for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
