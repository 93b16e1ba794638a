/*
 * Exercises the notifications list reached from the side menu against the backend stub's
 * notifications table. openNotifications signs in, builds the home activity, navigates to
 * NotificationsFragment and waits for the first rows. rowOf walks the list one position at a time,
 * waiting for each view holder and for the view model's next-page load to finish, until a row's
 * title or content matches. Row taps are checked through the backend rows read with n, the next
 * started screen intent, toasts and the adapter count.
 */
package com.evribex.mailbox

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivity
import com.evribex.mailbox.ui.notifications_screen.view.NotificationsFragment
import com.evribex.mailbox.ui.notifications_screen.view_model.NotificationsViewModel
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentDetailsActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J33: the notifications list from the side menu: pages, unseen count reset, mark read / unread, tap opens the item or shipment. */
@RunWith(RobolectricTestRunner::class)
class J33NotificationsTest : AppTest() {

    /**
     * Reads one notification row by id from the stub's table; the !! throws when that id is not in
     * the table.
     */
    private fun n(id: Int) = backend.state().table("notifications")[id]!!

    private fun openNotifications(): Pair<HomeActivity, RecyclerView> {
        signIn("alice", "Alice#2024")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // The condition holds from the start, so this call matters only for what waitFor does
        // before it tests the condition.
        waitFor { true }
        home.handleNotificationsNavigation()
        waitFor { home.supportFragmentManager.findFragmentById(R.id.fragmentsContainer) is NotificationsFragment }
        val list = home.findViewById<RecyclerView>(R.id.notifications_recycler_view)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return home to list
    }

    /** The next screen the activity opened (other started intents, e.g. permission requests, skipped). */
    private fun nextScreen(home: HomeActivity): Intent {
        var screen: Intent? = null
        waitFor {
            // Each pass drains the shadow's queue of started intents up to the first one with a
            // component, so intents without one, such as permission requests, are consumed and
            // skipped; screen keeps a found intent so the wait ends.
            generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component != null }?.let { screen = it }
            screen != null
        }
        return screen!!
    }

    private fun rowOf(list: RecyclerView, text: String): View {
        // Positions are visited one by one because only rows that have been laid out have view
        // holders; itemCount is read again on each pass, so rows added by a page load are searched
        // too.
        var position = 0
        while (position < list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            waitFor { list.findViewHolderForAdapterPosition(position) != null }
            // Scrolling near the end can start a next-page load, and waiting for it to finish
            // keeps the adapter from changing under the row lookup.
            waitFor { !ViewModelProvider(list.findFragment<NotificationsFragment>())[NotificationsViewModel::class.java].isLoadingNextPage }
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            // A row matches when its title or its content text equals the given text exactly.
            if (listOf(R.id.notification_title_text, R.id.notification_content_text).any { row.findViewById<TextView>(it).text == text }) return row
            position++
        }
        // No row matched after every position was visited; error throws IllegalStateException.
        error("no row $text")
    }

    @Test
    fun pagesResetUnseenAndTapOpensTheMailItem() {
        repeat(16) { backend.state().notify(1001, "Notice $it", "Body $it", JsonObject()) }
        // total also counts the rows already seeded for user 1001, so the wait below expects every
        // one of that user's notifications in the adapter.
        val total = backend.state().rows("notifications") { it["user_id"].asInt == 1001 }.size
        val (home, list) = openNotifications()

        // The first page resets the unseen count on the backend.
        waitFor { backend.state().rows("notifications") { it["user_id"].asInt == 1001 && it["is_seen"].asInt == 0 }.isEmpty() }
        // Scrolling to the end loads the next page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { list.adapter!!.itemCount == total }

        rowOf(list, "You received mail from City Water Department").performClick()
        // The read mark is awaited on the backend row, as the tap sends it asynchronously.
        waitFor { n(1)["is_read"].asInt == 1 }
        val opened = nextScreen(home)
        assertEquals(MailDetailsActivity::class.java.name, opened.component!!.className)
        // getIntExtra returns the default 0 when the extra is missing, so a missing id fails this
        // check.
        assertEquals(1, opened.getIntExtra("MAIL_ITEM_ID", 0))
    }

    @Test
    fun shipmentNoticeOpensTheShipmentUnreadAndMissingOnes() {
        // notify returns the new row; its id is kept so the row can be removed later.
        val soonGone = backend.state().notify(1001, "Soon gone", "Deleted while the list is open", JsonObject())["id"].asInt
        // The type field holds a JSON object in place of a number, the case checked at the end of
        // this test.
        val odd = backend.state().notify(1001, "Odd notice", "Its type is no number", JsonObject().apply { add("type", JsonObject()) })["id"].asInt
        val (home, list) = openNotifications()
        rowOf(list, "Shipment delivered").performClick()
        val opened = nextScreen(home)
        assertEquals(ShipmentDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(2, opened.getIntExtra("SHIPMENT_ID", 0))
        // Checked without a wait: by the time the shipment intent is seen, notification 3 is
        // expected to be marked read already.
        assertEquals(1, n(3)["is_read"].asInt)

        // Marked unread again through the screen's view model.
        val fragment = home.supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as NotificationsFragment
        ViewModelProvider(fragment)[NotificationsViewModel::class.java].markNotificationAsUnread(3)
        waitFor { n(3)["is_read"].asInt == 0 }

        // A notification deleted meanwhile shows the app's message, and its row leaves the list.
        backend.state().table("notifications").remove(soonGone)
        // Drains every intent started so far, so the checks below see only what the next tap
        // starts.
        while (shadowOf(home).nextStartedActivity != null) continue
        // Row count before the tap, so the loss of exactly one row can be checked.
        val rows = list.adapter!!.itemCount
        rowOf(list, "Soon gone").performClick()
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(home.getString(R.string.notification_not_found), ShadowToast.getTextOfLatestToast())
        // none consumes the queue up to its first null and must find no intent that names a
        // screen.
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.component != null })
        assertEquals(rows - 1, list.adapter!!.itemCount)
        // Only the attached child rows are inspected; none of them may still show the deleted
        // title.
        assertTrue((0 until list.childCount).none { list.getChildAt(it).findViewById<TextView>(R.id.notification_title_text).text == "Soon gone" })

        // Extra data whose type is no number opens nothing, and no error is shown.
        val toasts = ShadowToast.shownToastCount()
        rowOf(list, "Odd notice").performClick()
        // The stored mark_notification_id reaching the odd notice's id shows the tap was handled,
        // so the checks for no screen and no toast that follow come after the tap took effect.
        waitFor { SharedPreferencesManager.instance.getPreferenceInt("mark_notification_id", 0) == odd }
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.none { it.component != null })
        assertEquals(toasts, ShadowToast.shownToastCount())
    }
}
