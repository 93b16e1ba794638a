/*
 * Binds the activity_close_account layout to typed references for its app bar, toolbar, three
 * check boxes and several text views. Instances come from inflate, which inflates the layout
 * without letting the inflater attach it and then hands the root to bind, or from bind directly on
 * an inflated view. bind checks each id in field order and constructs the binding only when all
 * eleven are found; the first miss ends the search and is reported by resource name in a
 * NullPointerException.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evribex.mailbox.R;

public final class ActivityCloseAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, not CheckBox, so only TextView members are available through this field;
   * bind accepts any view with this id that is a TextView or a subclass, and anything else fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView allCheckBox;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * checkBox1 to checkBox3 are separate fields; this class keeps no checked state of its own, so
   * reading isChecked on each field gives their current values.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final TextView closeAccountDescription1;

  @NonNull
  public final TextView closeAccountNote2;

  @NonNull
  public final TextView desc1;

  @NonNull
  public final TextView desc2;

  @NonNull
  public final TextView desc3;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCloseAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allCheckBox, @NonNull AppBarLayout appbar, @NonNull CheckBox checkBox1,
      @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3,
      @NonNull TextView closeAccountDescription1, @NonNull TextView closeAccountNote2,
      @NonNull TextView desc1, @NonNull TextView desc2, @NonNull TextView desc3,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allCheckBox = allCheckBox;
    this.appbar = appbar;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.closeAccountDescription1 = closeAccountDescription1;
    this.closeAccountNote2 = closeAccountNote2;
    this.desc1 = desc1;
    this.desc2 = desc2;
    this.desc3 = desc3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only to build layout params; when attachToParent is true parent must
   * be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityCloseAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_close_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If desc2 is absent, the lookups for allCheckBox through desc1 succeed, id is left at
   * R.id.desc2, the exception message carries that id's resource name, and toolbar is never looked
   * up.
   */
  @NonNull
  public static ActivityCloseAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.allCheckBox;
      TextView allCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (allCheckBox == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.closeAccountDescription1;
      TextView closeAccountDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountDescription1 == null) {
        break missingId;
      }

      id = R.id.closeAccountNote2;
      TextView closeAccountNote2 = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountNote2 == null) {
        break missingId;
      }

      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.desc2;
      TextView desc2 = ViewBindings.findChildViewById(rootView, id);
      if (desc2 == null) {
        break missingId;
      }

      id = R.id.desc3;
      TextView desc3 = ViewBindings.findChildViewById(rootView, id);
      if (desc3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCloseAccountBinding((ConstraintLayout) rootView, allCheckBox, appbar,
          checkBox1, checkBox2, checkBox3, closeAccountDescription1, closeAccountNote2, desc1,
          desc2, desc3, toolbar);
    }
    // getResourceName converts the numeric id into its full name for the message, using the
    // Resources of the root view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
