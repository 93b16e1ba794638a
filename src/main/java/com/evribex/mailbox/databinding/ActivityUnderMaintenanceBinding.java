/*
 * Binds the activity_under_maintenance layout to a message TextView and a try-again Button, with
 * no app bar or toolbar. inflate creates the tree, and bind checks that both ids are found beneath
 * the root before building the binding. If one is missing, bind throws, naming that id.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class ActivityUnderMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView maintenanceMessage;

  @NonNull
  public final Button tryAgainButton;

  private ActivityUnderMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView maintenanceMessage, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.maintenanceMessage = maintenanceMessage;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnderMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnderMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root, not parent. Attaching
    // afterwards needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_under_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnderMaintenanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so the error can name it.
    int id;
    // maintenanceMessage is checked first, so if both views are missing the error names
    // maintenanceMessage.
    missingId: {
      id = R.id.maintenanceMessage;
      TextView maintenanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceMessage == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new ActivityUnderMaintenanceBinding((ConstraintLayout) rootView, maintenanceMessage,
          tryAgainButton);
    }
    // Runs only after a break, when id names the missing view; it is turned into a
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
