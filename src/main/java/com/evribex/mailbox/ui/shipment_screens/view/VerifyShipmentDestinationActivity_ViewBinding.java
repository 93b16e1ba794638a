/*
 * Fills the activity's eight view fields with views found by id, and clears them again on unbind.
 * The one-argument constructor searches the window's decor view, while the two-argument
 * constructor searches any root view it is given. unbind sets every field to null and works only
 * once.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class VerifyShipmentDestinationActivity_ViewBinding implements Unbinder {
  private VerifyShipmentDestinationActivity target;

  public VerifyShipmentDestinationActivity_ViewBinding(VerifyShipmentDestinationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyShipmentDestinationActivity_ViewBinding(VerifyShipmentDestinationActivity target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails when the id is missing or the view is of another class;
    // the quoted field text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.suggestedRadioButton = Utils.findRequiredViewAsType(source, R.id.suggestedRadioButton, "field 'suggestedRadioButton'", RadioButton.class);
    target.suggestedAddressDescription = Utils.findRequiredViewAsType(source, R.id.suggestedAddressDescription, "field 'suggestedAddressDescription'", TextView.class);
    target.originalRadioButton = Utils.findRequiredViewAsType(source, R.id.originalRadioButton, "field 'originalRadioButton'", RadioButton.class);
    target.originalAddressDescription = Utils.findRequiredViewAsType(source, R.id.originalAddressDescription, "field 'originalAddressDescription'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.editButton, "field 'editButton'", ImageView.class);
    // The ids layout1 and layout2 back the suggested and original rows, so the layout must keep
    // these ids.
    target.suggestedAddressLayout = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'suggestedAddressLayout'", LinearLayout.class);
    target.originalAddressLayout = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'originalAddressLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VerifyShipmentDestinationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the check above and
    // throws IllegalStateException.
    this.target = null;

    target.toolbar = null;
    target.suggestedRadioButton = null;
    target.suggestedAddressDescription = null;
    target.originalRadioButton = null;
    target.originalAddressDescription = null;
    target.editButton = null;
    target.suggestedAddressLayout = null;
    target.originalAddressLayout = null;
  }
}
