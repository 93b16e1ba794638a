/*
 * Binds the radio button, name label and divider of one folder row in the move-to-folder list onto
 * a MoveToFolderAdapter.FolderViewHolder, and nulls them on unbind. Unbind drops the target first,
 * so a second call throws IllegalStateException.
 */
package com.evribex.mailbox.ui.folders_screens.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class MoveToFolderAdapter$FolderViewHolder_ViewBinding implements Unbinder {
  private MoveToFolderAdapter.FolderViewHolder target;

  @UiThread
  public MoveToFolderAdapter$FolderViewHolder_ViewBinding(
      MoveToFolderAdapter.FolderViewHolder target, View source) {
    this.target = target;

    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.folderName = Utils.findRequiredViewAsType(source, R.id.folderName, "field 'folderName'", TextView.class);
    // The divider is fetched as a plain View because the holder declares it as View, so no type
    // cast is checked.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MoveToFolderAdapter.FolderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioButton = null;
    target.folderName = null;
    target.divider = null;
  }
}
