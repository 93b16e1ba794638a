/*
 * Tests the recipients (user aliases) screen: adding, editing, deleting, and refusing a name that
 * already exists. aliases() reads the live aliases of user 1001 from the backend and names() reads
 * the rows on screen, so each step is checked on both sides. Forms are built from the intent home
 * started, and save() forwards the result back to home so the list reloads.
 */
package com.evribex.mailbox

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.model.model.SettingsSideMenuEnum
import com.evribex.mailbox.ui.add_user_alias_screen.view.AddUserAliasActivity
import com.evribex.mailbox.ui.user_aliases_screen.view.UserAliasesFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** J43: my recipients (user aliases): list, add, edit, delete. */
@RunWith(RobolectricTestRunner::class)
class J43RecipientsTest : SettingsScreenTest() {

    private lateinit var list: RecyclerView

    /**
     * Rows without an "is_deleted" key count as live. Trimming drops the joining space when one
     * name part is empty, so "Jane" with an empty last name gives "Jane".
     */
    private fun aliases() = backend.state().rows("aliases") { it["user_id"].asInt == 1001 && it["is_deleted"]?.asInt != 1 }
        .map { (it["first_name"].asString + " " + it["last_name"].asString).trim() }

    private fun names() = rowsOf(list).map { it.findViewById<TextView>(R.id.userAlias).text.toString() }

    private fun openRecipients() {
        openHome("alice", "Alice#2024")
        val fragment = openSettings(SettingsSideMenuEnum.UserSettings, R.string.nav_recipients) as UserAliasesFragment
        list = fragment.requireView().findViewById(R.id.users_recycler_view)
        // The list is ready once its count matches the live aliases in the backend.
        await { list.adapter!!.itemCount == aliases().size }
    }

    private fun openForm(): Pair<Intent, AddUserAliasActivity> {
        val request = nextStarted(AddUserAliasActivity::class.java)
        return request to Robolectric.buildActivity(AddUserAliasActivity::class.java, request).setup().get()
    }

    private fun save(request: Intent, form: AddUserAliasActivity) {
        shadowOf(form).clickMenuItem(R.id.action_save)
        await { form.isFinishing }
        // Forwards RESULT_OK whatever result code the form set; only finishing is awaited.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(form).resultIntent)
    }

    @Test
    fun addsEditsAndDeletesRecipients() {
        openRecipients()
        shadowOf(home).clickMenuItem(R.id.action_add)
        val (addRequest, form) = openForm()
        form.findViewById<EditText>(R.id.firstNameEditText).setText("John")
        form.findViewById<EditText>(R.id.lastNameEditText).setText("Public")
        save(addRequest, form)
        // The list is awaited before the backend check so the check runs after the reload.
        await { names().any { it.contains("John") } }
        assertEquals(true, aliases().contains("John Public"))

        rowsOf(list).first { it.findViewById<TextView>(R.id.userAlias).text.contains("Jane") }
            .findViewById<View>(R.id.editAlias).performClick()
        val (editRequest, editForm) = openForm()
        // The edit form is prefilled with the chosen alias, here "Doe" as its last name.
        assertEquals("Doe", editForm.findViewById<EditText>(R.id.lastNameEditText).text.toString())
        editForm.findViewById<EditText>(R.id.firstNameEditText).setText("Janet")
        save(editRequest, editForm)
        await({ names() to aliases() }) { names().any { it.contains("Janet") } }
        // The edit keeps the last name and replaces only the first name.
        assertEquals(true, aliases().contains("Janet Doe"))

        rowsOf(list).first { it.findViewById<TextView>(R.id.userAlias).text.contains("John") }
            .findViewById<View>(R.id.deleteAlias).performClick()
        confirmDialog()
        await { names().none { it.contains("John") } }
        // A deleted alias may keep its row with is_deleted set to 1; aliases() leaves such rows
        // out.
        assertFalse(aliases().contains("John Public"))
    }

    @Test
    fun aRecipientThatExistsAlreadyIsRefusedOnItsName() {
        openRecipients()
        shadowOf(home).clickMenuItem(R.id.action_add)
        val (_, form) = openForm()
        form.findViewById<EditText>(R.id.firstNameEditText).setText("Jane")
        form.findViewById<EditText>(R.id.lastNameEditText).setText("Doe")
        shadowOf(form).clickMenuItem(R.id.action_save)
        val layout = form.findViewById<TextInputLayout>(R.id.lastNameInputLayout)
        // The duplicate error is awaited rather than read at once after the save click.
        await { layout.error != null }
        assertEquals(form.getString(R.string.fullname_exists), layout.error.toString())
        // The refused save leaves exactly one "Jane Doe" in the backend.
        assertEquals(1, aliases().count { it == "Jane Doe" })
    }
}
