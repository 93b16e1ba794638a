/*
 * Holds the views of one sign-up state row: the state name and its branch count. inflate builds
 * the row and bind looks both up by id, returning a complete binding or throwing.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * Binding for one row of the state list shown during sign-up: the name and its branch count.
 */
public final class SignUpStateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView branchCount;

  @NonNull
  public final TextView stateName;

  private SignUpStateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView branchCount,
      @NonNull TextView stateName) {
    this.rootView = rootView;
    this.branchCount = branchCount;
    this.stateName = stateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and never attaches during inflation. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.sign_up_state_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws on the first id that is missing.
   */
  @NonNull
  public static SignUpStateItemBinding bind(@NonNull View rootView) {
    // Keeps the id under test so that the failure path names the absent view.
    int id;
    missingId: {
      id = R.id.branchCount;
      TextView branchCount = ViewBindings.findChildViewById(rootView, id);
      if (branchCount == null) {
        break missingId;
      }

      id = R.id.stateName;
      TextView stateName = ViewBindings.findChildViewById(rootView, id);
      if (stateName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new SignUpStateItemBinding((LinearLayout) rootView, branchCount, stateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, an absent stateName gives a message ending in com.evribex.mailbox:id/stateName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
