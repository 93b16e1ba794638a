/*
 * Wraps an inflated item_user_alias layout and holds typed references to its root and four child
 * views: a spacer, two image buttons and a text view. Both inflate methods end in bind, which also
 * accepts an existing view. bind looks up each id once, in field-name order. It returns a binding
 * with every field non-null, or throws naming the first id not found.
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

public final class ItemUserAliasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The spacer is bound like the other children, so bind fails if it is absent even though it is
   * only a Space.
   */
  @NonNull
  public final Space buttonsSpacer;

  @NonNull
  public final ImageView deleteAlias;

  @NonNull
  public final ImageView editAlias;

  @NonNull
  public final TextView userAlias;

  private ItemUserAliasBinding(@NonNull ConstraintLayout rootView, @NonNull Space buttonsSpacer,
      @NonNull ImageView deleteAlias, @NonNull ImageView editAlias, @NonNull TextView userAlias) {
    this.rootView = rootView;
    this.buttonsSpacer = buttonsSpacer;
    this.deleteAlias = deleteAlias;
    this.editAlias = editAlias;
    this.userAlias = userAlias;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and parent only shapes layout params. The optional addView
    // attaches afterwards and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_alias, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAliasBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup, so a break leaves the first missing id for the message.
      // For example, if deleteAlias and userAlias are both gone, deleteAlias is named.
      id = R.id.buttonsSpacer;
      Space buttonsSpacer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsSpacer == null) {
        break missingId;
      }

      id = R.id.deleteAlias;
      ImageView deleteAlias = ViewBindings.findChildViewById(rootView, id);
      if (deleteAlias == null) {
        break missingId;
      }

      id = R.id.editAlias;
      ImageView editAlias = ViewBindings.findChildViewById(rootView, id);
      if (editAlias == null) {
        break missingId;
      }

      id = R.id.userAlias;
      TextView userAlias = ViewBindings.findChildViewById(rootView, id);
      if (userAlias == null) {
        break missingId;
      }

      // The cast happens only after all four lookups pass, so a root that is not a
      // ConstraintLayout fails with ClassCastException here.
      return new ItemUserAliasBinding((ConstraintLayout) rootView, buttonsSpacer, deleteAlias,
          editAlias, userAlias);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
