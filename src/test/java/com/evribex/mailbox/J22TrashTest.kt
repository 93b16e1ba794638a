/*
 * Checks the side menu's two trash lists against backend items prepared by item(): one with the
 * status the pending-recycle list expects, and two marked trashed with scans. Each entry is opened
 * in turn and its title and senders are checked. On the deleted-scans list a long press starts an
 * action mode whose menu restores one item and, after a confirmation dialog, permanently deletes
 * the other. Both actions are confirmed by waiting on the item objects and on the shown list.
 */
package com.evribex.mailbox

import androidx.appcompat.view.ActionMode
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.ui.home_screen.view.AllMailsFragment
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.trash_mail_screen.TrashMailsFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J22: the side menu's trash entries: pending recycle and deleted scans, with restore and delete permanently. */
@RunWith(RobolectricTestRunner::class)
class J22TrashTest : MailFolderScreensTest() {

    /** An item of alice's in [status], as the store leaves it after a recycle request or a recycle with deleted scans. */
    private fun item(sender: String, status: Int, trashed: Boolean): JsonObject {
        val state = backend.state()
        val item = state.receiveItem(1001, 1, sender)
        item.addProperty("prev_status", 60)
        item.addProperty("status", status)
        item.addProperty("requested_at", state.nowText())
        // Only items passed trashed = true get the scan and trash fields; the test expects those
        // in the deleted-scans list and the untrashed one in pending recycle.
        if (trashed) {
            item.addProperty("scan_status", 2)
            item.add("scans", JsonArray().apply { add(1) })
            item.addProperty("is_trashed", 1)
            item.addProperty("trash_date", state.nowText())
        }
        return item
    }

    private fun HomeActivity.openTrash(entry: Int): TrashMailsFragment {
        tapMainMenuChild(entry)
        waitFor { supportFragmentManager.findFragmentById(R.id.fragmentsContainer) is TrashMailsFragment }
        return supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as TrashMailsFragment
    }

    /**
     * Reads the private mActionMode field declared on AllMailsFragment from this fragment, so it
     * relies on TrashMailsFragment inheriting that field. The non-null cast throws if no action
     * mode is active, so call it only after a long press.
     */
    private fun TrashMailsFragment.actionMode(): ActionMode =
        AllMailsFragment::class.java.getDeclaredField("mActionMode").apply { isAccessible = true }.get(this) as ActionMode

    @Test
    fun trashListsPendingRecycleAndDeletedScansAndRestoresOrDeletesThem() {
        signIn("alice", "Alice#2024")
        val recycling = item("Recycle Me Soon", 9, trashed = false)
        val toRestore = item("Restore My Scans", 12, trashed = true)
        val toDelete = item("Forget My Scans", 12, trashed = true)
        val home = openHome()

        home.openTrash(R.string.nav_pending_recycle)
        var list = home.mailList()
        waitFor { list.items.any { it.id == recycling.get("id").asInt } }
        assertEquals(home.getString(R.string.nav_pending_recycle), home.shownTitle())
        assertTrue(list.shownSenders().contains("Recycle Me Soon"))
        assertFalse(list.shownSenders().contains("Restore My Scans"))

        val trash = home.openTrash(R.string.nav_deleted_scans)
        // The deleted-scans entry replaces the shown fragment, so the mail list is fetched again.
        list = home.mailList()
        waitFor { list.items.any { it.id == toDelete.get("id").asInt } }
        assertEquals(home.getString(R.string.nav_deleted_scans), home.shownTitle())
        assertTrue(list.shownSenders().containsAll(listOf("Restore My Scans", "Forget My Scans")))
        assertFalse(list.shownSenders().contains("Recycle Me Soon"))

        // Restore.
        list.longPress(toRestore)
        // The menu is read after the long press has started the action mode for that item.
        var menu = trash.actionMode().menu
        assertTrue(menu.findItem(R.id.action_restore).isVisible)
        menu.performIdentifierAction(R.id.action_restore, 0)
        waitFor { toRestore.get("is_trashed").asInt == 0 && list.items.none { it.id == toRestore.get("id").asInt } }

        // Delete permanently, after the confirmation.
        list.longPress(toDelete)
        menu = trash.actionMode().menu
        assertTrue(menu.findItem(R.id.action_delete_permanently).isVisible)
        menu.performIdentifierAction(R.id.action_delete_permanently, 0)
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // has("deleted") is checked first because Gson's get returns null for an absent key, and
        // asBoolean would then fail.
        waitFor { toDelete.has("deleted") && list.items.none { it.id == toDelete.get("id").asInt } }
        assertTrue(toDelete.get("deleted").asBoolean)
    }
}
