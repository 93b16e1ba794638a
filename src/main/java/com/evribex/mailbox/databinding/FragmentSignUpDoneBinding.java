/*
 * Gives typed access to the views of the fragment_sign_up_done layout. Either inflate overload
 * loads that layout and passes its root to bind. bind looks up each required child by id and hands
 * them, with the RelativeLayout root, to the private constructor. A binding only exists once every
 * lookup has succeeded; otherwise bind throws and nothing is built.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentSignUpDoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressDetails;

  @NonNull
  public final CardView addressView;

  @NonNull
  public final TextView signUpTrialNote;

  @NonNull
  public final CardView successView;

  /**
   * Private, so bind is the only way in and every field is known to be non-null.
   */
  private FragmentSignUpDoneBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressDetails, @NonNull CardView addressView,
      @NonNull TextView signUpTrialNote, @NonNull CardView successView) {
    this.rootView = rootView;
    this.addressDetails = addressDetails;
    this.addressView = addressView;
    this.signUpTrialNote = signUpTrialNote;
    this.successView = successView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done by hand below, so bind receives the
    // layout's own root; the parent, when given, only supplies layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_sign_up_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpDoneBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.address_details;
      TextView addressDetails = ViewBindings.findChildViewById(rootView, id);
      if (addressDetails == null) {
        break missingId;
      }

      id = R.id.address_view;
      CardView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.signUpTrialNote;
      TextView signUpTrialNote = ViewBindings.findChildViewById(rootView, id);
      if (signUpTrialNote == null) {
        break missingId;
      }

      id = R.id.success_view;
      CardView successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      // Assumes the layout root is a RelativeLayout; any other root type throws ClassCastException
      // here.
      return new FragmentSignUpDoneBinding((RelativeLayout) rootView, addressDetails, addressView,
          signUpTrialNote, successView);
    }
    // Only reached by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
