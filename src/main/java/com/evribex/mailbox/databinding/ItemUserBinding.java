/*
 * Holds typed references to the views of the item_user layout, so a caller can fill one user row
 * without repeated id lookups. Both inflate overloads inflate the layout and pass its root to
 * bind. bind can also be called on a view inflated elsewhere. bind resolves sixteen child views by
 * id and builds an instance whose fields never change afterwards. If any lookup fails, no binding
 * is created and a NullPointerException names the first id that was not found.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class ItemUserBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is private and reached through getRoot, which ViewBinding
   * requires, and is cast to ConstraintLayout when bind succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Space buttonsSpacer;

  @NonNull
  public final ImageView deleteUser;

  @NonNull
  public final ImageView editUser;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView resetPassword;

  @NonNull
  public final TextView showRecipients;

  @NonNull
  public final TextView userDeactivationDate;

  @NonNull
  public final View userDivider;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userFullName;

  @NonNull
  public final TextView userIsActive;

  @NonNull
  public final TextView userIsAdmin;

  @NonNull
  public final ImageView userIsAdminIcon;

  @NonNull
  public final TextView userUspsReceived;

  @NonNull
  public final ImageView userUspsReceivedIcon;

  /**
   * Private, so instances come only from bind, which calls this only after every child was found
   * in the same tree. No field can be null, and the final fields keep pointing at that one tree.
   */
  private ItemUserBinding(@NonNull ConstraintLayout rootView, @NonNull Space buttonsSpacer,
      @NonNull ImageView deleteUser, @NonNull ImageView editUser, @NonNull ImageView imageView4,
      @NonNull ImageView imageView5, @NonNull ImageView resetPassword,
      @NonNull TextView showRecipients, @NonNull TextView userDeactivationDate,
      @NonNull View userDivider, @NonNull TextView userEmail, @NonNull TextView userFullName,
      @NonNull TextView userIsActive, @NonNull TextView userIsAdmin,
      @NonNull ImageView userIsAdminIcon, @NonNull TextView userUspsReceived,
      @NonNull ImageView userUspsReceivedIcon) {
    this.rootView = rootView;
    this.buttonsSpacer = buttonsSpacer;
    this.deleteUser = deleteUser;
    this.editUser = editUser;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.resetPassword = resetPassword;
    this.showRecipients = showRecipients;
    this.userDeactivationDate = userDeactivationDate;
    this.userDivider = userDivider;
    this.userEmail = userEmail;
    this.userFullName = userFullName;
    this.userIsActive = userIsActive;
    this.userIsAdmin = userIsAdmin;
    this.userIsAdminIcon = userIsAdminIcon;
    this.userUspsReceived = userUspsReceived;
    this.userUspsReceivedIcon = userUspsReceivedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the LayoutInflater ignores the layout_ attributes on the layout's
   * root and does not attach it. The caller must add the returned root to a container itself.
   */
  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than the parent. A
    // non-null parent still supplies matching layout params. Attaching, if requested, happens
    // separately below.
    View root = inflater.inflate(R.layout.item_user, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    // Each step assigns id before its lookup, so a break reports the first missing view in this
    // fixed order. For example, if both userEmail and userIsAdmin are absent, only userEmail is
    // named.
    missingId: {
      id = R.id.buttonsSpacer;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing. If rootView is not a ViewGroup, every lookup finds nothing, so
      // buttonsSpacer is the id reported.
      Space buttonsSpacer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSpacer == null) {
        break missingId;
      }

      id = R.id.deleteUser;
      ImageView deleteUser = ViewBindings.findChildViewById(rootView, id);
      if (deleteUser == null) {
        break missingId;
      }

      id = R.id.editUser;
      ImageView editUser = ViewBindings.findChildViewById(rootView, id);
      if (editUser == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.resetPassword;
      ImageView resetPassword = ViewBindings.findChildViewById(rootView, id);
      if (resetPassword == null) {
        break missingId;
      }

      id = R.id.showRecipients;
      TextView showRecipients = ViewBindings.findChildViewById(rootView, id);
      if (showRecipients == null) {
        break missingId;
      }

      id = R.id.userDeactivationDate;
      TextView userDeactivationDate = ViewBindings.findChildViewById(rootView, id);
      if (userDeactivationDate == null) {
        break missingId;
      }

      id = R.id.userDivider;
      // Declared as plain View, so the divider may be any View subclass in the layout.
      View userDivider = ViewBindings.findChildViewById(rootView, id);
      if (userDivider == null) {
        break missingId;
      }

      id = R.id.userEmail;
      TextView userEmail = ViewBindings.findChildViewById(rootView, id);
      if (userEmail == null) {
        break missingId;
      }

      id = R.id.userFullName;
      TextView userFullName = ViewBindings.findChildViewById(rootView, id);
      if (userFullName == null) {
        break missingId;
      }

      id = R.id.userIsActive;
      TextView userIsActive = ViewBindings.findChildViewById(rootView, id);
      if (userIsActive == null) {
        break missingId;
      }

      id = R.id.userIsAdmin;
      TextView userIsAdmin = ViewBindings.findChildViewById(rootView, id);
      if (userIsAdmin == null) {
        break missingId;
      }

      id = R.id.userIsAdminIcon;
      ImageView userIsAdminIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIsAdminIcon == null) {
        break missingId;
      }

      id = R.id.userUspsReceived;
      TextView userUspsReceived = ViewBindings.findChildViewById(rootView, id);
      if (userUspsReceived == null) {
        break missingId;
      }

      id = R.id.userUspsReceivedIcon;
      ImageView userUspsReceivedIcon = ViewBindings.findChildViewById(rootView, id);
      if (userUspsReceivedIcon == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout. Because it runs after the lookups, a missing child is
      // reported before a wrong root type.
      return new ItemUserBinding((ConstraintLayout) rootView, buttonsSpacer, deleteUser, editUser,
          imageView4, imageView5, resetPassword, showRecipients, userDeactivationDate, userDivider,
          userEmail, userFullName, userIsActive, userIsAdmin, userIsAdminIcon, userUspsReceived,
          userUspsReceivedIcon);
    }
    // id still holds the value whose lookup failed. getResourceName gives it in package:type/entry
    // form, for example "Missing required view with ID: com.evribex.mailbox:id/userEmail".
    String missingId = rootView.getResources().getResourceName(id);
    // bind either returns a complete binding or throws, so callers never receive one with unset
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
