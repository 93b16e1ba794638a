/*
 * Gives typed access to the item_user_relation layout: a CheckBox, an ImageView, a Spinner and a
 * TextView under a ConstraintLayout root. An instance comes from an inflate overload, which
 * inflates and then calls bind, or from bind on an existing view. bind resolves the four children
 * in the order checkBox, deleteIcon, relationSpinner, userName. It stops at the first one missing
 * and throws a NullPointerException carrying that resource name.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class ItemUserRelationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final Spinner relationSpinner;

  @NonNull
  public final TextView userName;

  /**
   * Called only from bind after all four lookups succeeded, so none of the public fields is ever
   * null.
   */
  private ItemUserRelationBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView deleteIcon, @NonNull Spinner relationSpinner,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.deleteIcon = deleteIcon;
    this.relationSpinner = relationSpinner;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A requested attach goes through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_user_relation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRelationBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.deleteIcon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.relationSpinner;
      // findChildViewById is generic, so the result is cast to Spinner on assignment. A view of
      // another type under this id fails with ClassCastException, not with the missing-view error
      // below.
      Spinner relationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (relationSpinner == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a
      // ConstraintLayout therefore surfaces as ClassCastException only when no child is missing.
      return new ItemUserRelationBinding((ConstraintLayout) rootView, checkBox, deleteIcon,
          relationSpinner, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
