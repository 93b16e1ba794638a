/*
 * Shows one trash section, either pending-recycle items or deleted scans, inside the inherited
 * mail screen with its tab strip hidden. The "ITEMS_SECTION" argument is read into trashViewedTab,
 * which picks both the activity title and the single MailItemsFragment the pager hosts. That child
 * is wired back to this fragment as its refresh, unread, selection and update listener, and it
 * joins the action-mode and action-complete lists so that selections show trash-specific actions.
 */
package com.evribex.mailbox.ui.trash_mail_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evribex.mailbox.R
import com.evribex.mailbox.ui.home_screen.view.AllMailsFragment
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.mail_items_screen.view.MailItemsFragment
import com.evribex.mailbox.view.adapter.TrashViewPagerAdapter

class TrashMailsFragment : AllMailsFragment() {

    private var trashViewedTab: String? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)


        // Must run before setTitle, which reads trashViewedTab; initViewPager calls getArgument
        // itself, so it does not depend on this call.
        getArgument()
        setTitle()

        updatedView.visibility = View.GONE

        return view
    }

    override fun initTabLayout() {
    }

    /**
     * The pager gets exactly one page. Any value other than "Pending Recycle", including a null
     * argument, selects deleted scans.
     */
    override fun initViewPager() {
        getArgument()

        tabLayout.visibility = View.GONE
        viewPagerAdapter = TrashViewPagerAdapter(childFragmentManager)
        if (trashViewedTab == "Pending Recycle") {
            startPendingRecycleFragment()
        } else {
            startDeletedScansFragment()
        }

        viewPager.adapter = viewPagerAdapter
        viewPager.offscreenPageLimit = 1

    }

    override fun OnSwipeToRefreshListener(position: Int) {
    }

    override fun showActions() {
        // Menu visibility is rebuilt from the current selection: all three items are hidden first,
        // then each distinct action across the selected items re-shows its item. For example, one
        // item with ["Restore"] and another with ["Cancel Shred"] shows restore and cancel
        // request, while delete permanently stays hidden. Action strings not matched below show
        // nothing.
        if (mActionMode != null) {
            val actions = ArrayList<String>()
            val menu = mActionMode!!.menu
            menu.findItem(R.id.action_cancel_request).isVisible = false
            menu.findItem(R.id.action_delete_permanently).isVisible = false
            menu.findItem(R.id.action_restore).isVisible = false

            for (i in mSelectedIdsWithAction.values) {
                for (action in i) {
                    // The actions list ensures each action name is handled once, however many
                    // selected items carry it.
                    if (!actions.contains(action)) {
                        actions.add(action)
                        when (action) {
                            "Restore" -> {
                                menu.findItem(R.id.action_restore).isVisible = true
                            }
                            "Cancel Recycle", "Cancel Shred" -> {
                                menu.findItem(R.id.action_cancel_request).isVisible = true
                            }
                            "Delete Permanently" -> {
                                menu.findItem(R.id.action_delete_permanently).isVisible = true
                            }
                        }
                    }
                }
            }
        }
    }

    override fun setInboxUnseen(newUnseen: Boolean, openedUnseen: Boolean, savedUnseen: Boolean) {}

    /**
     * The count goes to the outgoing mails badge whatever the position.
     */
    override fun setTabCount(position: Int, count: Int) {
        (requireActivity() as HomeActivity).setOutgoingMailsBadgeCount(count)
    }


    private fun startDeletedScansFragment() {
        val deletedFragment = MailItemsFragment()
        val bundle = Bundle()
        bundle.putString("ITEMS_SECTION", "Deleted Scans")
        deletedFragment.arguments = bundle
        deletedFragment.setOnRefreshListener(this)
        deletedFragment.setOnUnreadItemsListener(this)
        deletedFragment.setItemsSelectionListener(this)
        deletedFragment.setOnItemsUpdatedListener(this)
        actionModeListeners.add(deletedFragment)
        actionCompleteListeners.add(deletedFragment)
        viewPagerAdapter.addFrag(deletedFragment, "")
    }

    /**
     * This builder differs from startDeletedScansFragment only in the ITEMS_SECTION value passed
     * to the child.
     */
    private fun startPendingRecycleFragment() {
        val pendingRecycleFragment = MailItemsFragment()
        val bundle = Bundle()
        bundle.putString("ITEMS_SECTION", "Pending Recycle")
        pendingRecycleFragment.arguments = bundle
        pendingRecycleFragment.setOnRefreshListener(this)
        pendingRecycleFragment.setOnUnreadItemsListener(this)
        pendingRecycleFragment.setItemsSelectionListener(this)
        pendingRecycleFragment.setOnItemsUpdatedListener(this)
        actionModeListeners.add(pendingRecycleFragment)
        actionCompleteListeners.add(pendingRecycleFragment)
        viewPagerAdapter.addFrag(pendingRecycleFragment, "")
    }

    private fun getArgument() {
        val arguments = this.arguments
        // This is null when there are no arguments or the key is absent, which leads to the
        // deleted-scans path.
        trashViewedTab = arguments?.getString("ITEMS_SECTION")
    }

    private fun setTitle() {
        activity?.title = if (trashViewedTab == "Pending Recycle")
            getString(R.string.nav_pending_recycle)
        else getString(R.string.nav_deleted_scans)

    }
}
