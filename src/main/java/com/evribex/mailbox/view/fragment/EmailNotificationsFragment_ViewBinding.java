/*
 * Connects the seven notification switch fields of EmailNotificationsFragment to their views and
 * later clears them. The constructor finds each view by id in the inflated layout and assigns it
 * to the matching field. unbind sets the same fields to null so the fragment no longer holds the
 * views. An instance can be unbound only once.
 */
package com.evribex.mailbox.view.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.evribex.mailbox.R;

public class EmailNotificationsFragment_ViewBinding implements Unbinder {
  private EmailNotificationsFragment target;

  public EmailNotificationsFragment_ViewBinding(EmailNotificationsFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is missing or the view
    // has another type, so a layout mismatch shows up at bind time.
    target.newMailSwitch = Utils.findRequiredViewAsType(source, R.id.newMailSwitch, "field 'newMailSwitch'", SwitchMaterial.class);
    target.newMailExteriorSwitch = Utils.findRequiredViewAsType(source, R.id.newMailExteriorSwitch, "field 'newMailExteriorSwitch'", SwitchMaterial.class);
    target.openScanSwitch = Utils.findRequiredViewAsType(source, R.id.openScanSwitch, "field 'openScanSwitch'", SwitchMaterial.class);
    target.openScanExteriorSwitch = Utils.findRequiredViewAsType(source, R.id.openScanExteriorSwitch, "field 'openScanExteriorSwitch'", SwitchMaterial.class);
    target.openScanPdfSwitch = Utils.findRequiredViewAsType(source, R.id.openScanPdfSwitch, "field 'openScanPdfSwitch'", SwitchMaterial.class);
    target.forwardSwitch = Utils.findRequiredViewAsType(source, R.id.forwardSwitch, "field 'forwardSwitch'", SwitchMaterial.class);
    target.billingSwitch = Utils.findRequiredViewAsType(source, R.id.billingSwitch, "field 'billingSwitch'", SwitchMaterial.class);
  }

  @Override
  public void unbind() {
    EmailNotificationsFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newMailSwitch = null;
    target.newMailExteriorSwitch = null;
    target.openScanSwitch = null;
    target.openScanExteriorSwitch = null;
    target.openScanPdfSwitch = null;
    target.forwardSwitch = null;
    target.billingSwitch = null;
  }
}
