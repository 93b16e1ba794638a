/*
 * Follows the history link on item 7's details and builds MailHistoryActivity from the intent it
 * starts. It then waits until the history list shows as many rows as the backend item's history
 * array holds.
 */
package com.evribex.mailbox

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.mail_history_screen.view.MailHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J16: the details screen's history link lists the item's history as the backend holds it. */
@RunWith(RobolectricTestRunner::class)
class J16MailHistoryTest : MailAppTest() {

    @Test
    fun historyLinkListsTheItemsHistory() {
        val home = openHome()
        val details = openDetails(home, inboxTab(home, "opened"), 7)
        details.findViewById<View>(R.id.historyDetails).performClick()
        // The first started intent is taken as it is, so the link must start MailHistoryActivity
        // directly, with no other activity before it.
        val intent = shadowOf(details).nextStartedActivity
        assertEquals(MailHistoryActivity::class.java.name, intent.component!!.className)

        val history = Robolectric.buildActivity(MailHistoryActivity::class.java, intent).setup().get()
        val rows = history.findViewById<RecyclerView>(R.id.recycler_view_history)
        // The expected count is read from the backend item, so changing the seeded history changes
        // it without editing the test.
        val expected = backendItem(7).getAsJsonArray("history").size()
        waitFor { (rows.adapter?.itemCount ?: 0) == expected }
    }
}
