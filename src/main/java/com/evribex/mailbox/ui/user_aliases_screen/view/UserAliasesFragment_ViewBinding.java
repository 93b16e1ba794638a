/*
 * Binds the fragment's four required views (alias list, swipe container, empty-state text and
 * empty-state image) from its inflated layout to the fragment's fields.
 * `Utils.findRequiredViewAsType` throws if any id is missing or of the wrong type. `unbind` nulls
 * the fields again and allows only one call.
 */
package com.evribex.mailbox.ui.user_aliases_screen.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UserAliasesFragment_ViewBinding implements Unbinder {
  private UserAliasesFragment target;

  public UserAliasesFragment_ViewBinding(UserAliasesFragment target, View source) {
    this.target = target;

    target.recipientsRecyclerView = Utils.findRequiredViewAsType(source, R.id.users_recycler_view, "field 'recipientsRecyclerView'", RecyclerView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.textViewNoRecipients = Utils.findRequiredViewAsType(source, R.id.text_view_no_recipients, "field 'textViewNoRecipients'", TextView.class);
    target.noRecipientImageView = Utils.findRequiredViewAsType(source, R.id.noRecipientImageView, "field 'noRecipientImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserAliasesFragment target = this.target;
    // A second `unbind` call throws `IllegalStateException`, because the first one cleared
    // `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipientsRecyclerView = null;
    target.swipeContainer = null;
    target.textViewNoRecipients = null;
    target.noRecipientImageView = null;
  }
}
