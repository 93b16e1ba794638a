/*
 * Binds the activity_images layout, whose root is a ConstraintLayout, to one typed field per
 * required view. The inflate overloads build the layout and end in bind; bind can also be called
 * directly. bind finds each required child by id or throws naming the first id that is absent.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.ImagesViewPager;
import com.evribex.mailbox.view.custom.PullBackLayout;

public final class ActivityImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageActivityLayout;

  @NonNull
  public final PullBackLayout puller;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImagesViewPager viewPager;

  private ActivityImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageActivityLayout, @NonNull PullBackLayout puller,
      @NonNull Toolbar toolbar, @NonNull ImagesViewPager viewPager) {
    this.rootView = rootView;
    this.imageActivityLayout = imageActivityLayout;
    this.puller = puller;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // imageActivityLayout is the root itself, cast rather than looked up, so it is the same
      // object getRoot returns; a non-ConstraintLayout root fails here with ClassCastException.
      ConstraintLayout imageActivityLayout = (ConstraintLayout) rootView;

      id = R.id.puller;
      PullBackLayout puller = ViewBindings.findChildViewById(rootView, id);
      if (puller == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means puller, toolbar and
      // viewPager were all found.
      id = R.id.view_pager;
      ImagesViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityImagesBinding((ConstraintLayout) rootView, imageActivityLayout, puller,
          toolbar, viewPager);
    }
    // Only a break reaches this line, with id holding the first missing view's id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
