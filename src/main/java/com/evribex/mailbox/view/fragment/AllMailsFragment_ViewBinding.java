/*
 * Looks up the views with ids home_tabs, home_viewpager, updated_layout, updated_time and
 * unread_count in AllMailsFragment's inflated layout and assigns them to its fields. unbind clears
 * all five fields again.
 */
package com.evribex.mailbox.view.fragment;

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

        // A view that is absent or of another class makes the lookup fail, naming the field in the
        // message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mUpdatedView = Utils.findRequiredViewAsType(source, R.id.updated_layout, "field 'mUpdatedView'", LinearLayout.class);
        target.mUpdatedTime = Utils.findRequiredViewAsType(source, R.id.updated_time, "field 'mUpdatedTime'", TextView.class);
        target.mUnreadCountView = Utils.findRequiredViewAsType(source, R.id.unread_count, "field 'mUnreadCountView'", TextView.class);
    }

    @Override
    public void unbind() {
        AllMailsFragment target = this.target;
        // Calling unbind a second time throws instead of clearing again; after the first call all
        // five fragment fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mUpdatedView = null;
        target.mUpdatedTime = null;
        target.mUnreadCountView = null;
    }
}
