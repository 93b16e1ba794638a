/*
 * Shows the mail of one folder by reusing the pager setup of AllMailsFragment with a single
 * MailItemsFragment page and no visible tabs. The folder comes from this fragment's arguments and
 * is passed on to that page. The page reports refreshes, unread state, selection and updates back
 * to this fragment. The inbox badge, swipe and tab-count callbacks are left empty because there
 * are no tabs to update.
 */
package com.evribex.mailbox.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.view.adapter.ViewPagerAdapter;

public class FolderMailFragment extends AllMailsFragment {

    private FolderModel folderModel;
    private MailItemsFragment folderFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // folderModel is assigned only in initViewPager, so this line relies on super.onCreateView
        // having already run it.
        getActivity().setTitle(folderModel.getFolderName());

        // Hides the updated view that the parent layout provides, since a single folder view does
        // not use it.
        mUpdatedView.setVisibility(View.GONE);

        return view;
    }

    @Override
    protected void initViewPager() {
        // The tab views return null because initTabLayout hides the tab layout.
        mViewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager()) {
            @Override
            public View getTabView(Context context, TabLayout tabLayout, int position) {
                return null;
            }
        };
        folderFragment = new MailItemsFragment();
        Bundle bundle;

        bundle = new Bundle();
        // The page is marked as a folder section and gets the same folder, under the same key,
        // that this fragment received.
        bundle.putString("ITEMS_SECTION", "Folder");
        folderModel = (FolderModel) getArguments().getSerializable("FILTER_BY_FOLDER_NAME");
        bundle.putSerializable("FILTER_BY_FOLDER_NAME", folderModel);
        folderFragment.setArguments(bundle);

        // Registers this fragment for the page's refresh, unread, selection and update events.
        folderFragment.setOnRefreshListener(this);
        folderFragment.setOnUnreadItemsListener(this);
        folderFragment.setItemsSelectionListener(this);
        folderFragment.setOnItemsUpdatedListener(this);

        // Registering the page lets action-mode start and completion events from this fragment
        // reach it.
        mActionModeListeners.add(folderFragment);
        mActionCompleteListeners.add(folderFragment);

        mViewPagerAdapter.addFrag(folderFragment, getString(R.string.nav_folders));

        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void initTabLayout() {
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    public void setInboxUnseen(boolean hasUnseenMail, boolean hasUnseenScans, boolean hasUnseenForwards) {
        // nothing to do
    }

    @Override
    public void OnSwipeToRefreshListener(int currentFragment) {
        // nothing to do
    }

    @Override
    public void setTabCount(int tabFragmentNumber, int itemsCount) {
        // nothing to do
    }
}
