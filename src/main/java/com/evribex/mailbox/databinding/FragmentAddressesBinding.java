/*
 * Gives typed access to thirteen child views of the fragment_addresses layout plus its root: an
 * address RecyclerView, a business hours section with its own layout, RecyclerView and title, a
 * pickup instructions section with layout, title and description, store name, email and phone
 * texts, a support layout, a swipe-refresh container and a title text. inflate builds the layout
 * and hands its root to bind, which looks up the thirteen children by ID and wraps them with the
 * root. A missing child stops the lookups and raises an exception naming it, so no binding with
 * null fields is returned.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentAddressesBinding implements ViewBinding {
  /**
   * The root the layout was inflated into, returned by getRoot; it is distinct from the three
   * nested ConstraintLayout fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressesRecyclerView;

  /**
   * Looked up by its own ID even though it is a container; its children such as businessHoursTitle
   * are found directly from the root, since the lookups search the whole subtree.
   */
  @NonNull
  public final ConstraintLayout businessHoursLayout;

  @NonNull
  public final RecyclerView businessHoursRecyclerView;

  @NonNull
  public final TextView businessHoursTitle;

  @NonNull
  public final TextView pickupInstructionsDescription;

  @NonNull
  public final ConstraintLayout pickupInstructionsLayout;

  @NonNull
  public final TextView pickupInstructionsTitle;

  @NonNull
  public final TextView storeEmail;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView storePhone;

  @NonNull
  public final ConstraintLayout supportLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameter order must match the argument order in bind, and many neighbours share the type
   * TextView or ConstraintLayout, so swapping two of them would still compile and bind the wrong
   * views.
   */
  private FragmentAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressesRecyclerView, @NonNull ConstraintLayout businessHoursLayout,
      @NonNull RecyclerView businessHoursRecyclerView, @NonNull TextView businessHoursTitle,
      @NonNull TextView pickupInstructionsDescription,
      @NonNull ConstraintLayout pickupInstructionsLayout, @NonNull TextView pickupInstructionsTitle,
      @NonNull TextView storeEmail, @NonNull TextView storeName, @NonNull TextView storePhone,
      @NonNull ConstraintLayout supportLayout, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addressesRecyclerView = addressesRecyclerView;
    this.businessHoursLayout = businessHoursLayout;
    this.businessHoursRecyclerView = businessHoursRecyclerView;
    this.businessHoursTitle = businessHoursTitle;
    this.pickupInstructionsDescription = pickupInstructionsDescription;
    this.pickupInstructionsLayout = pickupInstructionsLayout;
    this.pickupInstructionsTitle = pickupInstructionsTitle;
    this.storeEmail = storeEmail;
    this.storeName = storeName;
    this.storePhone = storePhone;
    this.supportLayout = supportLayout;
    this.swipeContainer = swipeContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching is done afterwards with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.addresses_recycler_view;
      RecyclerView addressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.businessHoursLayout;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class under businessHoursLayout throws ClassCastException instead of reaching the
      // missing-ID path.
      ConstraintLayout businessHoursLayout = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursLayout == null) {
        break missingId;
      }

      id = R.id.businessHoursRecyclerView;
      RecyclerView businessHoursRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursRecyclerView == null) {
        break missingId;
      }

      id = R.id.businessHoursTitle;
      TextView businessHoursTitle = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursTitle == null) {
        break missingId;
      }

      id = R.id.pickupInstructionsDescription;
      TextView pickupInstructionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (pickupInstructionsDescription == null) {
        break missingId;
      }

      id = R.id.pickupInstructionsLayout;
      ConstraintLayout pickupInstructionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupInstructionsLayout == null) {
        break missingId;
      }

      id = R.id.pickupInstructionsTitle;
      TextView pickupInstructionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickupInstructionsTitle == null) {
        break missingId;
      }

      id = R.id.storeEmail;
      TextView storeEmail = ViewBindings.findChildViewById(rootView, id);
      if (storeEmail == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storePhone;
      TextView storePhone = ViewBindings.findChildViewById(rootView, id);
      if (storePhone == null) {
        break missingId;
      }

      id = R.id.supportLayout;
      ConstraintLayout supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }

      // swipeContainer and addresses_recycler_view are also used by fragment_address_book; lookups
      // stay within rootView, so each binding gets the views of its own layout.
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null; the cast then requires the root
      // itself to be a ConstraintLayout.
      return new FragmentAddressesBinding((ConstraintLayout) rootView, addressesRecyclerView,
          businessHoursLayout, businessHoursRecyclerView, businessHoursTitle,
          pickupInstructionsDescription, pickupInstructionsLayout, pickupInstructionsTitle,
          storeEmail, storeName, storePhone, supportLayout, swipeContainer, titleTextView);
    }
    // id names the first absent child in lookup order; if storeEmail and titleTextView were both
    // missing, the message would name storeEmail, because its lookup runs first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
