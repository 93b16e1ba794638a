/*
 * Copies the filter-editing screen's widgets into fields of an AddFilterActivity, and later clears
 * them, under Butter Knife's Unbinder contract. The constructor looks up each of the 28 widgets by
 * resource id under a root view and assigns it to the matching activity field. unbind sets each of
 * those fields back to null. The activity's layout must already be in place when the binding is
 * built, and unbind may run only once per binding.
 */
package com.evribex.mailbox.view.activity;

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
   * Set from construction until unbind; null afterwards marks the binding as spent, which unbind
   * checks.
   */
  private AddFilterActivity target;

  public AddFilterActivity_ViewBinding(AddFilterActivity target) {
    // The window's decor view is the search root, so every view inflated into the activity's
    // layout is reachable; building the binding before the layout is set makes the first lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same lookups can run against another layout as long as it holds
   * all the ids below.
   */
  public AddFilterActivity_ViewBinding(AddFilterActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException quoting the description string when the id is
    // absent under source or the view is not of the given class. A layout change that drops or
    // retypes one of these widgets therefore fails here instead of later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.filterActiveSwitch = Utils.findRequiredViewAsType(source, R.id.filterActiveSwitch, "field 'filterActiveSwitch'", SwitchCompat.class);
    target.filterNameInputLayout = Utils.findRequiredViewAsType(source, R.id.filterNameInputLayout, "field 'filterNameInputLayout'", TextInputLayout.class);
    target.filterNameInput = Utils.findRequiredViewAsType(source, R.id.filterNameInput, "field 'filterNameInput'", TextInputEditText.class);
    target.filterApplyToRadioGroup = Utils.findRequiredViewAsType(source, R.id.filterApplyToRadioGroup, "field 'filterApplyToRadioGroup'", RadioGroup.class);
    target.filterApplyToAll = Utils.findRequiredViewAsType(source, R.id.filterApplyToAll, "field 'filterApplyToAll'", RadioButton.class);
    target.filterApplyToNew = Utils.findRequiredViewAsType(source, R.id.filterApplyToNew, "field 'filterApplyToNew'", RadioButton.class);
    target.specificSenderRadioButton = Utils.findRequiredViewAsType(source, R.id.specificSenderRadioButton, "field 'specificSenderRadioButton'", RadioButton.class);
    target.allSendersRadioButton = Utils.findRequiredViewAsType(source, R.id.allSendersRadioButton, "field 'allSendersRadioButton'", RadioButton.class);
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
    // The transfer and move detail layouts are bound along with their radio buttons; nothing here
    // changes their visibility.
    target.transferSelectedUserLayout = Utils.findRequiredViewAsType(source, R.id.transferSelectedUserLayout, "field 'transferSelectedUserLayout'", ConstraintLayout.class);
    target.transferUserName = Utils.findRequiredViewAsType(source, R.id.transferUserName, "field 'transferUserName'", TextView.class);
    target.moveSelectedFolderLayout = Utils.findRequiredViewAsType(source, R.id.moveSelectedFolderLayout, "field 'moveSelectedFolderLayout'", ConstraintLayout.class);
    target.moveFolderName = Utils.findRequiredViewAsType(source, R.id.moveFolderName, "field 'moveFolderName'", TextView.class);
    // If an earlier lookup threw, the fields before it stay assigned and those after it are never
    // set.
    target.markImportantButton = Utils.findRequiredViewAsType(source, R.id.markImportantButton, "field 'markImportantButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the fields below are still reached
    // through it.
    AddFilterActivity target = this.target;
    // A second call is reported as an error, not silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree; a widget field
    // added to the constructor must also be cleared here to keep both lists in step.
    target.toolbar = null;
    target.filterActiveSwitch = null;
    target.filterNameInputLayout = null;
    target.filterNameInput = null;
    target.filterApplyToRadioGroup = null;
    target.filterApplyToAll = null;
    target.filterApplyToNew = null;
    target.specificSenderRadioButton = null;
    target.allSendersRadioButton = null;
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
