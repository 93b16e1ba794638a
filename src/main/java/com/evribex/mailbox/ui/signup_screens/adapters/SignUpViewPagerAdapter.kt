/*
 * Builds the custom view for each sign-up tab from R.layout.tab_layout. The title comes from the
 * inherited page title, and the count badge is hidden.
 */
package com.evribex.mailbox.ui.signup_screens.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.google.android.material.tabs.TabLayout
import com.evribex.mailbox.R
import com.evribex.mailbox.view.adapter.ViewPagerAdapter

class SignUpViewPagerAdapter(fragmentManager: FragmentManager): ViewPagerAdapter(fragmentManager) {

    override fun getTabView(context: Context, tabLayout: TabLayout, position: Int): View {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so tabLayout only supplies layout parameters, and the view is
        // returned unattached.
        val tabCustomView = inflater.inflate(R.layout.tab_layout, tabLayout, false)
        val tabTitle = tabCustomView.findViewById<TextView>(R.id.tab_title)
        val tabCount = tabCustomView!!.findViewById<TextView>(R.id.tab_count)
        tabTitle.text = this.getPageTitle(position)
        tabCount.visibility = View.GONE

        // The first tab starts out highlighted
        if (position == 0) {
            // Only position 0 is set to white here. Every other tab keeps the colour from the
            // layout.
            tabTitle.setTextColor(context.resources.getColor(R.color.white))
        }

        return tabCustomView
    }


}
