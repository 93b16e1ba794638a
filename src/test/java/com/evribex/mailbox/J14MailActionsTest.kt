package com.evribex.mailbox

import androidx.appcompat.view.ActionMode
import com.evribex.mailbox.ui.home_screen.view.AllMailsFragment
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.mail_items_screen.view.MailItemsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J14: select mail in the inbox and act on it from the action bar; the backend changes the items' state. */
@RunWith(RobolectricTestRunner::class)
class J14MailActionsTest : MailAppTest() {

    private fun select(tab: MailItemsFragment, vararg ids: Int) {
        for (id in ids) card(tab, id).performLongClick()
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

    /** A new letter in alice's inbox, as the store scans one in. */
    private fun newLetter(sender: String) = backend.state().receiveItem(1001, 1, sender)["id"].asInt

    @Test
    fun openAndCancelOpenSelectedMail() {
        val (a, b) = newLetter("Action Sender A") to newLetter("Action Sender B")
        val home = openHome()
        val newTab = inboxTab(home, "new")
        select(newTab, a, b)
        tapAction(home, R.id.action_open)
        waitFor { backendItem(a)["status"].asInt == 1 && backendItem(b)["status"].asInt == 1 }
        waitFor { newTab.items.filter { (it.id == a || it.id == b) && it.item_mail.last_status_id == 1 }.size == 2 }

        select(newTab, b)
        tapAction(home, R.id.action_cancel_open)
        waitFor { backendItem(b)["status"].asInt == 60 }
        waitFor { newTab.items.firstOrNull { it.id == b }?.item_mail?.last_status_id == 60 }
        assertEquals(1, backendItem(a)["status"].asInt)
    }

    @Test
    fun actionBarOffersOnlyWhatTheSelectedItemsAllow() {
        val letter = newLetter("Rules Sender")
        val home = openHome()
        val newTab = inboxTab(home, "new")
        select(newTab, letter)
        val menu = actionMode(home).menu
        for (id in listOf(R.id.action_open, R.id.action_recycle, R.id.action_shred, R.id.action_pickup)) assertTrue(menu.findItem(id).isVisible)
        assertFalse(menu.findItem(R.id.action_cancel_open).isVisible)

        select(newTab, 6) // open requested
        assertTrue(menu.findItem(R.id.action_cancel_open).isVisible)
        assertTrue(menu.findItem(R.id.action_open).isVisible)

        select(newTab, letter) // deselected: only the open-requested item is left
        assertFalse(menu.findItem(R.id.action_open).isVisible)
        assertTrue(menu.findItem(R.id.action_cancel_open).isVisible)
    }

    @Test
    fun recycleAndShredAfterConfirmingLeaveTheNewTab() {
        val (a, b) = newLetter("Recycle Sender") to newLetter("Shred Sender")
        val home = openHome()
        val newTab = inboxTab(home, "new")
        for ((id, action, requested) in listOf(Triple(a, R.id.action_recycle, 9), Triple(b, R.id.action_shred, 13))) {
            select(newTab, id)
            tapAction(home, action)
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            waitFor { backendItem(id)["status"].asInt == requested }
            waitFor { newTab.items.none { it.id == id } }
        }
    }
}
