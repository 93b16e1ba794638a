/*
 * Wires the tab bar, pager, update banner, update time text and unread count text of an
 * AllMailsFragment by view ID when constructed, and nulls those same five fields again on unbind.
 */
package com.evribex.mailbox.ui.home_screen.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;

public class AllMailsFragment_ViewBinding implements Unbinder {
  private AllMailsFragment target;

  public AllMailsFragment_ViewBinding(AllMailsFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the ID is missing or the view has another
    // type, and the quoted field name goes into that error message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'viewPager'", ViewPager.class);
    target.updatedView = Utils.findRequiredViewAsType(source, R.id.updated_layout, "field 'updatedView'", LinearLayout.class);
    target.mUpdatedTime = Utils.findRequiredViewAsType(source, R.id.updated_time, "field 'mUpdatedTime'", TextView.class);
    target.mUnreadCountView = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'mUnreadCountView'", TextView.class);
  }

  @Override
  public void unbind() {
    AllMailsFragment target = this.target;
    // target is cleared by the first unbind, so any second call fails here instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.updatedView = null;
    target.mUpdatedTime = null;
    target.mUnreadCountView = null;
  }
}
