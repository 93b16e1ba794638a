/*
 * Drives the home screen's folder flow from start to finish. openFolder taps the folders group,
 * lays out the folder list, clicks the row whose name matches and waits until FolderMailFragment
 * fills the fragments container. The first test files one item into a new folder and leaves
 * another outside it, then checks that only the filed one is listed. The second opens a folder
 * with no items and checks the empty-state message.
 */
package com.evribex.mailbox

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.folders_screens.view.FolderMailFragment
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J20: the side menu's folder list opens a folder and FolderMailFragment lists that folder's items. */
@RunWith(RobolectricTestRunner::class)
class J20BrowseFolderTest : MailFolderScreensTest() {

    /** Opens the folder named [name] from the side menu's folder list. */
    private fun openFolder(name: String): HomeActivity {
        val home = openHome()
        home.tapMainMenuGroup(R.string.nav_folders)
        val folders = home.findViewById<RecyclerView>(R.id.foldersRecyclerView)
        // Rows are searched only after the adapter reports items; otherwise the lookup below would
        // find no match.
        waitFor { (folders.adapter?.itemCount ?: 0) > 0 }
        // RecyclerView creates child views only during layout, so without this measure and layout
        // getChildAt would return nothing; the 4000-pixel height leaves room for the folder rows.
        folders.measure(0, 0); folders.layout(0, 0, 1080, 4000)
        // first throws NoSuchElementException if no laid-out row shows exactly this name.
        val row = (0 until folders.childCount).map { folders.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.folderName).text.toString() == name }
        row.performClick()
        waitFor { home.supportFragmentManager.findFragmentById(R.id.fragmentsContainer) is FolderMailFragment }
        return home
    }

    @Test
    fun tappingAFolderInTheSideMenuListsItsItems() {
        signIn("alice", "Alice#2024")
        val state = backend.state()
        val folder = newFolder("Travel")
        val inFolder = state.receiveItem(1001, 1, "Airline Miles Club")
        // folder_id is set on the received item object, while the second item from another sender
        // gets none and should stay out of the folder's list.
        inFolder.addProperty("folder_id", folder.get("id").asInt)
        state.receiveItem(1001, 1, "Inbox Only Sender")

        val home = openFolder("Travel")
        val list = home.mailList()
        waitFor { list.items.isNotEmpty() }
        assertEquals("Travel", home.shownTitle())
        assertEquals(listOf("Airline Miles Club"), list.shownSenders())
        assertTrue(list.items.all { it.user_item.user_folder_id == folder.get("id").asInt })
    }

    @Test
    fun anEmptyFolderSaysSo() {
        signIn("alice", "Alice#2024")
        newFolder("Nothing Here Yet")
        val home = openFolder("Nothing Here Yet")
        val list = home.mailList()
        val message = list.requireView().findViewById<TextView>(R.id.no_mails_msg)
        waitFor { message.isShown }
        assertEquals(home.getString(R.string.no_mail_in_folder), message.text.toString())
        assertTrue(list.items.isEmpty())
    }
}
