/*
 * Binds qr_code_image_layout, a ConstraintLayout with a close-button ImageView, an ImageView for
 * the QR code and a spacer View. The inflate overloads create the views, and every path goes
 * through bind. bind checks the three children in the order close_button, qr_code_imageView,
 * view_spacer. It throws a NullPointerException naming the first one it cannot find.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class QrCodeImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView qrCodeImageView;

  /**
   * This field is typed as plain View, so only the ID has to match.
   */
  @NonNull
  public final View viewSpacer;

  private QrCodeImageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView qrCodeImageView,
      @NonNull View viewSpacer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.qrCodeImageView = qrCodeImageView;
    this.viewSpacer = viewSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind gets its own root. When attachToParent is
    // true, the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.qr_code_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeImageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.qr_code_imageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.view_spacer;
      View viewSpacer = ViewBindings.findChildViewById(rootView, id);
      if (viewSpacer == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all three children are found.
      return new QrCodeImageLayoutBinding((ConstraintLayout) rootView, closeButton, qrCodeImageView,
          viewSpacer);
    }
    // Reached only by a break, so id always holds the ID of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
