package com.evribex.mailbox

import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.home_screen.view.AllMailsFragment
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.mail_items_screen.view.MailItemsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J14: select mail in the inbox and act on it from the action bar; the backend changes the items' state. */
@RunWith(RobolectricTestRunner::class)
class J14MailActionsTest : MailAppTest() {

    private fun select(tab: MailItemsFragment, vararg ids: Int) {
        val recycler = tab.view!!.findViewById<RecyclerView>(R.id.addresses_recycler_view)
        for (id in ids) {
            val position = tab.items.indexOfFirst { it.id == id }
            recycler.scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val row = recycler.findViewHolderForAdapterPosition(position)!!.itemView
            row.findViewById<View>(R.id.card_view).performLongClick()
        }
    }

    private fun inbox(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as AllMailsFragment

    private fun actionMode(home: HomeActivity) =
        AllMailsFragment::class.java.getDeclaredField("mActionMode").apply { isAccessible = true }.get(inbox(home)) as ActionMode

    private fun tapAction(home: HomeActivity, actionId: Int) {
        val mode = actionMode(home)
        val item = mode.menu.findItem(actionId)
        assertTrue(item.isVisible)
        inbox(home).onActionItemClicked(mode, item)
    }

    @Test
    fun openAndCancelOpenSelectedMail() {
        val home = openHome()
        val newTab = inboxTab(home, "new")
        select(newTab, 1, 2)
        tapAction(home, R.id.action_open)
        waitFor { backendItem(1)["status"].asInt == 1 && backendItem(2)["status"].asInt == 1 }
        waitFor { newTab.items.filter { it.id == 1 || it.id == 2 }.all { it.item_mail.last_status_id == 1 } }

        select(newTab, 2)
        tapAction(home, R.id.action_cancel_open)
        waitFor { backendItem(2)["status"].asInt == 60 }
        waitFor { newTab.items.first { it.id == 2 }.item_mail.last_status_id == 60 }
        assertEquals(1, backendItem(1)["status"].asInt)
    }

    @Test
    fun actionBarOffersOnlyWhatTheSelectedItemsAllow() {
        val home = openHome()
        val newTab = inboxTab(home, "new")
        select(newTab, 1)
        val menu = actionMode(home).menu
        for (id in listOf(R.id.action_open, R.id.action_recycle, R.id.action_shred, R.id.action_pickup)) assertTrue(menu.findItem(id).isVisible)
        assertFalse(menu.findItem(R.id.action_cancel_open).isVisible)

        select(newTab, 6) // open requested
        assertTrue(menu.findItem(R.id.action_cancel_open).isVisible)
        assertTrue(menu.findItem(R.id.action_open).isVisible)

        select(newTab, 1) // deselected: only the open-requested item is left
        assertFalse(menu.findItem(R.id.action_open).isVisible)
        assertTrue(menu.findItem(R.id.action_cancel_open).isVisible)
    }
}
