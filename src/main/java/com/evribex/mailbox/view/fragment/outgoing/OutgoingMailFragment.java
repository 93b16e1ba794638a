/*
 * Hosts the outgoing screen: a ViewPager with three pages (pending shipments, past shipments,
 * picked-up items) and a TabLayout whose custom tab views carry a count badge. Each child page
 * gets this fragment as its OnItemsUpdatedListener and reports its total through setTabCount,
 * using its fixed position. The pager has to be built before the tabs, because the tabs are
 * created from the pager's adapter. The optional "OUTGOING_TAB" argument picks the starting page.
 */
package com.evribex.mailbox.view.fragment.outgoing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.Interfaces.OnItemsUpdatedListener;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.adapter.TrashViewPagerAdapter;
import com.evribex.mailbox.view.adapter.ViewPagerAdapter;

public class OutgoingMailFragment extends Fragment implements OnItemsUpdatedListener {
    @BindView(R.id.outgoing_tabs)
    TabLayout outgoingTabs;
    @BindView(R.id.outgoing_viewpager)
    ViewPager outgoingViewpager;
    private ViewPagerAdapter viewPagerAdapter;

    public OutgoingMailFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_outgoing_mail, container, false);
        ButterKnife.bind(this, view);
        getActivity().setTitle(R.string.nav_outgoing);
        initViewPager();
        initTabLayout();
        // Applied after the adapter is set, so the index refers to a real page; ViewPager clamps
        // an index outside 0 to 2.
        if (getArguments() != null && getArguments().containsKey("OUTGOING_TAB")) {
            int tabIndex = getArguments().getInt("OUTGOING_TAB");
            outgoingViewpager.setCurrentItem(tabIndex);
        }
        return view;
    }

    private void initViewPager() {
        viewPagerAdapter = new TrashViewPagerAdapter(getChildFragmentManager());
        OutgoingItemsFragment pendingShipmentFragment = new OutgoingItemsFragment();
        OutgoingItemsFragment pastShipmentFragment = new OutgoingItemsFragment();
        PickedUpItemsFragment pickUpFragment = new PickedUpItemsFragment();

        Bundle pendingShipmentArgs = new Bundle();
        Bundle pastShipmentArgs = new Bundle();

        // These strings meet the "Pending Shipments" test in OutgoingItemsFragment, which picks
        // its empty message, its rate display and tab index 0 from it.
        pendingShipmentArgs.putString("ITEMS_SECTION", "Pending Shipments");
        pastShipmentArgs.putString("ITEMS_SECTION", "Past Shipments");

        pendingShipmentFragment.setArguments(pendingShipmentArgs);
        pastShipmentFragment.setArguments(pastShipmentArgs);

        pendingShipmentFragment.setOnItemsUpdatedListener(this);
        pastShipmentFragment.setOnItemsUpdatedListener(this);
        pickUpFragment.setOnItemsUpdatedListener(this);

        // The addFrag order fixes tab positions 0, 1 and 2, which the child fragments hard-code
        // when they call setTabCount.
        viewPagerAdapter.addFrag(pendingShipmentFragment, getString(R.string.nav_pending_shipment));
        viewPagerAdapter.addFrag(pastShipmentFragment, getString(R.string.nav_completed_shipment));
        viewPagerAdapter.addFrag(pickUpFragment, getString(R.string.nav_picker_up));
        outgoingViewpager.setAdapter(viewPagerAdapter);
        // With three pages, a limit of 2 keeps every page alive from any selected page. For
        // example, from page 0 both page 1 and page 2 are within reach, so all tabs load and show
        // their counts at once.
        outgoingViewpager.setOffscreenPageLimit(2);
    }

    private void initTabLayout() {
        // Creates tabs from the adapter's titles. The loop then gives each tab the adapter's
        // custom view, which setTabCount and the listener below rely on for tab_title and
        // tab_count.
        outgoingTabs.setupWithViewPager(outgoingViewpager);
        for (int i = 0; i < outgoingTabs.getTabCount(); i++) {
            TabLayout.Tab tab = outgoingTabs.getTabAt(i);
            tab.setCustomView(viewPagerAdapter.getTabView(getActivity(), outgoingTabs, i));
        }
        outgoingTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs with a custom view are recolored; the selected title turns white and
                // its count takes the tab_count color.
                if (tab.getCustomView() != null) {
                    TextView title = tab.getCustomView().findViewById(R.id.tab_title);
                    title.setTextColor(getResources().getColor(android.R.color.white));

                    TextView count = tab.getCustomView().findViewById(R.id.tab_count);
                    count.setTextColor(getResources().getColor(R.color.tab_count));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView title = tab.getCustomView().findViewById(R.id.tab_title);
                    title.setTextColor(getResources().getColor(R.color.unselected_tab));

                    TextView count = tab.getCustomView().findViewById(R.id.tab_count);
                    count.setTextColor(getResources().getColor(R.color.unselected_tab));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public void setTabCount(int tabIndex, int count) {
        // getTabAt returns null for an index outside the tab range, so an unknown index is
        // ignored. A known index shows the badge on every update, including a count of 0.
        if (outgoingTabs.getTabAt(tabIndex) != null) {
            TextView shipmentCount = (TextView) outgoingTabs.getTabAt(tabIndex).getCustomView()
                    .findViewById(R.id.tab_count);
            shipmentCount.setVisibility(View.VISIBLE);
            shipmentCount.setText(String.valueOf(count));
        }
    }

    @Override
    public void setItemsUpdatedListener(String viewPageName) {

    }
}
