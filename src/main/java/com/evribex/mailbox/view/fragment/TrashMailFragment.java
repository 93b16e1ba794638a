/*
 * Shows the trash as two tabbed pages, pending recycle and deleted scans, on top of the mail
 * screen that AllMailsFragment sets up. initViewPager builds two MailItemsFragment pages that
 * differ only in their "ITEMS_SECTION" argument, and wires each one back to this fragment for
 * refresh, unread, selection, update, action-mode and action-complete callbacks. initTabLayout
 * then gives each tab a custom view from the adapter, and setTabCount writes item counts into
 * those views. Several parent hooks are overridden as no-ops, and in action mode the
 * move-to-folder action is hidden.
 */
package com.evribex.mailbox.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.adapter.TrashViewPagerAdapter;

public class TrashMailFragment extends AllMailsFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The parent inflates the shared layout first, so mUpdatedView exists by the time it is
        // hidden below; the trash screen does not show that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        getActivity().setTitle(R.string.trash);
        mUpdatedView.setVisibility(View.GONE);
        return view;
    }


    @Override
    protected void initViewPager() {
        mViewPagerAdapter = new TrashViewPagerAdapter(getChildFragmentManager());

        MailItemsFragment pendingDeletionFrag = new MailItemsFragment();
        MailItemsFragment deletedScansFrag = new MailItemsFragment();

        Bundle pendingDeletionBundle = new Bundle();
        Bundle deletedScansBundle = new Bundle();
        // This section string is the only thing that tells the two otherwise identical pages which
        // items they list.
        pendingDeletionBundle.putString("ITEMS_SECTION", "Pending Recycle");
        deletedScansBundle.putString("ITEMS_SECTION", "Deleted Scans");
        pendingDeletionFrag.setArguments(pendingDeletionBundle);
        deletedScansFrag.setArguments(deletedScansBundle);

        pendingDeletionFrag.setOnRefreshListener(this);
        deletedScansFrag.setOnRefreshListener(this);

        pendingDeletionFrag.setOnUnreadItemsListener(this);
        deletedScansFrag.setOnUnreadItemsListener(this);

        pendingDeletionFrag.setItemsSelectionListener(this);
        deletedScansFrag.setItemsSelectionListener(this);

        pendingDeletionFrag.setOnItemsUpdatedListener(this);
        deletedScansFrag.setOnItemsUpdatedListener(this);

        // Registering both pages in the parent's listener lists lets action-mode changes and
        // completed actions reach each page, not just the visible one.
        mActionModeListeners.add(pendingDeletionFrag);
        mActionModeListeners.add(deletedScansFrag);

        mActionCompleteListeners.add(pendingDeletionFrag);
        mActionCompleteListeners.add(deletedScansFrag);

        // The order of addFrag fixes tab positions: pending recycle is position 0 and deleted
        // scans is position 1, the same positions setTabCount receives.
        mViewPagerAdapter.addFrag(pendingDeletionFrag, getString(R.string.nav_pending_recycle));
        mViewPagerAdapter.addFrag(deletedScansFrag, getString(R.string.nav_deleted_scans));

        // setupWithViewPager in initTabLayout builds its tabs from this adapter, so the adapter
        // has to be set here first.
        mViewPager.setAdapter(mViewPagerAdapter);
        // set offscreen page limit to make these two view in memory
        mViewPager.setOffscreenPageLimit(2);

    }

    @Override
    protected void initTabLayout() {
        // Set up the ViewPager with the sections adapter.
        mTabLayout.setupWithViewPager(mViewPager);
        // The custom views hold the tab_title and tab_count text views that the selection listener
        // below and setTabCount look up.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            mTabLayout.getTabAt(i).setCustomView(mViewPagerAdapter.getTabView(context, mTabLayout, i));
        }

        // change tabs text color
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The null check skips any tab left without a custom view; a selected tab shows
                // white title text.
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setTextColor(getResources().getColor(android.R.color.white));
                    ((TextView) tab.getCustomView().findViewById(R.id.tab_count)).setTextColor(getResources().getColor(R.color.tab_count));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    ((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setTextColor(getResources().getColor(R.color.unselected_tab));
                    ((TextView) tab.getCustomView().findViewById(R.id.tab_count)).setTextColor(getResources().getColor(R.color.unselected_tab));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void setTabCount(int position, int count) {
        // getTabAt returns null for a position with no tab, so out-of-range calls do nothing; for
        // example, setTabCount(1, 5) shows "5" on the deleted scans tab.
        if (mTabLayout.getTabAt(position) != null) {
            TextView tabText = mTabLayout.getTabAt(position).getCustomView().findViewById(R.id.tab_count);
            tabText.setVisibility(View.VISIBLE);
            tabText.setText(String.valueOf(count));
        }
    }

    /**
     * Left empty, so a swipe to refresh on either page triggers no extra work here.
     */
    @Override
    public void OnSwipeToRefreshListener(int position) {

    }

    @Override
    public void showActions() {
        super.showActions();
        // mActionMode can be null if the parent did not start action mode; otherwise trash items
        // lose the move-to-folder action.
        if (mActionMode != null)
            mActionMode.getMenu().findItem(R.id.action_move_to_folder).setVisible(false);
    }

    /**
     * Left empty, so the trash pages never change any inbox unseen state.
     */
    @Override
    public void setInboxUnseen(boolean read, boolean unread, boolean hasSelected) {

    }
}
