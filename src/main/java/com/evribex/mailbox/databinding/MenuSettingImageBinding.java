/*
 * Wraps the LinearLayout root of menu_setting_image, which has no child fields, so bind only
 * checks and casts the root. inflate inflates unattached, adds the root to the parent when asked,
 * then calls bind.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evribex.mailbox.R;

public final class MenuSettingImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MenuSettingImageBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSettingImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuSettingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.menu_setting_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSettingImageBinding bind(@NonNull View rootView) {
    // @NonNull does not stop null at runtime; this check makes a null root fail at once with a
    // message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new MenuSettingImageBinding((LinearLayout) rootView);
  }
}
