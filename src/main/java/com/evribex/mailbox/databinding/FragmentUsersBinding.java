/*
 * Gives typed, final references to the views of R.layout.fragment_users so calling code avoids
 * repeated findViewById lookups. An instance comes only from inflate or bind. inflate builds the
 * view tree and hands its root to bind, which looks up five required children by ID and passes
 * them, with the root, to the private constructor.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentUsersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchEditText;

  /**
   * Holds the EditText found under R.id.search_edit_text, which is a different view from the
   * ConstraintLayout in searchEditText above; the constructor receives it as searchEditTextInput.
   */
  @NonNull
  public final EditText searchEditText1;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textViewNoUser;

  @NonNull
  public final RecyclerView usersRecyclerView;

  private FragmentUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchEditText, @NonNull EditText searchEditTextInput,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView textViewNoUser,
      @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchEditText1 = searchEditTextInput;
    this.swipeContainer = swipeContainer;
    this.textViewNoUser = textViewNoUser;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always given false for attaching, so parent only supplies layout parameters.
   * The attaching happens through addView when attachToParent is true, and that needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it still names the
    // view that was not found. Only the first missing view in this order is reported.
    int id;
    missingId: {
      id = R.id.searchEditText;
      ConstraintLayout searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      EditText searchEditTextInput = ViewBindings.findChildViewById(rootView, id);
      if (searchEditTextInput == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_view_no_user;
      TextView textViewNoUser = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoUser == null) {
        break missingId;
      }

      id = R.id.users_recycler_view;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type fails here
      // with ClassCastException.
      return new FragmentUsersBinding((ConstraintLayout) rootView, searchEditText,
          searchEditTextInput, swipeContainer, textViewNoUser, usersRecyclerView);
    }
    // getResourceName turns the int into a readable name for the message, such as
    // com.evribex.mailbox:id/swipeContainer when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
