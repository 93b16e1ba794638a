/*
 * Binds fragment_consolidation_mail_items, exposing its ConstraintLayout root, a RecyclerView for
 * mail items, an add-items text, and a shipping-limit warning text with its icon. Callers use
 * inflate, which inflates and then calls bind, or bind on an existing tree. bind requires all four
 * child views and fails with the ID of the first one not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentConsolidationMailItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addItemsTextView;

  @NonNull
  public final TextView cartExceededShippingLimitWarningTextView;

  @NonNull
  public final RecyclerView mailItemsRecyclerView;

  @NonNull
  public final ImageView warningIconImageView;

  /**
   * Reachable only from bind after all four lookups return non-null views.
   */
  private FragmentConsolidationMailItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addItemsTextView,
      @NonNull TextView cartExceededShippingLimitWarningTextView,
      @NonNull RecyclerView mailItemsRecyclerView, @NonNull ImageView warningIconImageView) {
    this.rootView = rootView;
    this.addItemsTextView = addItemsTextView;
    this.cartExceededShippingLimitWarningTextView = cartExceededShippingLimitWarningTextView;
    this.mailItemsRecyclerView = mailItemsRecyclerView;
    this.warningIconImageView = warningIconImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsolidationMailItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsolidationMailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attachment, if asked for, is a separate
    // addView so that the method still returns the layout root.
    View root = inflater.inflate(R.layout.fragment_consolidation_mail_items, parent, false);
    // A true attachToParent with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set just before each lookup so that, after a break, it names the view that was missing.
   * Order matters: with both the recycler view and the warning icon absent, the recycler view's ID
   * is reported.
   */
  @NonNull
  public static FragmentConsolidationMailItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_items_text_view;
      TextView addItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (addItemsTextView == null) {
        break missingId;
      }

      id = R.id.cart_exceeded_shipping_limit_warning_text_view;
      TextView cartExceededShippingLimitWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartExceededShippingLimitWarningTextView == null) {
        break missingId;
      }

      id = R.id.mailItemsRecyclerView;
      RecyclerView mailItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mailItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.warning_icon_image_view;
      // The declared ImageView type is enforced by the assignment cast, so a differently typed
      // view under this ID throws ClassCastException instead of being reported as missing.
      ImageView warningIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (warningIconImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentConsolidationMailItemsBinding((ConstraintLayout) rootView, addItemsTextView,
          cartExceededShippingLimitWarningTextView, mailItemsRecyclerView, warningIconImageView);
    }
    // The resource name, e.g. "com.evribex.mailbox:id/warning_icon_image_view", identifies
    // which required view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
