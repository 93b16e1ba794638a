/*
 * Exercises the inbox's contextual action bar. Items are selected by long-clicking their cards,
 * the bar's ActionMode is read out of AllMailsFragment by reflection, and actions go through the
 * fragment's onActionItemClicked. Each test then waits for the backend item to change and for the
 * tab's list to show it. The scenarios depend on the order: select, tap, confirm any dialog that
 * opens, then wait. tapAction asserts the menu item is visible first, so an action the bar hides
 * fails the test instead of being forced.
 */
package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.consolidation_screen.view.ConsolidationCartActivity
import com.evribex.mailbox.ui.home_screen.view.AllMailsFragment
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.mail_items_screen.view.MailItemsFragment
import com.evribex.mailbox.ui.pickup_request.view.PickupRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J14: select mail in the inbox and act on it from the action bar; the backend changes the items' state. */
@RunWith(RobolectricTestRunner::class)
class J14MailActionsTest : MailAppTest() {

    private fun select(tab: MailItemsFragment, vararg ids: Int) {
        // A long click toggles a card's selection, so passing an id that is already selected
        // deselects it; the action-rules test relies on this.
        for (id in ids) card(tab, id).performLongClick()
    }

    private fun inbox(home: HomeActivity) = home.supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as AllMailsFragment

    private fun actionMode(home: HomeActivity) =
        AllMailsFragment::class.java.getDeclaredField("mActionMode").apply { isAccessible = true }.get(inbox(home)) as ActionMode

    private fun tapAction(home: HomeActivity, actionId: Int) {
        val mode = actionMode(home)
        val item = mode.menu.findItem(actionId)
        // Fails the test on an action the bar does not offer for the current selection, instead of
        // invoking it anyway.
        assertTrue(item.isVisible)
        // The click goes straight to the fragment's callback with the mode's own menu item, not
        // through a rendered menu view.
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
        val mark = card(newTab, a).findViewById<ImageView>(R.id.check_icon)
        assertTrue(mark.visibility == View.VISIBLE && mark.drawable != null)
        tapAction(home, R.id.action_open)
        // The backend must hold status 1 for both items before the list is checked, since the list
        // reads last_status_id from its own copy of each item.
        waitFor { backendItem(a)["status"].asInt == 1 && backendItem(b)["status"].asInt == 1 }
        waitFor { newTab.items.filter { (it.id == a || it.id == b) && it.item_mail.last_status_id == 1 }.size == 2 }

        // Cancel is requested with only b selected; the final assertion checks that a keeps status
        // 1.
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
        // A single new letter offers open, recycle, shred and pickup, but not cancel-open.
        for (id in listOf(R.id.action_open, R.id.action_recycle, R.id.action_shred, R.id.action_pickup)) assertTrue(menu.findItem(id).isVisible)
        assertFalse(menu.findItem(R.id.action_cancel_open).isVisible)

        // Adding seeded item 6 makes the selection mixed: cancel-open appears while open stays
        // offered.
        select(newTab, 6) // open requested
        assertTrue(menu.findItem(R.id.action_cancel_open).isVisible)
        assertTrue(menu.findItem(R.id.action_open).isVisible)

        select(newTab, letter) // deselected: only the open-requested item is left
        assertFalse(menu.findItem(R.id.action_open).isVisible)
        assertTrue(menu.findItem(R.id.action_cancel_open).isVisible)

        // Item 7 comes from the opened tab, yet it joins the same action mode, whose menu is read
        // again below.
        select(inboxTab(home, "opened"), 7) // scanned: rescan is offered on its details screen, never on the bar
        assertTrue(menu.findItem(R.id.action_recycle).isVisible)
        assertFalse(menu.findItem(R.id.action_rescan).isVisible)
    }

