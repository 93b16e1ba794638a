/*
 * Wraps an inflated item_switch_user layout and holds typed references to its root, an image
 * button and a name text view. Both inflate methods end in bind, which resolves the two ids once.
 * bind either returns a complete binding or throws naming the missing id.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * Only bind can construct this class, so both public fields are non-null whenever a binding
 * exists.
 */
public final class ItemSwitchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView switchUserBtn;

  @NonNull
  public final TextView userFullName;

  private ItemSwitchUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView switchUserBtn, @NonNull TextView userFullName) {
    this.rootView = rootView;
    this.switchUserBtn = switchUserBtn;
    this.userFullName = userFullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; parent only supplies layout params. addView then
    // attaches by hand, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_switch_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the throw reports the one that failed. If both ids are
      // absent, switch_user_btn is tried first and is the one named.
      id = R.id.switch_user_btn;
      ImageView switchUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchUserBtn == null) {
        break missingId;
      }

      id = R.id.user_fullName;
      TextView userFullName = ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }

      return new ItemSwitchUserBinding((ConstraintLayout) rootView, switchUserBtn, userFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
