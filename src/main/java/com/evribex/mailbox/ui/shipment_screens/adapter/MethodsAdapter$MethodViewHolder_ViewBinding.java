/*
 * Connects a MethodsAdapter.MethodViewHolder to the views of its item layout. The constructor
 * looks up four required views in the source view by id and stores them in the holder's fields,
 * and unbind sets those fields back to null. A binding can be unbound only once.
 */
package com.evribex.mailbox.ui.shipment_screens.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class MethodsAdapter$MethodViewHolder_ViewBinding implements Unbinder {
  private MethodsAdapter.MethodViewHolder target;

  @UiThread
  public MethodsAdapter$MethodViewHolder_ViewBinding(MethodsAdapter.MethodViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another type, so the
    // item layout must contain all four views.
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.methodName = Utils.findRequiredViewAsType(source, R.id.methodName, "field 'methodName'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodsAdapter.MethodViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes a second unbind hit the check above and
    // throw.
    this.target = null;

    target.radioButton = null;
    target.logo = null;
    target.methodName = null;
    target.priceTextView = null;
  }
}
