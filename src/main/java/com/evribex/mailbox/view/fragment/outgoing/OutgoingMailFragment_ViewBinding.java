/*
 * Assigns OutgoingMailFragment's tab layout and pager fields from its inflated layout, and sets
 * them back to null on unbind.
 */
package com.evribex.mailbox.view.fragment.outgoing;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;

public class OutgoingMailFragment_ViewBinding implements Unbinder {
  private OutgoingMailFragment target;

  public OutgoingMailFragment_ViewBinding(OutgoingMailFragment target, View source) {
    this.target = target;

    // Both views are required; a missing id or a different view type makes the lookup fail.
    target.outgoingTabs = Utils.findRequiredViewAsType(source, R.id.outgoing_tabs, "field 'outgoingTabs'", TabLayout.class);
    target.outgoingViewpager = Utils.findRequiredViewAsType(source, R.id.outgoing_viewpager, "field 'outgoingViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OutgoingMailFragment target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.outgoingTabs = null;
    target.outgoingViewpager = null;
  }
}
