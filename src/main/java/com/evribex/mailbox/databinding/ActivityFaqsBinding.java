/*
 * Holds the views of the FAQ layout. inflate builds the tree, and bind finds the recycler view and
 * toolbar by id, returning a binding with both set or throwing.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * Binding for activity_faqs: the toolbar and the list of questions.
 */
public final class ActivityFaqsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView faqsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFaqsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView faqsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.faqsRecyclerView = faqsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done manually below, so the result is always the layout root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws on the first id that is missing.
   */
  @NonNull
  public static ActivityFaqsBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so the message after the block names the missing view.
    int id;
    missingId: {
      id = R.id.faqsRecyclerView;
      RecyclerView faqsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faqsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityFaqsBinding((LinearLayout) rootView, faqsRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing toolbar gives a message ending in a name such as
    // com.evribex.mailbox:id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