    @Test
    fun recycleAndShredAfterConfirmingLeaveTheNewTab() {
        val (a, b) = newLetter("Recycle Sender") to newLetter("Shred Sender")
        val home = openHome()
        val newTab = inboxTab(home, "new")
        // Each triple pairs an item with its action and the status the backend should hold after
        // confirming: recycle expects 9 and shred expects 13.
        for ((id, action, requested) in listOf(Triple(a, R.id.action_recycle, 9), Triple(b, R.id.action_shred, 13))) {
            select(newTab, id)
            tapAction(home, action)
            (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
            waitFor { backendItem(id)["status"].asInt == requested }
            waitFor { newTab.items.none { it.id == id } }
        }
    }

    @Test
    fun savedTabCancelsRecycleAndShredAndDeletesADigitalCopy() {
        val home = openHome()
        val saved = inboxTab(home, "saved")
        // Seeded: 9 recycle requested, 22 shred requested (after a scan), 10 recycled with its scans kept.
        for ((id, action) in listOf(9 to R.id.action_cancel_recycle, 22 to R.id.action_cancel_shred, 10 to R.id.action_delete_digital_copy)) {
            select(saved, id)
            tapAction(home, action)
            waitFor { saved.items.none { it.id == id } }
        }
        // After cancelling, item 9 returns to status 60 and item 22 to 4; deleting the digital
        // copy shows only as is_trashed 1 on item 10.
        assertEquals(60, backendItem(9)["status"].asInt)
        assertEquals(4, backendItem(22)["status"].asInt)
        assertEquals(1, backendItem(10)["is_trashed"].asInt)
    }

    @Test
    fun pickUpSelectedMailThenCancelThePickup() {
        val (a, b) = newLetter("Pickup Sender A") to newLetter("Pickup Sender B")
        val home = openHome()
        val newTab = inboxTab(home, "new")
        select(newTab, a, b)
        tapAction(home, R.id.action_pickup)
        // The pickup action starts PickupRequestActivity; its intent is kept so the result can be
        // sent back against it.
        val request = shadowOf(home).nextStartedActivity
        assertEquals(PickupRequestActivity::class.java.name, request.component!!.className)

        val pickup = Robolectric.buildActivity(PickupRequestActivity::class.java, request).setup().get()
        // Time slots load from the backend, so the submit waits until the slot list has at least
        // one row.
        waitFor { (pickup.findViewById<RecyclerView>(R.id.select_time_slot_recycler_view).adapter?.itemCount ?: 0) > 0 }
        pickup.findViewById<RadioButton>(R.id.add_mail_radio_btn).performClick()
        shadowOf(pickup).clickMenuItem(R.id.action_submit)
        waitFor { pickup.isFinishing }
        // Robolectric does not pass results between activities by itself, so the pickup screen's
        // result intent is handed to home with receiveResult.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(pickup).resultIntent)
        // Both items already read 22 without waiting, so the pickup screen's submission is what
        // updated the backend.
        assertEquals(listOf(22, 22), listOf(backendItem(a), backendItem(b)).map { it["status"].asInt })
        waitFor { newTab.items.count { (it.id == a || it.id == b) && it.item_mail.last_status_id == 22 } == 2 }

        select(newTab, b)
        tapAction(home, R.id.action_cancel_pickup)
        waitFor { backendItem(b)["status"].asInt == 60 }
        waitFor { newTab.items.firstOrNull { it.id == b }?.item_mail?.last_status_id == 60 }
        assertEquals(22, backendItem(a)["status"].asInt)
    }

    @Test
    fun addToShipmentPutsTheEligibleItemsInTheConsolidationCart() {
        val (a, b) = newLetter("Cart Sender A") to newLetter("Cart Sender B")
        val home = openHome()
        val newTab = inboxTab(home, "new")
        // Consumes started intents until one targets ConsolidationCartActivity and skips any
        // others; it returns false once none is left.
        fun cartOpened(): Boolean {
            var started: Intent? = shadowOf(home).nextStartedActivity
            while (started != null && started.component?.className != ConsolidationCartActivity::class.java.name) started = shadowOf(home).nextStartedActivity
            return started != null
        }

        select(newTab, a)
        tapAction(home, R.id.action_add_to_shipment)
        waitFor { backendItem(a)["marked_cons"]?.asInt == 1 }
        waitFor { cartOpened() }
        // The toast is formatted with a count of 1, the one item just added.
        assertEquals(home.getString(R.string.item_added_to_consolidation_cart, 1), ShadowToast.getTextOfLatestToast())
        waitFor { newTab.items.firstOrNull { it.id == a }?.user_item?.isMarkedForConsolidation == 1 }

        select(newTab, b, 6) // 6: open requested, so not eligible: the user is asked first, and only b goes
        tapAction(home, R.id.action_add_to_shipment)
        val ask = ShadowDialog.getLatestDialog() as MaterialDialog
        // The title is formatted with 1, the count of ineligible items in the selection (item 6).
        assertEquals(home.getString(R.string.non_eligible_items_title, 1), ask.titleView.text.toString())
        ask.getActionButton(DialogAction.POSITIVE).performClick()
        waitFor { backendItem(b)["marked_cons"]?.asInt == 1 }
        waitFor { cartOpened() }
        // has() guards the read, so an item 6 with no marked_cons field passes as not in the cart.
        assertFalse(backendItem(6).has("marked_cons") && backendItem(6)["marked_cons"].asInt == 1)
    }
}
