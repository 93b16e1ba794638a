/*
 * Builds the custom view for each tab of a TabLayout, taking the titles from the ViewPagerAdapter
 * base. Each tab view is inflated from the tab layout, with its title set and its count label
 * hidden.
 */
package com.evribex.mailbox.ui.home_screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;
import com.evribex.mailbox.view.adapter.ViewPagerAdapter;

public class HomeViewPagerAdapter extends ViewPagerAdapter {

    public HomeViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public View getTabView(Context context, TabLayout tabLayout, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_layout, tabLayout, false);
        TextView tv = (TextView) v.findViewById(R.id.tab_title);
        TextView count = (TextView) v.findViewById(R.id.tab_count);
        tv.setText(getPageTitle(position));
        // INVISIBLE keeps the space of the count in the layout, unlike GONE.
        count.setVisibility(View.INVISIBLE);

        // Only the first tab gets white text here.
        if (position == 0) {
            tv.setTextColor(context.getResources().getColor(android.R.color.white));
        }

        return v;
    }
}
