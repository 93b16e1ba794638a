/*
 * Gives typed access to the views of the fragment_address_book layout: an address RecyclerView, a
 * swipe-refresh container, and an image and a layout under the no_addresses IDs. inflate builds
 * the layout and calls bind, which resolves the four children by ID or throws naming the first one
 * that is absent.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentAddressBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addressesRecyclerView;

  @NonNull
  public final ImageView noAddressesImg;

  @NonNull
  public final LinearLayout noAddressesLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  private FragmentAddressBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addressesRecyclerView, @NonNull ImageView noAddressesImg,
      @NonNull LinearLayout noAddressesLayout, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.addressesRecyclerView = addressesRecyclerView;
    this.noAddressesImg = noAddressesImg;
    this.noAddressesLayout = noAddressesLayout;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so inflate returns the layout root even
    // when a parent is given; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBookBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // IDs here mix snake_case and camelCase, as in addresses_recycler_view and swipeContainer,
      // while the fields are camelCase; renaming an ID in the layout means changing the matching
      // R.id reference here.
      id = R.id.addresses_recycler_view;
      // findChildViewById searches only below rootView, so the same addresses_recycler_view ID
      // used in fragment_addresses does not clash with this lookup.
      RecyclerView addressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_addresses_img;
      ImageView noAddressesImg = ViewBindings.findChildViewById(rootView, id);
      if (noAddressesImg == null) {
        break missingId;
      }

      id = R.id.no_addresses_layout;
      LinearLayout noAddressesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAddressesLayout == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAddressBookBinding((ConstraintLayout) rootView, addressesRecyclerView,
          noAddressesImg, noAddressesLayout, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
