/*
 * Runs the address book screen end to end as a logged-in user and checks both the on-screen list
 * and the backend's "destinations" rows after each step. The list is opened from the user settings
 * menu. The add/edit form is built from the intent the home activity started. Each save goes from
 * the form to the verify screen, back to the form and then back to home, and each result is handed
 * on with receiveResult because every activity is built on its own with buildActivity. The tests
 * cover adding with the suggested address, editing with the typed one, deleting after a
 * confirmation, a non-US postal code, and required fields that block sending.
 */
package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.model.model.SettingsSideMenuEnum
import com.evribex.mailbox.ui.address_book_screen.view.AddressBookFragment
import com.evribex.mailbox.ui.shipment_screens.view.NewShipmentDestinationActivity
import com.evribex.mailbox.ui.shipment_screens.view.VerifyShipmentDestinationActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J40: the address book lists, adds (validated address), edits and deletes shipment destinations. */
@RunWith(RobolectricTestRunner::class)
class J40AddressBookTest : SettingsScreenTest() {

    /**
     * Reads the backend rows owned by user 1001 at the moment of the call, so each call shows
     * server state after the latest request; the tests compare its size with the adapter's item
     * count.
     */
    private fun destinations() = backend.state().rows("destinations") { it["user_id"].asInt == 1001 }

