/*
 * Holds typed references to the views of the mail details layout, so callers reach each view
 * directly instead of searching the tree. The inflate methods inflate
 * R.layout.fragment_mail_details and pass its root to bind, and bind can also be called on a view
 * that already holds this layout. bind looks up twenty required views by id in a fixed order and
 * stops at the first one that is absent, throwing a NullPointerException that names that id. Only
 * when all twenty are found does it call the private constructor, which stores each reference in a
 * final field for the life of the binding.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.AutoCapitalizeEditText;
import com.evribex.mailbox.view.custom.ResizableImageView;

/**
 * The constructor is private and bind is its only caller, so every instance has passed the full
 * set of id checks.
 */
public final class FragmentMailDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it is given to NestedScrollView
   * before storing it here.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This and every public field below is set once in the constructor and is never null on an
   * instance that bind returned.
   */
  @NonNull
  public final ResizableImageView backImg;

  @NonNull
  public final CardView cardViewPackageImages;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final ResizableImageView frontImg;

  @NonNull
  public final TextView historyDetails;

  @NonNull
  public final ImageView imageViewAction;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView mailContentTooBig;

  @NonNull
  public final TextView mailContentType;

  @NonNull
  public final TextView mailId;

  @NonNull
  public final TextView mailStatus;

  @NonNull
  public final TextView mailStorage;

  @NonNull
  public final RecyclerView recyclerViewPackageImages;

  @NonNull
  public final TextView scannedItemsCount;

  @NonNull
  public final AutoCapitalizeEditText senderName;

  @NonNull
  public final RecyclerView thumbnailRecyclerView;

  @NonNull
  public final TextView transferredComment;

  @NonNull
  public final TextView transferredMsg;

  @NonNull
  public final ImageView typeIcon;

  /**
   * Every argument has already been checked for null in bind. The parameter order must match the
   * argument list in bind, and many parameters share a type, so a swapped pair would still
   * compile.
   */
  private FragmentMailDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ResizableImageView backImg, @NonNull CardView cardViewPackageImages,
      @NonNull TextView date, @NonNull RelativeLayout detailsLayout,
      @NonNull ResizableImageView frontImg, @NonNull TextView historyDetails,
      @NonNull ImageView imageViewAction, @NonNull LinearLayout leftLayout,
      @NonNull TextView mailContentTooBig, @NonNull TextView mailContentType,
      @NonNull TextView mailId, @NonNull TextView mailStatus, @NonNull TextView mailStorage,
      @NonNull RecyclerView recyclerViewPackageImages, @NonNull TextView scannedItemsCount,
      @NonNull AutoCapitalizeEditText senderName, @NonNull RecyclerView thumbnailRecyclerView,
      @NonNull TextView transferredComment, @NonNull TextView transferredMsg,
      @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.cardViewPackageImages = cardViewPackageImages;
    this.date = date;
    this.detailsLayout = detailsLayout;
    this.frontImg = frontImg;
    this.historyDetails = historyDetails;
    this.imageViewAction = imageViewAction;
    this.leftLayout = leftLayout;
    this.mailContentTooBig = mailContentTooBig;
    this.mailContentType = mailContentType;
    this.mailId = mailId;
    this.mailStatus = mailStatus;
    this.mailStorage = mailStorage;
    this.recyclerViewPackageImages = recyclerViewPackageImages;
    this.scannedItemsCount = scannedItemsCount;
    this.senderName = senderName;
    this.thumbnailRecyclerView = thumbnailRecyclerView;
    this.transferredComment = transferredComment;
    this.transferredMsg = transferredMsg;
    this.typeIcon = typeIcon;
  }

  /**
   * Returns the exact view given to bind, which is an ancestor of every view held in the public
   * fields.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores layout parameters declared on the root element and
   * attaches nothing, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentMailDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the inflater can build layout parameters for the root, and always with
    // attach false. Attaching is done by hand below so that bind receives the new root rather than
    // the parent, which the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_mail_details, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation of its own; it only finds the twenty children under a view that already
   * holds this layout.
   */
  @NonNull
  public static FragmentMailDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each failed lookup leaves this labeled block with break, so id still holds the failing id.
    // The block otherwise ends only through the return inside it.
    missingId: {
      // id is set before each lookup so the message reports the exact view that was absent. For
      // example, if back_img and date are both missing, the error names back_img, because it is
      // checked first.
      id = R.id.back_img;
      // The search runs below rootView, not on rootView itself. The generic result is cast to the
      // declared type at this assignment, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      ResizableImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.card_view_package_images;
      CardView cardViewPackageImages = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPackageImages == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.details_layout;
      RelativeLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.front_img;
      ResizableImageView frontImg = ViewBindings.findChildViewById(rootView, id);
      if (frontImg == null) {
        break missingId;
      }

      id = R.id.historyDetails;
      TextView historyDetails = ViewBindings.findChildViewById(rootView, id);
      if (historyDetails == null) {
        break missingId;
      }

      id = R.id.image_view_action;
      ImageView imageViewAction = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAction == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.mail_content_too_big;
      TextView mailContentTooBig = ViewBindings.findChildViewById(rootView, id);
      if (mailContentTooBig == null) {
        break missingId;
      }

      id = R.id.mail_content_type;
      TextView mailContentType = ViewBindings.findChildViewById(rootView, id);
      if (mailContentType == null) {
        break missingId;
      }

      id = R.id.mail_id;
      TextView mailId = ViewBindings.findChildViewById(rootView, id);
      if (mailId == null) {
        break missingId;
      }

      id = R.id.mail_status;
      TextView mailStatus = ViewBindings.findChildViewById(rootView, id);
      if (mailStatus == null) {
        break missingId;
      }

      id = R.id.mail_storage;
      TextView mailStorage = ViewBindings.findChildViewById(rootView, id);
      if (mailStorage == null) {
        break missingId;
      }

      id = R.id.recycler_view_package_images;
      RecyclerView recyclerViewPackageImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPackageImages == null) {
        break missingId;
      }

      id = R.id.scanned_items_count;
      TextView scannedItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (scannedItemsCount == null) {
        break missingId;
      }

      id = R.id.sender_name;
      // The only editable view here; the view under sender_name must be an AutoCapitalizeEditText
      // or a subclass for this assignment to pass.
      AutoCapitalizeEditText senderName = ViewBindings.findChildViewById(rootView, id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.thumbnail_recycler_view;
      RecyclerView thumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailRecyclerView == null) {
        break missingId;
      }

      id = R.id.transferred_comment;
      TextView transferredComment = ViewBindings.findChildViewById(rootView, id);
      if (transferredComment == null) {
        break missingId;
      }

      id = R.id.transferred_msg;
      TextView transferredMsg = ViewBindings.findChildViewById(rootView, id);
      if (transferredMsg == null) {
        break missingId;
      }

      id = R.id.type_icon;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      // Runs only when all twenty lookups succeed. The cast still throws ClassCastException if the
      // bound view is not a NestedScrollView.
      return new FragmentMailDetailsBinding((NestedScrollView) rootView, backImg,
          cardViewPackageImages, date, detailsLayout, frontImg, historyDetails, imageViewAction,
          leftLayout, mailContentTooBig, mailContentType, mailId, mailStatus, mailStorage,
          recyclerViewPackageImages, scannedItemsCount, senderName, thumbnailRecyclerView,
          transferredComment, transferredMsg, typeIcon);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing date view produces a message ending in the name of R.id.date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
