/*
 * Checks the inbox tabs against the backend. The new tab pages through 25 freshly received items,
 * the opened and saved tabs hold seeded items, and a pull-to-refresh picks up an item added after
 * the list loaded.
 */
package com.evribex.mailbox

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J13: the inbox tabs list the user's mail by state, page on scrolling and reload on pull. */
@RunWith(RobolectricTestRunner::class)
class J13ListMailTest : MailAppTest() {

    @Test
    fun tabsListMailByStatePageOnScrollAndRefreshOnPull() {
        val state = backend.state()
        repeat(25) { state.receiveItem(1001, 1, "Paging Sender $it") }
        // Mirrors the new tab's filter: owner 1001, folder 1, a status in NEW_STATUSES, not
        // trashed and scan_status 1. A missing is_trashed counts as 0 and a missing scan_status as
        // 1.
        val expectedNew = state.rows("items") { it["owner"].asInt == 1001 && it["folder_id"].asInt == 1 && it["status"].asInt in NEW_STATUSES &&
            (it["is_trashed"]?.asInt ?: 0) == 0 && (it["scan_status"]?.asInt ?: 1) == 1 }.size
        val home = openHome()

        val newTab = inboxTab(home, "new")
        val recycler = newTab.view!!.findViewById<RecyclerView>(R.id.addresses_recycler_view)
        // The first load shows 20 items, so with 25 received plus the seeded ones, the rest can
        // only arrive by scrolling.
        assertEquals(20, newTab.items.size)
        waitFor {
            // The scroll sits inside the waited lambda, so each evaluation pushes the list further
            // and can pull in another page.
            recycler.scrollBy(0, 5000)
            newTab.items.size == expectedNew
        }
        assertTrue(inboxTab(home, "opened").items.any { it.id == 7 })
        assertTrue(inboxTab(home, "saved").items.any { it.id == 10 })

        state.receiveItem(1001, 1, "Pulled Sender")
        val swipe = newTab.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        // SwipeRefreshLayout keeps its listener in the private field mListener; invoking it
        // directly runs the same refresh a pull gesture would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        waitFor { newTab.items.any { it.item_mail.sender_name == "Pulled Sender" } }
    }

    companion object {
        /**
         * Status codes counted as belonging to the new tab; if the tab's filter changes, this set
         * must change with it, or the scroll wait cannot reach the expected count.
         */
        val NEW_STATUSES = setOf(60, 1, 3, 5, 7, 67, 69, 70, 68, 22, 24, 23, 73, 75, 74, 80, 81)
    }
}
