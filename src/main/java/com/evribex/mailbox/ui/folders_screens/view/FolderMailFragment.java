/*
 * Shows the mail list of a single folder by reusing the all-mails screen with one page and no
 * tabs. The folder arrives as a serializable FolderModel in the fragment arguments. initViewPager
 * reads it into folderModel and forwards it, with a "Folder" section tag, to one
 * MailItemsFragment. That child reports refresh, unread, selection and update events back to this
 * fragment. onCreateView then uses folderModel for the screen title.
 */
package com.evribex.mailbox.ui.folders_screens.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.model.FolderModel;
import com.evribex.mailbox.ui.home_screen.view.AllMailsFragment;
import com.evribex.mailbox.ui.mail_items_screen.view.MailItemsFragment;
import com.evribex.mailbox.view.adapter.ViewPagerAdapter;

/**
 * Displays mails for directed folder
 */
public class FolderMailFragment extends AllMailsFragment {

    private MailItemsFragment folderFragment;
    private FolderModel folderModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // folderModel is assigned only inside initViewPager, so that method must already have run
        // when this line reads the folder name.
        getActivity().setTitle(folderModel.getFolderName());
        updatedView.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected void initViewPager() {
        // Returns no custom tab view, because initTabLayout hides the tab strip and this adapter
        // only ever holds one page.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager()) {
            @Override
            public View getTabView(Context context, TabLayout layout, int position) {
                return null;
            }
        };

        folderFragment = new MailItemsFragment();
        Bundle bundleTemp = new Bundle();
        bundleTemp.putString("ITEMS_SECTION", "Folder");
        // The assignment inside the call stores the folder from the arguments in folderModel and
        // also forwards it to the child, so the arguments must carry a FolderModel under this key.
        bundleTemp.putSerializable("FILTER_BY_FOLDER_NAME",
                folderModel = (FolderModel) getArguments().getSerializable("FILTER_BY_FOLDER_NAME"));
        folderFragment.setArguments(bundleTemp);
        folderFragment.setOnRefreshListener(this);
        folderFragment.setOnUnreadItemsListener(this);
        folderFragment.setItemsSelectionListener(this);
        folderFragment.setOnItemsUpdatedListener(this);
        // Registering the child here lets the parent's action-mode and action-complete events
        // reach the folder list.
        actionModeListeners.add(folderFragment);
        actionCompleteListeners.add(folderFragment);
        viewPagerAdapter.addFrag(folderFragment, getString(R.string.nav_folders));
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    protected void initTabLayout() {
        tabLayout.setVisibility(View.GONE);
    }

    /**
     * Left empty so the parent's per-tab refresh, count and unread badge handling does nothing,
     * since there are no tabs.
     */
    @Override
    public void OnSwipeToRefreshListener(int tab) {
    }

    @Override
    public void setTabCount(int count, int tab) {

    }

    @Override
    public void setInboxUnseen(boolean unreadPostal, boolean unreadEmail, boolean unreadFax) {
    }
}
