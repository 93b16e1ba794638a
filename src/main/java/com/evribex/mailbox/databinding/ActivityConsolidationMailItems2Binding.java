/*
 * Holds the views of the consolidation mail items layout. inflate builds the view tree and hands
 * its root to bind. bind resolves each required child by id and either returns the binding or
 * throws, so callers reach mainContent and toolbar without findViewById.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

/**
 * Binding for activity_consolidation_mail_items2. mainContent is the container that hosts the
 * consolidation navigation graph.
 */
public final class ActivityConsolidationMailItems2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView mainContent;

  @NonNull
  public final Toolbar toolbar;

  private ActivityConsolidationMailItems2Binding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView mainContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsolidationMailItems2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsolidationMailItems2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that the returned view is the layout root, not the parent. It
    // is added by hand only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_consolidation_mail_items2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order and throws on the first id that is missing.
   */
  @NonNull
  public static ActivityConsolidationMailItems2Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the error after the block names the view that failed.
    int id;
    missingId: {
      id = R.id.mainContent;
      FragmentContainerView mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityConsolidationMailItems2Binding((LinearLayout) rootView, mainContent,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
