/*
 * Assigns the details activity's toolbar and pager fields from their layout views and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, while
 * the two-argument one searches any root view passed in. Each lookup is required and typed, so a
 * missing id or a different view class fails the bind.
 */
package com.evribex.mailbox.ui.mail_details_screen.view;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evribex.mailbox.R;

public class MailDetailsActivity_ViewBinding implements Unbinder
{
	private MailDetailsActivity target;
	
	@UiThread
	public MailDetailsActivity_ViewBinding(MailDetailsActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public MailDetailsActivity_ViewBinding(MailDetailsActivity target, View source)
	{
		this.target = target;
		
		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
	}
	
	@Override
	public void unbind()
	{
		MailDetailsActivity target = this.target;
		// A second unbind throws, because the first one cleared the target reference.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.mToolbar = null;
		target.mViewPager = null;
	}
}
