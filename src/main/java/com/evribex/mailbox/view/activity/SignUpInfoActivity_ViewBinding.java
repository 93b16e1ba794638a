/*
 * Binds SignUpInfoActivity's toolbar, tab layout and sign-up pager by id within a source view,
 * which is the window's decor view by default, and fails if any view is missing or has the wrong
 * type. unbind nulls those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.evribex.mailbox.view.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.custom.SignUpViewPager;

public class SignUpInfoActivity_ViewBinding implements Unbinder {
    private SignUpInfoActivity target;

    public SignUpInfoActivity_ViewBinding(SignUpInfoActivity target) {
        // The single-argument form needs the activity's content already set, because it searches
        // the decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SignUpInfoActivity_ViewBinding(SignUpInfoActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.sign_up_tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.sign_up_viewpager, "field 'viewPager'", SignUpViewPager.class);
    }

    @Override
    public void unbind() {
        SignUpInfoActivity target = this.target;
        // Guards against unbinding twice, because the target reference is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
