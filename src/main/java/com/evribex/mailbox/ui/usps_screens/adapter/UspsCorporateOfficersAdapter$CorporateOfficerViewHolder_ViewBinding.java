/*
 * Looks up the six views of a corporate officer row (two text fields, their two input layouts, and
 * the delete and add icons) and stores them in the view holder's fields. unbind sets them all back
 * to null and may be called only once. The holder's constructor relies on these fields being set,
 * since it attaches text watchers to them right after binding.
 */
package com.evribex.mailbox.ui.usps_screens.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class UspsCorporateOfficersAdapter$CorporateOfficerViewHolder_ViewBinding implements Unbinder {
  private UspsCorporateOfficersAdapter.CorporateOfficerViewHolder target;

  @UiThread
  public UspsCorporateOfficersAdapter$CorporateOfficerViewHolder_ViewBinding(
      UspsCorporateOfficersAdapter.CorporateOfficerViewHolder target, View source) {
    this.target = target;

    // Any id missing from the row layout, or bound to a view of another type, throws here with the
    // field name in the message.
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", TextInputEditText.class);
    target.titleInputLayout = Utils.findRequiredViewAsType(source, R.id.titleInputLayout, "field 'titleInputLayout'", TextInputLayout.class);
    target.titleEditText = Utils.findRequiredViewAsType(source, R.id.titleEditText, "field 'titleEditText'", TextInputEditText.class);
    target.nameInputLayout = Utils.findRequiredViewAsType(source, R.id.nameInputLayout, "field 'nameInputLayout'", TextInputLayout.class);
    target.deleteImageView = Utils.findRequiredViewAsType(source, R.id.deleteImageView, "field 'deleteImageView'", ImageView.class);
    target.addImageView = Utils.findRequiredViewAsType(source, R.id.addImageView, "field 'addImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UspsCorporateOfficersAdapter.CorporateOfficerViewHolder target = this.target;
    // target is nulled right after this check, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;
    target.titleInputLayout = null;
    target.titleEditText = null;
    target.nameInputLayout = null;
    target.deleteImageView = null;
    target.addImageView = null;
  }
}
