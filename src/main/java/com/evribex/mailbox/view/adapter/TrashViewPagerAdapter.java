package com.evribex.mailbox.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;

/**
 * Pager whose tabs show a title and a count. The count stays hidden until the owning screen
 * fills it in (setTabCount); the first tab starts out in the selected colours.
 */
public class TrashViewPagerAdapter extends ViewPagerAdapter {

    public TrashViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public View getTabView(Context context, TabLayout tabLayout, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_layout, tabLayout, false);
        TextView tabTitle = v.findViewById(R.id.tab_title);
        TextView tabCount = v.findViewById(R.id.tab_count);

        tabTitle.setText(getPageTitle(position));
        tabCount.setVisibility(View.GONE);

        // Same colours the screens' tab listeners give a selected and an unselected tab.
        if (position == 0) {
            tabTitle.setTextColor(context.getResources().getColor(android.R.color.white));
            tabCount.setTextColor(context.getResources().getColor(R.color.tab_count));
        } else {
            tabTitle.setTextColor(context.getResources().getColor(R.color.unselected_tab));
            tabCount.setTextColor(context.getResources().getColor(R.color.unselected_tab));
        }

        return v;
    }
}
