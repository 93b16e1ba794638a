/*
 * Exercises ManageFoldersFragment against the backend. openManageFolders reaches the screen
 * through the side menu's folders group, and the row helpers find rows by adapter position or by
 * the text in each row's folderName field. The first test creates a folder through the toolbar
 * dialog, renames one, hides it and deletes another, checking the backend's folders table and the
 * shown names after each step. The second test drives each refused operation and checks the toast
 * or field error the app shows for it. folder() reads backend rows under user id 1001, the id the
 * tests also pass to receiveItem.
 */
package com.evribex.mailbox

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.ui.folders_screens.view.ManageFoldersFragment
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J21: create, rename, hide and delete folders on ManageFoldersFragment, opened from the side menu's folders. */
@RunWith(RobolectricTestRunner::class)
class J21ManageFoldersTest : MailFolderScreensTest() {

    private fun openManageFolders(): Pair<HomeActivity, ManageFoldersFragment> {
        val home = openHome()
        home.tapMainMenuGroup(R.string.nav_folders)
        home.findViewById<View>(R.id.manageFoldersButton).performClick()
        waitFor { home.supportFragmentManager.findFragmentById(R.id.fragmentsContainer) is ManageFoldersFragment }
        val screen = home.supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as ManageFoldersFragment
        // The helpers below index rows by adapter position, so this waits until the adapter holds
        // at least one folder.
        waitFor { screen.list().adapter!!.itemCount > 0 }
        return home to screen
    }

    private fun ManageFoldersFragment.list(): RecyclerView = requireView().findViewById(R.id.foldersRecyclerView)

    private fun ManageFoldersFragment.rowAt(p: Int): View = list().rowAt(p)

    /**
     * Reads each row's folderName text and returns the first position that matches; first throws
     * if no row has the name.
     */
    private fun ManageFoldersFragment.position(name: String): Int =
        (0 until list().adapter!!.itemCount).first { rowAt(it).findViewById<EditText>(R.id.folderName).text.toString() == name }

    private fun ManageFoldersFragment.row(name: String): View = rowAt(position(name))

    private fun ManageFoldersFragment.names(): List<String> =
        (0 until list().adapter!!.itemCount).map { rowAt(it).findViewById<EditText>(R.id.folderName).text.toString() }

    /**
     * Taps edit, types the name and taps edit again; the create test then expects the name field
     * to be disabled, so the second tap ends editing.
     */
    private fun rename(row: View, to: String) {
        row.findViewById<View>(R.id.folderEdit).performClick()
        row.findViewById<EditText>(R.id.folderName).setText(to)
        row.findViewById<View>(R.id.folderEdit).performClick()
    }

    /**
     * Backend folder rows of user id 1001 with exactly this name: empty once the folder is gone,
     * one row while it exists.
     */
    private fun folder(name: String) = backend.state().rows("folders") { it.get("user_id").asInt == 1001 && it.get("folder_name").asString == name }

    @Test
    fun createRenameHideAndDeleteAFolder() {
        signIn("alice", "Alice#2024")
        newFolder("Warranty Cards")
        val (home, screen) = openManageFolders()
        assertTrue(screen.names().contains("Warranty Cards"))
        // Inbox is expected to be absent from this screen's rows.
        assertFalse(screen.names().contains("Inbox"))

        // Create: the toolbar's add action opens the new-folder dialog.
        home.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_add, 0)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.folderNameInput).setText("Insurance")
        dialog.findViewById<Button>(R.id.createButton).performClick()
        // Waits on both the backend row and the shown list, so the toast check below runs only
        // after the list has refreshed.
        waitFor { folder("Insurance").isNotEmpty() && screen.names().contains("Insurance") }
        assertEquals(home.getString(R.string.success_create_folder), ShadowToast.getTextOfLatestToast())

        // Rename.
        rename(screen.row("Warranty Cards"), "Guarantees")
        waitFor { folder("Guarantees").isNotEmpty() }
        assertTrue(folder("Warranty Cards").isEmpty())
        // A rename that succeeded leaves the row's name field disabled.
        assertFalse(screen.row("Guarantees").findViewById<EditText>(R.id.folderName).isEnabled)

        // Hide.
        screen.row("Guarantees").findViewById<SwitchMaterial>(R.id.folderVisibility).performClick()
        // single() also proves that the rename left exactly one Guarantees row.
        waitFor { folder("Guarantees").single().get("is_visible").asInt == 0 }

        // Delete, after the confirmation.
        screen.row("Insurance").findViewById<View>(R.id.folderDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitFor { folder("Insurance").isEmpty() && !screen.names().contains("Insurance") }
        assertEquals(home.getString(R.string.success_folder_delete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun refusedNamesAndDeletesShowTheAppsMessages() {
        signIn("alice", "Alice#2024")
        val full = newFolder("Full Folder")
        backend.state().receiveItem(1001, 1, "Keeps The Folder").addProperty("folder_id", full.get("id").asInt)
        val gone = newFolder("Vanishing")
        val (home, screen) = openManageFolders()
        // Positions are taken before any rename, because once the row's text changes
        // position("Vanishing") would no longer find it.
        val vanishing = screen.position("Vanishing")
        val fullRow = screen.position("Full Folder")

        // An empty name is refused on the row itself.
        rename(screen.rowAt(vanishing), " ")
        assertEquals(home.getString(R.string.required_field),
            screen.rowAt(vanishing).findViewById<TextInputLayout>(R.id.folderNameInputLayout).error)
        // A name another folder has: the server's code 165.
        screen.rowAt(vanishing).findViewById<EditText>(R.id.folderName).setText("Full Folder")
        screen.rowAt(vanishing).findViewById<View>(R.id.folderEdit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.error_folder_already_exists), ShadowToast.getTextOfLatestToast())

        // A folder that still holds mail is not deleted: code 164.
        ShadowToast.reset()
        screen.rowAt(fullRow).findViewById<View>(R.id.folderDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.error_folder_has_items), ShadowToast.getTextOfLatestToast())
        // The refused delete leaves the folder row in the backend.
        assertEquals(1, folder("Full Folder").size)

        // A folder removed meanwhile: code 132 drops its row.
        backend.state().table("folders").remove(gone.get("id").asInt)
        ShadowToast.reset()
        screen.rowAt(vanishing).findViewById<EditText>(R.id.folderName).setText("Renamed Too Late")
        screen.rowAt(vanishing).findViewById<View>(R.id.folderEdit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(home.getString(R.string.error_folder_not_found), ShadowToast.getTextOfLatestToast())
        // Neither the new name nor the old one is left in the list, so the row is gone rather than
        // renamed.
        assertNull(screen.names().firstOrNull { it == "Renamed Too Late" || it == "Vanishing" })
    }
}
