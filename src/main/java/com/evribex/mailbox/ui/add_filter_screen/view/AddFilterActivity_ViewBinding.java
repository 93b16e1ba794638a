/*
 * Fills the add-filter screen's view fields on AddFilterActivity from its layout using
 * ButterKnife, and later clears them. The one-argument constructor searches the activity window's
 * decor view, while the two-argument constructor accepts any root view. Every lookup is required.
 * If an id is missing, or the view found has a different type, the lookup fails, and the quoted
 * field description goes into the error message. unbind sets every field it filled back to null
 * and may be called only once per binding.
 */
package com.evribex.mailbox.ui.add_filter_screen.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evribex.mailbox.R;

public class AddFilterActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null. A null value here is how a second unbind is
   * detected.
   */
  private AddFilterActivity target;

  public AddFilterActivity_ViewBinding(AddFilterActivity target) {
    // The decor view is the window's root, so views added by setContentView can be found beneath
    // it. If the layout has not been set yet, the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddFilterActivity_ViewBinding(AddFilterActivity target, View source) {
    this.target = target;

    // Fields are filled in this fixed order. The first failing lookup throws and stops the
    // constructor, so the fields after it are left unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.filterActiveSwitch = Utils.findRequiredViewAsType(source, R.id.filterActiveSwitch, "field 'filterActiveSwitch'", SwitchCompat.class);
    target.filterNameInputLayout = Utils.findRequiredViewAsType(source, R.id.filterNameInputLayout, "field 'filterNameInputLayout'", TextInputLayout.class);
    target.filterNameInput = Utils.findRequiredViewAsType(source, R.id.filterNameInput, "field 'filterNameInput'", TextInputEditText.class);
    target.filterApplyToRadioGroup = Utils.findRequiredViewAsType(source, R.id.filterApplyToRadioGroup, "field 'filterApplyToRadioGroup'", RadioGroup.class);
    target.filterApplyToAll = Utils.findRequiredViewAsType(source, R.id.filterApplyToAll, "field 'filterApplyToAll'", RadioButton.class);
    target.filterApplyToNew = Utils.findRequiredViewAsType(source, R.id.filterApplyToNew, "field 'filterApplyToNew'", RadioButton.class);
    target.filterSenderNameInputLayout = Utils.findRequiredViewAsType(source, R.id.filterSenderNameInputLayout, "field 'filterSenderNameInputLayout'", TextInputLayout.class);
    target.filterSenderNameInput = Utils.findRequiredViewAsType(source, R.id.filterSenderNameInput, "field 'filterSenderNameInput'", TextInputEditText.class);
    target.filterEnvelopeCheckBox = Utils.findRequiredViewAsType(source, R.id.filterEnvelopeCheckBox, "field 'filterEnvelopeCheckBox'", CheckBox.class);
    target.filterMagazineCheckBox = Utils.findRequiredViewAsType(source, R.id.filterMagazineCheckBox, "field 'filterMagazineCheckBox'", CheckBox.class);
    target.filterPostcardCheckBox = Utils.findRequiredViewAsType(source, R.id.filterPostcardCheckBox, "field 'filterPostcardCheckBox'", CheckBox.class);
    target.filterPackageCheckBox = Utils.findRequiredViewAsType(source, R.id.filterPackageCheckBox, "field 'filterPackageCheckBox'", CheckBox.class);
    target.effectedItemsLayout = Utils.findRequiredViewAsType(source, R.id.effectedItemsLayout, "field 'effectedItemsLayout'", ConstraintLayout.class);
    target.effectedItems = Utils.findRequiredViewAsType(source, R.id.effectedItems, "field 'effectedItems'", TextView.class);
    target.filterOperationRadioButton = Utils.findRequiredViewAsType(source, R.id.filterOperationRadioButton, "field 'filterOperationRadioButton'", RadioButton.class);
    target.filterOperationRadioGroup = Utils.findRequiredViewAsType(source, R.id.filterOperationRadioGroup, "field 'filterOperationRadioGroup'", RadioGroup.class);
    target.scanRadioButton = Utils.findRequiredViewAsType(source, R.id.scanRadioButton, "field 'scanRadioButton'", RadioButton.class);
    target.recycleRadioButton = Utils.findRequiredViewAsType(source, R.id.recycleRadioButton, "field 'recycleRadioButton'", RadioButton.class);
    target.transferRadioButton = Utils.findRequiredViewAsType(source, R.id.transferRadioButton, "field 'transferRadioButton'", RadioButton.class);
    target.moveRadioButton = Utils.findRequiredViewAsType(source, R.id.moveRadioButton, "field 'moveRadioButton'", RadioButton.class);
    target.transferSelectedUserLayout = Utils.findRequiredViewAsType(source, R.id.transferSelectedUserLayout, "field 'transferSelectedUserLayout'", ConstraintLayout.class);
    target.transferUserName = Utils.findRequiredViewAsType(source, R.id.transferUserName, "field 'transferUserName'", TextView.class);
    target.moveSelectedFolderLayout = Utils.findRequiredViewAsType(source, R.id.moveSelectedFolderLayout, "field 'moveSelectedFolderLayout'", ConstraintLayout.class);
    target.moveFolderName = Utils.findRequiredViewAsType(source, R.id.moveFolderName, "field 'moveFolderName'", TextView.class);
    target.markImportantButton = Utils.findRequiredViewAsType(source, R.id.markImportantButton, "field 'markImportantButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released, so
    // the binding stops holding a reference to the activity.
    AddFilterActivity target = this.target;
    // A second call throws rather than quietly doing nothing, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field filled by the constructor is set to null here, so the activity no longer holds
    // references to these views.
    target.toolbar = null;
    target.filterActiveSwitch = null;
    target.filterNameInputLayout = null;
    target.filterNameInput = null;
    target.filterApplyToRadioGroup = null;
    target.filterApplyToAll = null;
    target.filterApplyToNew = null;
    target.filterSenderNameInputLayout = null;
    target.filterSenderNameInput = null;
    target.filterEnvelopeCheckBox = null;
    target.filterMagazineCheckBox = null;
    target.filterPostcardCheckBox = null;
    target.filterPackageCheckBox = null;
    target.effectedItemsLayout = null;
    target.effectedItems = null;
    target.filterOperationRadioButton = null;
    target.filterOperationRadioGroup = null;
    target.scanRadioButton = null;
    target.recycleRadioButton = null;
    target.transferRadioButton = null;
    target.moveRadioButton = null;
    target.transferSelectedUserLayout = null;
    target.transferUserName = null;
    target.moveSelectedFolderLayout = null;
    target.moveFolderName = null;
    target.markImportantButton = null;
  }
}
