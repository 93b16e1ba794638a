/*
 * Shows a swipeable pager of mail item details, filled either from a list passed in the launching
 * intent or from one item fetched by id, and returns the possibly shortened list to the caller
 * when it closes. Adapter callbacks remove recycled or deleted items from the shared mMailItems
 * list and close the screen once nothing is left. For an id launch, the user switch-back step must
 * complete before the presenter is created and asked to load the item, which then arrives through
 * setMailItem. Back, toolbar home and an emptied list all go through onBackPressed, which sets the
 * result.
 */
package com.evribex.mailbox.ui.mail_details_screen.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.evribex.mailbox.Interfaces.OnItemRecycledListener;
import com.evribex.mailbox.Interfaces.OnItemRemovedListener;
import com.evribex.mailbox.Interfaces.OnSwitchBackUserListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BaseActivityJava;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.model.MailItemModel;
import com.evribex.mailbox.ui.mail_details_screen.adapter.MailDetailsAdapter;
import com.evribex.mailbox.ui.mail_details_screen.presenter.MailDetailsActivityPresenter;
import com.evribex.mailbox.utils.InAppReviewUtils;
import com.evribex.mailbox.utils.SwitchUserBackUtils;

import java.util.ArrayList;

public class MailDetailsActivity extends BaseActivityJava implements MailDetailsActivityView
{
	@BindView(R.id.toolbar)
	Toolbar                   mToolbar;
	@BindView(R.id.view_pager)
	ViewPager                 mViewPager;
	
	/**
	 * Shared by the adapter and the removal callbacks; its contents at close are what the caller
	 * receives back as MAIL_ITEMS.
	 */
	ArrayList<MailItemModel>  mMailItems;
	
	MaterialDialog            progressDialog;
	
	MailDetailsAdapter        mailItemsAdapter;
	
