/*
 * Builds MoveToFolderActivity with the extras the details screen passes and waits for the folder
 * list to load. It then moves items into an existing folder, or into one made through the
 * add-folder dialog. Folder rows are found by laying out the RecyclerView and matching texts in
 * each child. Toolbar actions go through the real menu, so a false result from
 * performIdentifierAction shows the action is disabled. Results are checked on the backend rows'
 * folder_id, the success toast and the RESULT_OK intent.
 */
package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.folders_screens.view.MoveToFolderActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J19: move mail items into a folder with MoveToFolderActivity, opened as the mail details open it. */
@RunWith(RobolectricTestRunner::class)
class J19MoveToFolderTest : MailFolderScreensTest() {

    private fun openMoveScreen(vararg items: JsonObject): MoveToFolderActivity {
        // As MailDetailsFragment's "move to folder" action starts it: the ids and the item's folder.
        val intent = Intent(RuntimeEnvironment.getApplication(), MoveToFolderActivity::class.java)
            .putExtra("MAIL_IDS_KEY", ArrayList(items.map { it.get("id").asInt }))
            .putExtra("FOLDER_ID", items[0].get("folder_id").asInt)
        val activity = Robolectric.buildActivity(MoveToFolderActivity::class.java, intent).setup().get()
        // The folder list loads from the backend, so the screen is returned only once its adapter
        // holds a row.
        waitFor { activity.folders().adapter!!.itemCount > 0 }
        return activity
    }

    private fun MoveToFolderActivity.folders() = findViewById<RecyclerView>(R.id.foldersRecyclerView)

    private fun MoveToFolderActivity.shownFolders(): List<String> {
        val list = folders()
        // Layout within 1080 by 4000 makes rows into children; a folder that falls outside that
        // height is neither listed nor pickable.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Gathers the texts of every laid-out row into one list, so a folder name appears once per
        // row that shows it.
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    private fun MoveToFolderActivity.pick(name: String) {
        val list = folders()
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name) }.performClick()
    }

    /** Taps a toolbar action through the real options menu (a disabled action does nothing). */
    private fun Activity.tapAction(id: Int): Boolean =
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)

    @Test
    fun pickingAFolderMovesTheItemsThere() {
        signIn("alice", "Alice#2024")
        val first = backend.state().receiveItem(1001, 1, "Move Me One")
        val second = backend.state().receiveItem(1001, 1, "Move Me Two")
        val folder = newFolder("Tax 2024")
        val activity = openMoveScreen(first, second)

        // No folder is picked yet, so the move action is disabled and the tap returns false.
        assertFalse(activity.tapAction(R.id.action_move_to_folder))
        activity.pick("Tax 2024")
        activity.tapAction(R.id.action_move_to_folder)
        waitFor { activity.isFinishing }

        // Both rows now hold the new folder's id; the item objects are backend rows, so they show
        // the move without another lookup.
        assertEquals(folder.get("id"), first.get("folder_id"))
        assertEquals(folder.get("id"), second.get("folder_id"))
        // The toast is formatted with the moved count, 2, and the folder name.
        assertEquals(activity.getString(R.string.move_to_folder_success_message, 2, "Tax 2024"), ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(arrayListOf(first.get("id").asInt, second.get("id").asInt),
            shadowOf(activity).resultIntent.getSerializableExtra("MAIL_IDS_KEY"))
    }

    @Test
    fun listOffersOnlyOtherVisibleFoldersAndANewFolderTakesTheItems() {
        signIn("alice", "Alice#2024")
        val item = backend.state().receiveItem(1001, 1, "Into A New Folder")
        newFolder("Old Leases", visible = false)
        newFolder("Coupons")
        val activity = openMoveScreen(item)
        // The item's own folder (the inbox) and hidden folders are not offered.
        val shown = activity.shownFolders()
        assertEquals(true, shown.contains("Coupons"))
        assertFalse(shown.contains("Inbox"))
        assertFalse(shown.contains("Old Leases"))

        activity.tapAction(R.id.action_add_folder)
        val dialog = ShadowDialog.getLatestDialog()
        val name = dialog.findViewById<EditText>(R.id.folderNameInput)
        // A name that matches an existing folder is refused with a toast, and the dialog stays
        // open for another try.
        name.setText("Coupons")
        dialog.findViewById<Button>(R.id.createButton).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.error_folder_already_exists), ShadowToast.getTextOfLatestToast())

        // The same dialog and input are reused for the second name.
        name.setText("Warranties")
        dialog.findViewById<Button>(R.id.createButton).performClick()
        waitFor { activity.isFinishing }
        // single() throws if no folder or more than one folder is named Warranties.
        val created = backend.state().rows("folders") { it.get("folder_name").asString == "Warranties" }.single()
        // The new folder takes the item straight away: its id becomes the item's folder_id without
        // a separate pick.
        assertEquals(created.get("id").asInt, item.get("folder_id").asInt)
        // A successful create closes the dialog as well as the screen.
        assertFalse(dialog.isShowing)
    }
}
