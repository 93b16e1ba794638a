/*
 * Drives the home screen's picked-up list under Robolectric and checks what the backend stub
 * returns there. Each test signs in, opens a loaded home activity, then opens the list with the
 * private startPickedUpFragment and waits until the adapter holds rows. The first test lays the
 * RecyclerView out by hand, clicks one row and builds the details activity from the intent the
 * home activity started. The second moves the backend clock past the token lifetime before the
 * list is opened.
 */
package com.evribex.mailbox

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.home_screen.adapter.PickedUpItemsAdapter
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.picked_up_details_screen.view.PickedUpDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J32: the picked-up list of the outgoing menu (both pickup types) and one pickup's details. */
@RunWith(RobolectricTestRunner::class)
class J32PickedUpTest : AppTest() {

    @Test
    fun pickupsOfBothTypesAreListedAndOneOpensItsDetails() {
        signIn("alice", "Alice#2024")
        val home = openLoadedHome()
        val list = openPickedUpList(home)
        val pickups = (list.adapter as PickedUpItemsAdapter).pickedUpItemArrayList
        val types = pickups.map { it.type }.toSet()
        // Intersecting with {0, 1} compares only those two values, so a list that also has other
        // types still passes, while a list missing type 0 or type 1 fails.
        assertEquals(setOf(0, 1), types.intersect(setOf(0, 1)))

        // indexOfFirst gives -1 when no pickup has id 2; the view holder lookup below then returns
        // null and the !! throws.
        val position = pickups.indexOfFirst { it.id == 2 }
        // Robolectric does not lay views out here by itself, so measure and layout in a fixed 1080
        // by 8000 box create the view holders; repeating them after scrollToPosition binds the row
        // at that position.
        list.measure(0, 0); list.layout(0, 0, 1080, 8000)
        list.scrollToPosition(position); list.measure(0, 0); list.layout(0, 0, 1080, 8000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The shadow only records the started intent, so the details screen runs only once it is
        // built from that intent here.
        val details = Robolectric.buildActivity(PickedUpDetailsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        assertEquals("Alice Smith", details.findViewById<TextView>(R.id.pickedUpBy).text.toString())
        assertEquals("1", details.findViewById<TextView>(R.id.pickedUpCount).text.toString())
        assertEquals(1, details.findViewById<RecyclerView>(R.id.mailItemsRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun pickupsAreListedWhenTheTokenExpiredBeforeTheListWasOpened() {
        signIn("alice", "Alice#2024")
        val home = openLoadedHome()
        // Moving the clock by the token lifetime plus 60 seconds leaves the app holding an expired
        // token when the list is requested.
        backend.state().advanceClock(backend.state().tokenTtlSeconds + 60)
        val list = openPickedUpList(home)
        val pickups = (list.adapter as PickedUpItemsAdapter).pickedUpItemArrayList
        assertEquals(true, pickups.any { it.id == 2 })
    }

    private fun openPickedUpList(home: HomeActivity): RecyclerView {
        // Reflection is needed because startPickedUpFragment is not public; it is called with 0,
        // false, false.
        HomeActivity::class.java.getDeclaredMethod("startPickedUpFragment", Int::class.java, Boolean::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(home, 0, false, false)
        waitFor { home.findViewById<View>(R.id.pickedUpRecyclerView) != null }
        val list = home.findViewById<RecyclerView>(R.id.pickedUpRecyclerView)
        // The RecyclerView appears once the fragment is attached, but its rows arrive later, hence
        // the second wait.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }
}
