/*
 * Connects each annotated view field of UspsGenerateFormsFragment to its view in the inflated
 * layout and later clears those references. The constructor does all the lookups at once. unbind
 * sets every field back to null, so the fragment keeps no views after its view is destroyed.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class UspsGenerateFormsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null to mark the binding as cleared.
   */
  private UspsGenerateFormsFragment target;

  @UiThread
  public UspsGenerateFormsFragment_ViewBinding(UspsGenerateFormsFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view has a different
    // type. The quoted field name is used in that error message.
    target.recipientTitle = Utils.findRequiredViewAsType(source, R.id.recipientTitle, "field 'recipientTitle'", TextView.class);
    target.newAddressTitle = Utils.findRequiredViewAsType(source, R.id.newAddressTitle, "field 'newAddressTitle'", TextView.class);
    target.recipientRecyclerView = Utils.findRequiredViewAsType(source, R.id.recipientRecyclerView, "field 'recipientRecyclerView'", RecyclerView.class);
    target.Address = Utils.findRequiredViewAsType(source, R.id.Address, "field 'Address'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.onlineNotaryButton = Utils.findRequiredViewAsType(source, R.id.onlineNotaryButton, "field 'onlineNotaryButton'", Button.class);
    target.localNotaryButton = Utils.findRequiredViewAsType(source, R.id.localNotaryButton, "field 'localNotaryButton'", Button.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", ConstraintLayout.class);
    // Here the ids and field names differ: title2, description2 and card2 fill slowerOptionTitle,
    // slowerOptionDescription and onlineNotaryCard.
    target.slowerOptionTitle = Utils.findRequiredViewAsType(source, R.id.title2, "field 'slowerOptionTitle'", TextView.class);
    target.slowerOptionDescription = Utils.findRequiredViewAsType(source, R.id.description2, "field 'slowerOptionDescription'", TextView.class);
    target.onlineNotaryCard = Utils.findRequiredViewAsType(source, R.id.card2, "field 'onlineNotaryCard'", ConstraintLayout.class);
    target.addressesRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressesRecyclerView, "field 'addressesRecyclerView'", RecyclerView.class);
    target.onlineNotaryDescription = Utils.findRequiredViewAsType(source, R.id.onlineNotaryDescription, "field 'onlineNotaryDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UspsGenerateFormsFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recipientTitle = null;
    target.newAddressTitle = null;
    target.recipientRecyclerView = null;
    target.Address = null;
    target.intro = null;
    target.onlineNotaryButton = null;
    target.localNotaryButton = null;
    target.card1 = null;
    target.slowerOptionTitle = null;
    target.slowerOptionDescription = null;
    target.onlineNotaryCard = null;
    target.addressesRecyclerView = null;
    target.onlineNotaryDescription = null;
  }
}
