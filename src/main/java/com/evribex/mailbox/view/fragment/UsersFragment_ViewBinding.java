/*
 * Links UsersFragment's four view fields to views found by resource id under a root view, and
 * clears them again. The constructor looks up each id in source, and Utils.findRequiredViewAsType
 * checks that each view exists and has the expected type. unbind sets the same fields and its own
 * target to null.
 */
package com.evribex.mailbox.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UsersFragment_ViewBinding implements Unbinder {
  private UsersFragment target;

  @UiThread
  public UsersFragment_ViewBinding(UsersFragment target, View source) {
    this.target = target;

    target.usersRecyclerView = Utils.findRequiredViewAsType(source, R.id.users_recycler_view, "field 'usersRecyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    target.textViewNoUsers = Utils.findRequiredViewAsType(source, R.id.text_view_no_user, "field 'textViewNoUsers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UsersFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usersRecyclerView = null;
    target.swipeContainer = null;
    target.searchEditText = null;
    target.textViewNoUsers = null;
  }
}
