/*
 * Finds each view the fragment's layout needs and stores it in the matching
 * UspsGenerateFormsFragment field, then clears those fields on unbind. The constructor runs when
 * the fragment binds in onCreateView, and unbind runs from its onDestroyView, so the fields are
 * non-null only between those two calls. Ids title2, description2 and card2 fill fields named
 * slowerOptionTitle, slowerOptionDescription and onlineNotaryCard, so renaming an id or a field
 * means changing it here too.
 */
package com.evribex.mailbox.view.fragment.usps;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
   * Set to null by unbind; that null is what marks the binding as already used.
   */
  private UspsGenerateFormsFragment target;

  @UiThread
  public UspsGenerateFormsFragment_ViewBinding(UspsGenerateFormsFragment target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the layout or the view has another type,
    // the call throws with the quoted field name in its message.
    target.recipientTitle = Utils.findRequiredViewAsType(source, R.id.recipientTitle, "field 'recipientTitle'", TextView.class);
    target.newAddressTitle = Utils.findRequiredViewAsType(source, R.id.newAddressTitle, "field 'newAddressTitle'", TextView.class);
    target.recipientRecyclerView = Utils.findRequiredViewAsType(source, R.id.recipientRecyclerView, "field 'recipientRecyclerView'", RecyclerView.class);
    target.Address = Utils.findRequiredViewAsType(source, R.id.Address, "field 'Address'", TextView.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.intro, "field 'intro'", TextView.class);
    target.onlineNotaryButton = Utils.findRequiredViewAsType(source, R.id.onlineNotaryButton, "field 'onlineNotaryButton'", Button.class);
    target.localNotaryButton = Utils.findRequiredViewAsType(source, R.id.localNotaryButton, "field 'localNotaryButton'", Button.class);
    target.card1 = Utils.findRequiredViewAsType(source, R.id.card1, "field 'card1'", ConstraintLayout.class);
    target.slowerOptionTitle = Utils.findRequiredViewAsType(source, R.id.title2, "field 'slowerOptionTitle'", TextView.class);
    target.slowerOptionDescription = Utils.findRequiredViewAsType(source, R.id.description2, "field 'slowerOptionDescription'", TextView.class);
    target.onlineNotaryCard = Utils.findRequiredViewAsType(source, R.id.card2, "field 'onlineNotaryCard'", ConstraintLayout.class);
    target.addressesRecyclerView = Utils.findRequiredViewAsType(source, R.id.addressesRecyclerView, "field 'addressesRecyclerView'", RecyclerView.class);
    target.onlineNotaryDescription = Utils.findRequiredViewAsType(source, R.id.onlineNotaryDescription, "field 'onlineNotaryDescription'", TextView.class);
    target.onlineNotaryDropDown = Utils.findRequiredViewAsType(source, R.id.onlineNotaryDropDown, "field 'onlineNotaryDropDown'", ImageView.class);
    target.localNotaryDropDown = Utils.findRequiredViewAsType(source, R.id.localNotaryDropDown, "field 'localNotaryDropDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UspsGenerateFormsFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is dropped first, so the binding stops holding the fragment before
    // its fields are cleared.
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
    target.onlineNotaryDropDown = null;
    target.localNotaryDropDown = null;
  }
}
