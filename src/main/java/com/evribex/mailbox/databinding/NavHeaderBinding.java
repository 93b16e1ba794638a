/*
 * Holds typed references to the views of the nav_header layout: a LinearLayout root and four
 * TextViews for logout, mailbox number, store name and user name. Callers either inflate the
 * layout through one of the inflate overloads, which both end in bind, or pass an already inflated
 * view straight to bind. bind finds every child by ID before it builds the object, so an instance
 * never holds a null view. A missing ID stops construction with a NullPointerException that names
 * that ID.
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

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView mailboxNumber;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView userName;

  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView logout,
      @NonNull TextView mailboxNumber, @NonNull TextView storeName, @NonNull TextView userName) {
    this.rootView = rootView;
    this.logout = logout;
    this.mailboxNumber = mailboxNumber;
    this.storeName = storeName;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so bind always receives this layout's own root and not
    // the parent. A non-null parent still supplies the root's layout params. When attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // view that was not found. For example, if user_name is absent, the three earlier lookups
    // succeed, id is R.id.user_name, and the exception names it.
    missingId: {
      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.mailbox_number;
      TextView mailboxNumber = ViewBindings.findChildViewById(rootView, id);
      if (mailboxNumber == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NavHeaderBinding((LinearLayout) rootView, logout, mailboxNumber, storeName,
          userName);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the message names the
    // missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