	/**
	 * Created only after the switch-back step succeeds for an id launch; it stays null otherwise.
	 */
	MailDetailsActivityPresenter    presenter;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mail_details);
		ButterKnife.bind(this);
		initToolbar();
		mMailItems = (ArrayList<MailItemModel>) getIntent().getSerializableExtra("MAIL_ITEMS");
		int selectedItemPosition = getIntent().getIntExtra("SELECTED_POSITION",0);
		
		// A missing MAIL_ITEMS extra, as in an id-only launch, becomes an empty list so later add
		// and remove calls work.
		if (mMailItems == null)
		{
			mMailItems = new ArrayList<>();
		}
		mailItemsAdapter = new MailDetailsAdapter(getSupportFragmentManager(), new OnItemRecycledListener()
		{
			@Override
			public void onItemRecycled(int position)
			{
				// Removing the last item leaves nothing to show, so the screen closes and hands
				// back an empty list; otherwise the pager moves to that position before the item
				// is dropped, and an in-app review may be offered.
				if(mMailItems.size() == 1)
				{
					mMailItems.remove(position);
					onBackPressed();
				}
				else
				{
					mViewPager.setCurrentItem(position, true);
					mMailItems.remove(position);
					if (InAppReviewUtils.canLaunchInAppReview(getApplicationContext()))
					{
						showInAppReview();
					}
				}
			}
		}, new OnItemRemovedListener()
		{
			@Override
			public void onItemRemoved(int position)
			{
				// The value received is matched against item ids, not list indexes, through
				// getMailItem; an id not in the list is ignored.
				int index = getMailItem(position);
				if(index != -1)
					mMailItems.remove(index);
				if(mMailItems.isEmpty())
					onBackPressed();
			}
			
			@Override
			public void onItemRemoved(ArrayList<Integer> positions)
			{
				//loop on all the selected items to remove them one by one
				for(int position :  positions)
				{
					// Each id is looked up again on every pass, because earlier removals shift the
					// indexes of the items that remain.
					if(getMailItem(position) != -1)
						mMailItems.remove(getMailItem(position));
				}

				if(mMailItems.isEmpty())
					onBackPressed();

			}
		});
		
		mailItemsAdapter.addItems(mMailItems);
		mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener()
		{
			@Override
			public void onPageSelected(int position)
			{
				// Switching pages hides any keyboard left open on the previous page.
				hideKeyboard();
			}
		});
		
		// The adapter has to be set before setCurrentItem, since the ViewPager ignores a selection
		// while it has no adapter or no pages.
		mViewPager.setAdapter(mailItemsAdapter);
		mViewPager.setCurrentItem(selectedItemPosition);
		
		// -1 marks the absence of an id; only when one is present is a single item fetched through
		// the presenter.
		if(getIntent().getIntExtra("MAIL_ITEM_ID",-1) != -1)
		{
			Boolean routeFromNotificationPage = getIntent().getBooleanExtra("route_from_notifications_page_flag", false);
			SwitchUserBackUtils switchUserBackUtils = new SwitchUserBackUtils(SharedPreferencesManager.instance.getPreferenceString("TOKEN", null), this, routeFromNotificationPage);
			switchUserBackUtils.switchUserBack(new OnSwitchBackUserListener()
			{
				@Override
				public void onSwitchBack()
				{
					
					int mailId =  getIntent().getIntExtra("MAIL_ITEM_ID",-1);
					// Removing the extra after reading it means later reads of this intent see -1
					// and do not fetch again.
					getIntent().removeExtra("MAIL_ITEM_ID");
					presenter = new MailDetailsActivityPresenter(MailDetailsActivity.this,MailDetailsActivity.this);
					presenter.getMailItem(mailId);
				}
				
				@Override
				public void onNoInternetConnection()
				{
					showToast(R.string.error_no_internet_connection);
				}
			});
		}
	}
	
	private void initToolbar()
	{
		//Toolbar will now take on default Action Bar characteristics
		setSupportActionBar(mToolbar);
		//Customize it
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_arrow);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		long id = item.getItemId();
		if (id == android.R.id.home)
		{
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onBackPressed()
	{
		Intent data = new Intent();
		// The current list, with any removals, is returned with RESULT_OK whether or not anything
		// changed.
		data.putExtra("MAIL_ITEMS", mMailItems);
		setResult(Activity.RESULT_OK, data);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onPause()
	{
		hideKeyboard();
		super.onPause();
	}
	
	private void hideKeyboard()
	{
		// The keyboard is hidden only when some view has focus, because the focused view supplies
		// the window token.
		if (getWindow().getCurrentFocus() != null)
		{
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
		}
	}
	
	public void showInAppReview()
	{
		InAppReviewUtils.launchInAppReview(this);
	}
	
	@Override
	public void showProgress(boolean visible)
	{
		// The dialog is built once on first use, indeterminate and non-cancelable, and later calls
		// only show or dismiss it.
		if (progressDialog == null)
		{
			progressDialog = new MaterialDialog.Builder(this)
				.progress(true, 0)
				.content(R.string.loading)
				.cancelable(false)
				.build();
		}
		if(visible)
			progressDialog.show();
		else
			progressDialog.dismiss();
	}
	
	@Override
	public void showToast(int messageId)
	{
		Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
	}
	
	@Override
	public void setMailItem(MailItemModel mailItemModel)
	{
		// The fetched item is appended and the whole list handed to the adapter again, then the
		// pager jumps to the first page; in an id-only launch the list starts empty, so page 0 is
		// the fetched item.
		mMailItems.add(mailItemModel);
		mailItemsAdapter.addItems(mMailItems);
		mViewPager.setCurrentItem(0);
	}
	
	@Override
	public void finishActivity()
	{
		finish();
	}
	
	/**
	 * Linear search by id that returns the list index or -1; for ids [5, 9, 12] and mailId 9 it
	 * returns 1.
	 */
	private int getMailItem(int mailId)
	{
		for (int i = 0; i < mMailItems.size(); i++)
		{
			if(mMailItems.get(i).getId() ==  mailId)
				return i;
		}
		return -1;
	}
}
