package com.evribex.mailbox

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.mail_items_screen.view.MailItemsFragment
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * Base of the folder and trash job tests (J19-J22): opens HomeActivity as the login leaves it and
 * walks its side menus the way a user taps them.
 */
abstract class MailFolderScreensTest : AppTest() {

    protected fun openHome(): HomeActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /** Opens the side menu, as the toolbar's menu button does. */
    protected fun HomeActivity.openMenu() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer)
        if (!drawer.isDrawerOpen(GravityCompat.START)) drawer.openDrawer(GravityCompat.START, false)
        waitFor { true }
    }

    /** Taps the main side menu's group whose title is [groupTitle] (the adapter's ids are the titles' string ids). */
    protected fun HomeActivity.tapMainMenuGroup(groupTitle: Int) {
        openMenu()
        val list = findViewById<ExpandableListView>(R.id.nav_main_expandable_list)
        val adapter = list.expandableListAdapter
        val group = (0 until adapter.groupCount).first { adapter.getGroupId(it) == groupTitle.toLong() }
        val flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group))
        list.performItemClick(list.getChildAt(flat - list.firstVisiblePosition), flat, groupTitle.toLong())
        waitFor { true }
    }

    /** Taps the child entry [childTitle] of the main side menu, expanding its group first. */
    protected fun HomeActivity.tapMainMenuChild(childTitle: Int) {
        openMenu()
        val list = findViewById<ExpandableListView>(R.id.nav_main_expandable_list)
        val adapter = list.expandableListAdapter
        for (group in 0 until adapter.groupCount) {
            for (child in 0 until adapter.getChildrenCount(group)) {
                if (adapter.getChildId(group, child) != childTitle.toLong()) continue
                list.expandGroup(group)
                waitFor { true }
                val flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child))
                list.performItemClick(list.getChildAt(flat - list.firstVisiblePosition), flat, childTitle.toLong())
                waitFor { true }
                return
            }
        }
        error("no menu entry ${getString(childTitle)}")
    }

    /** The list page (MailItemsFragment) that the screen in the home container shows. */
    protected fun HomeActivity.mailList(): MailItemsFragment {
        val screen = supportFragmentManager.findFragmentById(R.id.fragmentsContainer)!!
        return screen.childFragmentManager.fragments.filterIsInstance<MailItemsFragment>().first()
    }

    /** Sender names on the rows the list shows. */
    protected fun MailItemsFragment.shownSenders(): List<String> {
        val recycler = requireView().findViewById<RecyclerView>(R.id.addresses_recycler_view)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 20000)
        return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.sender_name).text.toString() }
    }

    /** The row of [item] in the list. */
    protected fun MailItemsFragment.row(item: JsonObject): View {
        val recycler = requireView().findViewById<RecyclerView>(R.id.addresses_recycler_view)
        shownSenders()
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.sender_name).text.toString() == item.get("sender").asString }
    }

    /** Long-presses the row of [item] (starting multi-select) in the list. */
    protected fun MailItemsFragment.longPress(item: JsonObject) {
        row(item).findViewById<View>(R.id.card_view).performLongClick()
        waitFor { true }
    }

    /** The screen title HomeActivity shows in its toolbar. */
    protected fun HomeActivity.shownTitle(): String = findViewById<TextView>(R.id.text_view_title).text.toString()

    /** The row at adapter position [p], scrolled into view and laid out at the list's own size. */
    protected fun RecyclerView.rowAt(p: Int): View {
        scrollToPosition(p)
        measure(View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(1080), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height.coerceAtLeast(1920), View.MeasureSpec.EXACTLY))
        layout(left, top, left + measuredWidth, top + measuredHeight)
        return findViewHolderForAdapterPosition(p)!!.itemView
    }

    /** A folder of alice's, as the backend stores one (its own, so other tests' changes don't reach it). */
    protected fun newFolder(name: String, visible: Boolean = true): JsonObject = backend.state().insert("folders", JsonObject().apply {
        addProperty("user_id", 1001); addProperty("folder_name", name)
        addProperty("is_custom", 1); addProperty("is_visible", if (visible) 1 else 0); addProperty("is_deleted", 0)
    })

    protected fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