    private fun openAddressBook(): RecyclerView {
        openHome("alice", "Alice#2024")
        val fragment = openSettings(SettingsSideMenuEnum.UserSettings, R.string.address_book) as AddressBookFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.addresses_recycler_view)
        // Waits for the list to match the backend count and for the add menu item to be enabled;
        // without the second condition a click on action_add could land on a disabled item.
        await { list.adapter!!.itemCount == destinations().size && shadowOf(home).optionsMenu?.findItem(R.id.action_add)?.isEnabled == true }
        return list
    }

    /** The add/edit screen as the address book opens it. */
    private fun openForm(): Pair<Intent, NewShipmentDestinationActivity> {
        // The captured start intent is kept as the request so save() can hand the form's result
        // back to home against that same intent.
        val request = nextStarted(NewShipmentDestinationActivity::class.java)
        return request to Robolectric.buildActivity(NewShipmentDestinationActivity::class.java, request).setup().get()
    }

    /** Saves the form, picks the suggested or the typed address on the verify screen, and hands the result back. */
    private fun save(request: Intent, form: NewShipmentDestinationActivity, suggested: Boolean) {
        shadowOf(form).clickMenuItem(R.id.action_save)
        // The verify screen is started only after the save click has been handled, so its intent
        // is awaited before nextStarted takes it.
        await { startedIntents.any { it.component?.className == VerifyShipmentDestinationActivity::class.java.name } }
        val verifyRequest = nextStarted(VerifyShipmentDestinationActivity::class.java)
        val verify = Robolectric.buildActivity(VerifyShipmentDestinationActivity::class.java, verifyRequest).setup().get()
        // With suggested true the stored address is the suggested one; in the first test "233 s
        // wacker dr" is saved as "233 S WACKER DR".
        verify.findViewById<View>(if (suggested) R.id.suggestedRadioButton else R.id.originalRadioButton).performClick()
        shadowOf(verify).clickMenuItem(R.id.action_save)
        // The verify result must reach the form before the form can finish; the await on
        // isFinishing depends on it.
        shadowOf(form).receiveResult(verifyRequest, shadowOf(verify).resultCode, shadowOf(verify).resultIntent)
        await { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // Passing the form's result to home lets the address book update; the adapter count check
        // after an add relies on this hand-off.
        shadowOf(home).receiveResult(request, shadowOf(form).resultCode, shadowOf(form).resultIntent)
        await { true }
    }

    @Test
    fun addsEditsAndDeletesADestination() {
        val list = openAddressBook()
        // The baseline is taken after the list has loaded, so both the +1 check and the final
        // count compare against the same number.
        val before = destinations().size

        shadowOf(home).clickMenuItem(R.id.action_add)
        val (addRequest, form) = openForm()
        form.findViewById<EditText>(R.id.fname).setText("Bob Stone")
        form.findViewById<EditText>(R.id.address1).setText("233 s wacker dr")
        form.findViewById<EditText>(R.id.city).setText("Chicago")
        form.findViewById<EditText>(R.id.zip_code).setText("60606")
        val states = form.findViewById<Spinner>(R.id.us_state)
        // Picks the spinner position whose item is exactly "Illinois"; first throws if no such
        // item exists, and the backend is expected to store it as "IL".
        states.setSelection((0 until states.adapter.count).first { states.adapter.getItem(it) == "Illinois" })
        save(addRequest, form, suggested = true)

        // single fails if the add created no row or more than one row with this name.
        val added = destinations().single { it["fname"].asString == "Bob Stone" }
        assertEquals("233 S WACKER DR", added["address1"].asString)
        assertEquals("IL", added["state"].asString)
        assertEquals(before + 1, list.adapter!!.itemCount)

        val row = rowsOf(list).single { it.findViewById<TextView>(R.id.name).text.contains("Bob Stone") }
        row.findViewById<View>(R.id.edit_btn).performClick()
        val (editRequest, editForm) = openForm()
        // The edit form must open prefilled from the chosen row.
        assertEquals("Bob Stone", editForm.findViewById<EditText>(R.id.fname).text.toString())
        editForm.findViewById<EditText>(R.id.telephone).setText("+13125550100")
        // Keeps the typed address this time; only the telephone is checked, on the same row id as
        // the added destination.
        save(editRequest, editForm, suggested = false)
        assertEquals("+13125550100", backend.state().row("destinations", added["id"].asInt)["telephone"].asString)

        rowsOf(list).single { it.findViewById<TextView>(R.id.name).text.contains("Bob Stone") }
            .findViewById<View>(R.id.image_view_delete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // The delete takes effect only after the dialog's positive button is pressed; the list
        // then shrinks back to the baseline.
        await { list.adapter!!.itemCount == before }
        assertNull(destinations().firstOrNull { it["fname"].asString == "Bob Stone" })
    }

    @Test
    fun aPostalCodeOutsideTheUsGetsNoZipPlus4() {
        val list = openAddressBook()
        rowsOf(list).single { it.findViewById<TextView>(R.id.name).text.contains("Smith Consulting") }
            .findViewById<View>(R.id.edit_btn).performClick()
        val (request, form) = openForm()
        // The edit form shows the existing non-US code as stored.
        assertEquals("M5H 3Y2", form.findViewById<EditText>(R.id.zip_code).text.toString())
        save(request, form, suggested = true)
        // Even with the suggested address picked, the stored code must stay exactly "M5H 3Y2",
        // with no four-digit extension added.
        assertEquals("M5H 3Y2", backend.state().row("destinations", 2)["zip_code"].asString)
    }

    @Test
    fun requiredFieldsAreMarkedAndNothingIsSent() {
        openAddressBook()
        val before = destinations().size
        shadowOf(home).clickMenuItem(R.id.action_add)
        val (_, form) = openForm()
        form.findViewById<EditText>(R.id.city).setText("Chicago")
        shadowOf(form).clickMenuItem(R.id.action_save)
        // Name and zip code were left empty, so both layouts show the required-field error.
        assertEquals(form.getString(R.string.required_field), form.findViewById<TextInputLayout>(R.id.fname_layout).error)
        assertEquals(form.getString(R.string.required_field), form.findViewById<TextInputLayout>(R.id.zipCode_layout).error)
        // City was filled in, so its layout has no error.
        assertNull(form.findViewById<TextInputLayout>(R.id.city_layout).error)
        await { true }
        // The backend row count is unchanged: the failed save created nothing.
        assertEquals(before, destinations().size)
    }
}
