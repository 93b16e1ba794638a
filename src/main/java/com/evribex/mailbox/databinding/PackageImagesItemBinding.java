/*
 * Binds package_images_item, a CardView that holds a single ResizableImageView. The inflate
 * overloads create the card and pass its root to bind, which finds the image by ID and wraps both
 * views. If the image is missing, bind throws a NullPointerException naming package_img.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.ResizableImageView;

public final class PackageImagesItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ResizableImageView packageImg;

  private PackageImagesItemBinding(@NonNull CardView rootView,
      @NonNull ResizableImageView packageImg) {
    this.rootView = rootView;
    this.packageImg = packageImg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PackageImagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PackageImagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only supplies the card's layout params here. The card is added afterwards when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.package_images_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PackageImagesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.package_img;
      ResizableImageView packageImg = ViewBindings.findChildViewById(rootView, id);
      if (packageImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type throws
      // ClassCastException.
      return new PackageImagesItemBinding((CardView) rootView, packageImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
