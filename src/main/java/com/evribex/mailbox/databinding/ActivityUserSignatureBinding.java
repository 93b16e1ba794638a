/*
 * Binds the activity_user_signature layout, whose root is a RelativeLayout, to its app bar and
 * toolbar, a TabLayout, a DrawView, an EditText, three TextViews and two divider views. The two
 * TabItem fields are the only nullable ones. bind runs twelve lookups: the ten required views
 * break out to the error if missing, while the two TabItem lookups are stored as found, null
 * included. inflate builds the tree and bind returns the binding or throws, naming the first
 * required id it could not find.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.DrawView;

public final class ActivityUserSignatureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as plain View, so any view class under dividerSign1 satisfies the lookup without a cast
   * failure; dividerSign2 works the same way.
   */
  @NonNull
  public final View dividerSign1;

  @NonNull
  public final View dividerSign2;

  /**
   * TabLayout consumes its TabItem children without adding them to the view tree, so this is
   * null after bind.
   */
  @Nullable
  public final TabItem drawTabItem;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final TextView reset;

  @NonNull
  public final EditText signatureText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Nullable for the same reason as drawTabItem, so check it before use.
   */
  @Nullable
  public final TabItem typeTabItem;

  @NonNull
  public final TextView undo;

  @NonNull
  public final TextView yourSignature;

  /**
   * The two TabItem parameters are the only ones accepted as null; all ten other views have passed
   * a null check in bind.
   */
  private ActivityUserSignatureBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull View dividerSign1, @NonNull View dividerSign2,
      @Nullable TabItem drawTabItem, @NonNull DrawView drawView, @NonNull TextView reset,
      @NonNull EditText signatureText, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @Nullable TabItem typeTabItem, @NonNull TextView undo, @NonNull TextView yourSignature) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dividerSign1 = dividerSign1;
    this.dividerSign2 = dividerSign2;
    this.drawTabItem = drawTabItem;
    this.drawView = drawView;
    this.reset = reset;
    this.signatureText = signatureText;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.typeTabItem = typeTabItem;
    this.undo = undo;
    this.yourSignature = yourSignature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than parent, which bind
    // needs. Attaching by hand requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_user_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSignatureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    // Lookups follow field order, so a layout missing both reset and undo reports reset.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.dividerSign1;
      View dividerSign1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSign1 == null) {
        break missingId;
      }

      id = R.id.dividerSign2;
      View dividerSign2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerSign2 == null) {
        break missingId;
      }

      // id is overwritten by the draw_view lookup before any break, so a missing drawTabItem can
      // never be the id named in the error.
      id = R.id.drawTabItem;
      // Optional: TabLayout does not keep TabItem children in the view tree.
      TabItem drawTabItem = ViewBindings.findChildViewById(rootView, id);

      // The resource id draw_view is stored in the field drawView, and your_signature below in
      // yourSignature.
      id = R.id.draw_view;
      DrawView drawView = ViewBindings.findChildViewById(rootView, id);
      if (drawView == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.signatureText;
      EditText signatureText = ViewBindings.findChildViewById(rootView, id);
      if (signatureText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // As with drawTabItem, the next assignment replaces this id before a break can happen, so a
      // null typeTabItem never stops the binding.
      id = R.id.typeTabItem;
      // Optional: TabLayout does not keep TabItem children in the view tree.
      TabItem typeTabItem = ViewBindings.findChildViewById(rootView, id);

      id = R.id.undo;
      TextView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.your_signature;
      TextView yourSignature = ViewBindings.findChildViewById(rootView, id);
      if (yourSignature == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityUserSignatureBinding((RelativeLayout) rootView, appbar, dividerSign1,
          dividerSign2, drawTabItem, drawView, reset, signatureText, tabLayout, toolbar,
          typeTabItem, undo, yourSignature);
    }
    // A break leaves id on the required view that was not found, and getResourceName turns it into
    // a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
