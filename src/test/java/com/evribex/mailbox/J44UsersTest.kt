/*
 * Exercises the account's users screen from the account settings menu. The first test lists the
 * users, then adds Eve, edits Bob's phone, forces a reset of his password and deactivates him,
 * checking the backend after each step. Forms are built from the intent home started and saved
 * from their menu, and save() forwards the result so the list can reload. The other tests check
 * that a bad email and an empty first name are caught on the form, that the server refuses an
 * email already taken, and that a non-Latin middle name is flagged on that field.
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
import com.evribex.mailbox.ui.add_user_screen.view.AddUserActivity
import com.evribex.mailbox.ui.users_screen.view.UsersFragment
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** J44: managing the account's users: list, add, edit, force a password reset, deactivate. */
@RunWith(RobolectricTestRunner::class)
class J44UsersTest : SettingsScreenTest() {

    private lateinit var list: RecyclerView

    private fun names() = rowsOf(list).map { it.findViewById<TextView>(R.id.userFullName).text.toString() }

    /**
     * Matches the full name exactly and throws if no row has it.
     */
    private fun row(name: String) = rowsOf(list).first { it.findViewById<TextView>(R.id.userFullName).text == name }

    /**
     * Returns null when no user row has the email, and also when more than one does.
     */
    private fun user(email: String) = backend.state().rows("users") { it["email"].asString == email }.singleOrNull()

    private fun openUsers() {
        openHome("alice", "Alice#2024")
        val fragment = openSettings(SettingsSideMenuEnum.AccountSettings, R.string.nav_users) as UsersFragment
        list = fragment.requireView().findViewById(R.id.users_recycler_view)
        await { list.adapter!!.itemCount > 0 }
    }

    private fun openForm(): Pair<Intent, AddUserActivity> {
        val request = nextStarted(AddUserActivity::class.java)
        return request to Robolectric.buildActivity(AddUserActivity::class.java, request).setup().get()
    }

    private fun save(request: Intent, form: AddUserActivity) {
        shadowOf(form).clickMenuItem(R.id.action_save)
        await { form.isFinishing }
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(form).resultIntent)
    }

    @Test
    fun addsEditsResetsAndDeactivatesUsers() {
        openUsers()
        assertTrue(names().containsAll(listOf("Alice Smith", "Bob Smith")))

        shadowOf(home).clickMenuItem(R.id.action_add)
        val (addRequest, form) = openForm()
        form.findViewById<EditText>(R.id.emailEditText).setText("eve@example.com")
        form.findViewById<EditText>(R.id.firstNameEditText).setText("Eve")
        form.findViewById<EditText>(R.id.lastNameEditText).setText("Adams")
        save(addRequest, form)
        // save() has waited for the form to finish, so the new row can be read at once.
        assertEquals("Eve", user("eve@example.com")!!["first_name"].asString)

        row("Bob Smith").findViewById<View>(R.id.editUser).performClick()
        val (editRequest, editForm) = openForm()
        assertEquals("bob@example.com", editForm.findViewById<EditText>(R.id.emailEditText).text.toString())
        editForm.findViewById<EditText>(R.id.phoneEditText).setText("+12125550777")
        save(editRequest, editForm)
        // Bob's backend row is id 1002, the user whose form was edited.
        assertEquals("+12125550777", backend.state().user(1002)["phone"].asString)

        row("Bob Smith").findViewById<View>(R.id.resetPassword).performClick()
        confirmDialog()
        await { ShadowToast.getTextOfLatestToast() == home.getString(R.string.rest_user_password_success, "Bob Smith") }
        // The reset is recorded as an "_must_reset" key on the user row.
        assertTrue(backend.state().user(1002).has("_must_reset"))

        // The row is looked up again, after the reset dialog.
        val bobRow = row("Bob Smith")
        bobRow.findViewById<View>(R.id.deleteUser).performClick()
        confirmDialog()
        await { ShadowToast.getTextOfLatestToast() == home.getString(R.string.deactivate_user_success, "Bob Smith") }
        // Deactivation keeps Bob's row and sets "active" to 0; the row is still read by id.
        assertEquals(0, backend.state().user(1002)["active"].asInt)
    }

    @Test
    fun addingAUserChecksTheFormAndTheServerRefusesATakenEmail() {
        openUsers()
        shadowOf(home).clickMenuItem(R.id.action_add)
        val (_, form) = openForm()
        val emailLayout = form.findViewById<TextInputLayout>(R.id.emailInputLayout)
        form.findViewById<EditText>(R.id.emailEditText).setText("not-an-email")
        shadowOf(form).clickMenuItem(R.id.action_save)
        assertEquals(form.getString(R.string.invalid_format), emailLayout.error)
        // Both errors appear straight after the click, from checks on the form alone.
        assertEquals(form.getString(R.string.empty_field), form.findViewById<TextInputLayout>(R.id.firstNameInputLayout).error)

        form.findViewById<EditText>(R.id.emailEditText).setText("bob@example.com")
        form.findViewById<EditText>(R.id.firstNameEditText).setText("Robert")
        form.findViewById<EditText>(R.id.lastNameEditText).setText("Smith")
        shadowOf(form).clickMenuItem(R.id.action_save)
        // The second save passes the form checks; the server's refusal puts a different error on
        // the email field, so it is awaited.
        await { emailLayout.error != null && emailLayout.error != form.getString(R.string.invalid_format) }
        assertNull(user("robert@example.com"))
        // The taken email still belongs to exactly one user.
        assertEquals(1, backend.state().rows("users") { it["email"].asString == "bob@example.com" }.size)
    }

    @Test
    fun aNonLatinMiddleNameIsFlaggedOnTheMiddleNameField() {
        openUsers()
        shadowOf(home).clickMenuItem(R.id.action_add)
        val (_, form) = openForm()
        form.findViewById<EditText>(R.id.emailEditText).setText("anna@example.com")
        form.findViewById<EditText>(R.id.firstNameEditText).setText("Anna")
        form.findViewById<EditText>(R.id.middleNameEditText).setText("Анна")
        form.findViewById<EditText>(R.id.lastNameEditText).setText("Berg")
        form.findViewById<EditText>(R.id.phoneEditText).setText("+12125550123")
        shadowOf(form).clickMenuItem(R.id.action_save)
        // Only the middle name is flagged; the phone passes, and no user is created.
        assertEquals(form.getString(R.string.name_available_format), form.findViewById<TextInputLayout>(R.id.middleNameInputLayout).error)
        assertNull(form.findViewById<TextInputLayout>(R.id.phoneInputLayout).error)
        assertNull(user("anna@example.com"))
    }
}
