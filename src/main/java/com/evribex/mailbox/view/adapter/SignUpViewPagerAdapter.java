/*
 * Builds custom tab views for a TabLayout. Each tab shows the page title from the parent
 * ViewPagerAdapter and hides its count label.
 */
package com.evribex.mailbox.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.evribex.mailbox.R;

public class SignUpViewPagerAdapter extends ViewPagerAdapter {

    public SignUpViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public View getTabView(Context context, TabLayout parent, int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.tab_layout, parent, false);
        TextView tabTitle = v.findViewById(R.id.tab_title);
        TextView tabCount = v.findViewById(R.id.tab_count);

        tabTitle.setText(getPageTitle(position));
        tabCount.setVisibility(View.GONE);
        // Only the first tab gets white text here; the other tabs keep the text color set by the
        // layout.
        if (position == 0)
            tabTitle.setTextColor(context.getResources().getColor(android.R.color.white));

        return v;
    }

}
