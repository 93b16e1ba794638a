/*
 * Binds the activity_transfer_mail_comment layout to typed fields: an app bar and toolbar, a
 * TextInputLayout, the AutoCapitalizeEditText inside it, and a TextView named transferNote.
 * inflate creates the views and passes the root to bind. bind resolves each id under that root,
 * then builds the binding only if all five are found; otherwise it throws, naming the missing id.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class ActivityTransferMailCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AutoCapitalizeEditText transferComment;

  @NonNull
  public final TextInputLayout transferCommentInputLayout;

  @NonNull
  public final TextView transferNote;

  private ActivityTransferMailCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Toolbar toolbar,
      @NonNull AutoCapitalizeEditText transferComment,
      @NonNull TextInputLayout transferCommentInputLayout, @NonNull TextView transferNote) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.transferComment = transferComment;
    this.transferCommentInputLayout = transferCommentInputLayout;
    this.transferNote = transferNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferMailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferMailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the call returns the layout root rather than parent. Attaching is done
    // separately, and it needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_transfer_mail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferMailCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    // Checks follow field order, so with both appbar and transferComment missing, the error names
    // appbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transferComment;
      // findChildViewById is generic, so this assignment casts. A view with this id but of another
      // class throws ClassCastException here instead of reaching the break.
      AutoCapitalizeEditText transferComment = ViewBindings.findChildViewById(rootView, id);
      if (transferComment == null) {
        break missingId;
      }

      id = R.id.transferCommentInputLayout;
      TextInputLayout transferCommentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferCommentInputLayout == null) {
        break missingId;
      }

      id = R.id.transferNote;
      TextView transferNote = ViewBindings.findChildViewById(rootView, id);
      if (transferNote == null) {
        break missingId;
      }

      // Succeeds only when the root view is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ActivityTransferMailCommentBinding((ConstraintLayout) rootView, appbar, toolbar,
          transferComment, transferCommentInputLayout, transferNote);
    }
    // Only a break reaches this point, and id then names the failed lookup, shown as a
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
