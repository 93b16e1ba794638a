/*
 * Binds the seven views of one folder row in the manage-folders list onto the fields of a
 * ManageFoldersAdapter.FolderViewHolder, and clears them again on unbind. The constructor looks
 * each view up by id inside the given source view and casts it to the field's type. The target
 * reference is the shared state: the constructor sets it and unbind drops it before nulling the
 * fields, so the holder's views are usable only between those two calls.
 */
package com.evribex.mailbox.ui.folders_screens.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class ManageFoldersAdapter$FolderViewHolder_ViewBinding implements Unbinder {
  private ManageFoldersAdapter.FolderViewHolder target;

  @UiThread
  public ManageFoldersAdapter$FolderViewHolder_ViewBinding(
      ManageFoldersAdapter.FolderViewHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails when the id is absent from source or the view has
    // another type; the quoted field name is only used in that failure message.
    target.folderNameInputLayout = Utils.findRequiredViewAsType(source, R.id.folderNameInputLayout, "field 'folderNameInputLayout'", TextInputLayout.class);
    target.folderName = Utils.findRequiredViewAsType(source, R.id.folderName, "field 'folderName'", TextInputEditText.class);
    target.folderDelete = Utils.findRequiredViewAsType(source, R.id.folderDelete, "field 'folderDelete'", ImageView.class);
    target.folderEdit = Utils.findRequiredViewAsType(source, R.id.folderEdit, "field 'folderEdit'", ImageView.class);
    target.visibilityLayout = Utils.findRequiredViewAsType(source, R.id.visibilityLayout, "field 'visibilityLayout'", ConstraintLayout.class);
    target.folderVisibility = Utils.findRequiredViewAsType(source, R.id.folderVisibility, "field 'folderVisibility'", SwitchMaterial.class);
    target.visibleLabel = Utils.findRequiredViewAsType(source, R.id.visibleLabel, "field 'visibleLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageFoldersAdapter.FolderViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.folderNameInputLayout = null;
    target.folderName = null;
    target.folderDelete = null;
    target.folderEdit = null;
    target.visibilityLayout = null;
    target.folderVisibility = null;
    target.visibleLabel = null;
  }
}
