/*
 * Binds the nav_settings_header layout, whose ConstraintLayout root holds a title TextView and a
 * back ImageView. The inflate overloads turn the layout resource into views and pass the root to
 * bind. bind looks up both children by ID and only then builds the holder, whose fields are all
 * final. If either child is absent, bind throws a NullPointerException naming the missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class NavSettingsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final ImageView settingsMenuBack;

  private NavSettingsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTitle, @NonNull ImageView settingsMenuBack) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.settingsMenuBack = settingsMenuBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attaching is done separately below, so bind
    // always receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.nav_settings_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavSettingsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // header_title is checked before settings_menu_back, so if both are missing the error names
    // header_title.
    missingId: {
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.settings_menu_back;
      ImageView settingsMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuBack == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root is some other
      // type.
      return new NavSettingsHeaderBinding((ConstraintLayout) rootView, headerTitle,
          settingsMenuBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
