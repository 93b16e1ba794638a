/*
 * Wraps the inflated R.layout.fragment_user_aliases tree, whose root is a ConstraintLayout, and
 * holds its four required children: an ImageView, a TextView, a SwipeRefreshLayout and a
 * RecyclerView. inflate builds the tree and passes its root to bind. bind looks up each child by
 * id, throws naming the first missing one, and otherwise builds the instance. getRoot returns that
 * same root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentUserAliasesBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout before storing it here, so this layout's root must
   * be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView noRecipientImageView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textViewNoRecipients;

  @NonNull
  public final RecyclerView usersRecyclerView;

  private FragmentUserAliasesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView noRecipientImageView, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView textViewNoRecipients, @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.noRecipientImageView = noRecipientImageView;
    this.swipeContainer = swipeContainer;
    this.textViewNoRecipients = textViewNoRecipients;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAliasesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true, so getRoot is
   * the inflated ConstraintLayout either way. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static FragmentUserAliasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_aliases, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAliasesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Example: with swipeContainer absent, the first lookup succeeds and the second breaks out
    // with id at R.id.swipeContainer. The last two lookups are skipped.
    missingId: {
      id = R.id.noRecipientImageView;
      ImageView noRecipientImageView = ViewBindings.findChildViewById(rootView, id);
      if (noRecipientImageView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_view_no_recipients;
      TextView textViewNoRecipients = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoRecipients == null) {
        break missingId;
      }

      id = R.id.users_recycler_view;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new FragmentUserAliasesBinding((ConstraintLayout) rootView, noRecipientImageView,
          swipeContainer, textViewNoRecipients, usersRecyclerView);
    }
    // Maps the failing id to its resource name, so the NullPointerException message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
