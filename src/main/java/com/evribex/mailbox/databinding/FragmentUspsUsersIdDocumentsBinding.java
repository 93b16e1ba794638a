/*
 * Wraps R.layout.fragment_usps_users_id_documents, a ConstraintLayout root with one required
 * RecyclerView, idDocumentsRecyclerView. inflate creates the views and passes the root to bind.
 * bind looks the RecyclerView up by ID and either builds the binding or throws with that ID's
 * resource name.
 */
package com.evribex.mailbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evribex.mailbox.R;

public final class FragmentUspsUsersIdDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView idDocumentsRecyclerView;

  private FragmentUspsUsersIdDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView idDocumentsRecyclerView) {
    this.rootView = rootView;
    this.idDocumentsRecyclerView = idDocumentsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUspsUsersIdDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives false, so only layout parameters come from parent. addView attaches the
   * root afterwards when attachToParent is true, and that path needs a non-null parent.
   */
  @NonNull
  public static FragmentUspsUsersIdDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_usps_users_id_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUspsUsersIdDocumentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idDocumentsRecyclerView;
      // A null result means no view with this ID was found, which sends control past the
      // constructor call to the exception.
      RecyclerView idDocumentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (idDocumentsRecyclerView == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; any other root class throws
      // ClassCastException.
      return new FragmentUspsUsersIdDocumentsBinding((ConstraintLayout) rootView,
          idDocumentsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
