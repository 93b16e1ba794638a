/*
 * Wraps the activity_return_mail layout, exposing its root ConstraintLayout and four required
 * child views, including a comment field of type AutoCapitalizeEditText. The inflate methods
 * create the root and pass it to bind. bind checks the views in order and throws on the first one
 * that is absent.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;

public final class ActivityReturnMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Because the field type is AutoCapitalizeEditText, bind throws ClassCastException if the view
   * with this id is a different class, even an ordinary EditText.
   */
  @NonNull
  public final AutoCapitalizeEditText returnComment;

  @NonNull
  public final TextInputLayout returnCommentLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityReturnMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AutoCapitalizeEditText returnComment,
      @NonNull TextInputLayout returnCommentLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.returnComment = returnComment;
    this.returnCommentLayout = returnCommentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for LayoutParams; attaching is a separate step, so the return
    // value is always the new root.
    View root = inflater.inflate(R.layout.activity_return_mail, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnMailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so when appbar and another view are both absent, appbar is the one
      // reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.returnComment;
      AutoCapitalizeEditText returnComment = ViewBindings.findChildViewById(rootView, id);
      if (returnComment == null) {
        break missingId;
      }

      id = R.id.returnCommentLayout;
      TextInputLayout returnCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (returnCommentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs last and needs the root to be a ConstraintLayout.
      return new ActivityReturnMailBinding((ConstraintLayout) rootView, appbar, returnComment,
          returnCommentLayout, toolbar);
    }
    // id still holds the failing lookup's id, because every break comes right after that id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
