/*
 * Wraps R.layout.fragment_usps_users_addresses, whose NestedScrollView root must contain one
 * RecyclerView with ID uspsAddressesRecyclerView. inflate builds the tree and calls bind. bind
 * finds that single child and returns the binding, or throws with the ID's resource name if it is
 * absent.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentUspsUsersAddressesBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView uspsAddressesRecyclerView;

  private FragmentUspsUsersAddressesBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView uspsAddressesRecyclerView) {
    this.rootView = rootView;
    this.uspsAddressesRecyclerView = uspsAddressesRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUspsUsersAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done by addView rather than by the inflater, so parent only supplies layout
   * parameters. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentUspsUsersAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_usps_users_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUspsUsersAddressesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one required view, a break here always leaves id on R.id.uspsAddressesRecyclerView.
      id = R.id.uspsAddressesRecyclerView;
      RecyclerView uspsAddressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (uspsAddressesRecyclerView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or the cast throws ClassCastException.
      return new FragmentUspsUsersAddressesBinding((NestedScrollView) rootView,
          uspsAddressesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
