/*
 * Holds the views of one sign-up brand address row: three address texts, a star image and a
 * starting price. inflate builds a row and bind resolves its five children by id. A list adapter
 * can inflate a row against its parent without attaching, then keep the binding to fill the
 * fields.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * Binding for one row of the store list shown during sign-up.
 */
public final class SignUpBrandAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetails;

  @NonNull
  public final TextView addressDistance;

  @NonNull
  public final TextView addressTitle;

  /**
   * The only image in the row; all the other fields are TextViews.
   */
  @NonNull
  public final ImageView goldStar;

  @NonNull
  public final TextView startingPrice;

  private SignUpBrandAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDetails, @NonNull TextView addressDistance,
      @NonNull TextView addressTitle, @NonNull ImageView goldStar,
      @NonNull TextView startingPrice) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.addressDistance = addressDistance;
    this.addressTitle = addressTitle;
    this.goldStar = goldStar;
    this.startingPrice = startingPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBrandAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the row's root gets no parent layout params. When rows are shown in a
    // list, the three-argument form with the list as parent supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBrandAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is the row root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sign_up_brand_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws on the first id that is missing.
   */
  @NonNull
  public static SignUpBrandAddressItemBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so the message after the block names the absent view.
    int id;
    missingId: {
      id = R.id.addressDetails;
      TextView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.addressDistance;
      TextView addressDistance = ViewBindings.findChildViewById(rootView, id);
      if (addressDistance == null) {
        break missingId;
      }

      id = R.id.addressTitle;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.goldStar;
      ImageView goldStar = ViewBindings.findChildViewById(rootView, id);
      if (goldStar == null) {
        break missingId;
      }

      id = R.id.startingPrice;
      TextView startingPrice = ViewBindings.findChildViewById(rootView, id);
      if (startingPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the row
      // root is not a LinearLayout.
      return new SignUpBrandAddressItemBinding((LinearLayout) rootView, addressDetails,
          addressDistance, addressTitle, goldStar, startingPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent goldStar view gives a message ending in
    // com.evribex.mailbox:id/goldStar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
