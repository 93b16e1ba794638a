/*
 * Covers adding and editing filters through AddFilterActivity, opened from the filters list. Each
 * form is built from the intent that home started, saved from its menu, and its result is passed
 * back to home so the list can update. The add test fills in a rule and waits for the count of
 * affected mail. It opens the search screen for those items and checks the count matches, then
 * checks the offline message, picks the scan and mark actions and reads the stored JSON. The edit
 * test checks the prefilled "Junk" rule and a save refused for having no mail type, then saves
 * with packages only.
 */
package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.model.model.SettingsSideMenuEnum
import com.evribex.mailbox.ui.add_filter_screen.view.AddFilterActivity
import com.evribex.mailbox.ui.filters_screen.view.FiltersFragment
import com.evribex.mailbox.ui.search_mail_item_screen.view.SearchMailItemsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J42: adding a filter (rule, actions, the mail it affects) and editing one. */
@RunWith(RobolectricTestRunner::class)
class J42AddFilterTest : SettingsScreenTest() {

    /**
     * Set by openFilters, which each test must call before any lookup of rows.
     */
    private lateinit var list: RecyclerView

    private fun openFilters() {
        openHome("alice", "Alice#2024")
        val view = (openSettings(SettingsSideMenuEnum.UserSettings, R.string.nav_filters) as FiltersFragment).requireView()
        list = view.findViewById(R.id.filters_recycler_view)
        await { list.adapter!!.itemCount > 0 }
    }

    private fun openForm(): Pair<Intent, AddFilterActivity> {
        val request = nextStarted(AddFilterActivity::class.java)
        return request to Robolectric.buildActivity(AddFilterActivity::class.java, request).setup().get()
    }

    /**
     * Waits for the form to finish with RESULT_OK, then forwards its result to home so the filters
     * list can show the new or changed rule.
     */
    private fun saveAndReturn(request: Intent, form: AddFilterActivity) {
        shadowOf(form).clickMenuItem(R.id.action_save)
        await { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(form).resultIntent)
    }

    @Test
    fun addsAFilterWithItsActionsAfterSeeingTheMailItAffects() {
        openFilters()
        shadowOf(home).clickMenuItem(R.id.action_add_filter)
        val (request, form) = openForm()
        form.findViewById<EditText>(R.id.filterNameInput).setText("Water bills")
        form.findViewById<CheckBox>(R.id.filterEnvelopeCheckBox).isChecked = true
        form.findViewById<RadioButton>(R.id.filterApplyToAll).isChecked = true
        form.findViewById<EditText>(R.id.filterSenderNameInput).setText("City Water")
        val affected = form.findViewById<TextView>(R.id.effectedItems)
        // The affected count is shown only once the rule fields are set, so the wait is for a
        // visible label that differs from the zero-items text.
        await { affected.isShown && affected.text != form.getString(R.string.effected_items, 0) }

        form.findViewById<View>(R.id.effectedItemsLayout).performClick()
        val searchIntent = nextStarted(SearchMailItemsActivity::class.java)
        val search = Robolectric.buildActivity(SearchMailItemsActivity::class.java, searchIntent).setup().get()
        val found = search.findViewById<RecyclerView>(R.id.mailRecyclerView)
        await { (found.adapter?.itemCount ?: 0) > 0 }
        // The number in the label must equal the number of items the search screen lists for the
        // same rule.
        assertEquals(form.getString(R.string.effected_items, found.adapter!!.itemCount), affected.text.toString())
        // Offline, the search says so rather than showing an empty list.
        val connectivity = form.getSystemService(ConnectivityManager::class.java)
        // The current network is saved so it can be restored; otherwise the later save would also
        // run offline.
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // A second search screen is built from the same intent while no network is active.
        Robolectric.buildActivity(SearchMailItemsActivity::class.java, searchIntent).setup()
        await { ShadowToast.getTextOfLatestToast() == form.getString(R.string.error_no_internet_connection) }
        shadowOf(connectivity).setActiveNetworkInfo(online)

        form.findViewById<RadioButton>(R.id.filterOperationRadioButton).isChecked = true
        form.findViewById<RadioButton>(R.id.scanRadioButton).isChecked = true
        // The operation mode is set with scan and mark as its actions; the JSON checks below
        // expect both enabled.
        form.findViewById<View>(R.id.markImportantButton).performClick()
        saveAndReturn(request, form)

        val rule = backend.state().rows("filters") { it["alias"].asString == "Water bills" }.single()
        assertEquals("City Water", rule["sender_name"].asString)
        // Each action is stored under "actions" as an object with an "enable" flag.
        assertTrue(rule["actions"].asJsonObject["scan"].asJsonObject["enable"].asBoolean)
        assertTrue(rule["actions"].asJsonObject["mark"].asJsonObject["enable"].asBoolean)
        // The new rule reaches the list only after its result has been handed to home.
        await { rowsOf(list).any { it.findViewById<TextView>(R.id.filterName).text == "Water bills" } }
    }

    @Test
    fun editsAFilterAndRefusesOneWithoutAMailType() {
        openFilters()
        rowsOf(list).first { it.findViewById<TextView>(R.id.filterName).text == "Junk" }
            .findViewById<View>(R.id.filterEditBtn).performClick()
        val (request, form) = openForm()
        assertEquals("Junk Mailer", form.findViewById<EditText>(R.id.filterSenderNameInput).text.toString())
        // The edit form is prefilled from the existing rule, including its recycle action.
        assertTrue(form.findViewById<RadioButton>(R.id.recycleRadioButton).isChecked)

        form.findViewById<CheckBox>(R.id.filterEnvelopeCheckBox).isChecked = false
        form.findViewById<CheckBox>(R.id.filterMagazineCheckBox).isChecked = false
        shadowOf(form).clickMenuItem(R.id.action_save)
        // With envelope and magazine cleared, no mail type is left, so the save is refused with a
        // toast and the form stays open.
        assertEquals(form.getString(R.string.filter_no_type_selected_error), ShadowToast.getTextOfLatestToast())

        form.findViewById<CheckBox>(R.id.filterPackageCheckBox).isChecked = true
        form.findViewById<EditText>(R.id.filterNameInput).setText("Junk packages")
        saveAndReturn(request, form)
        val rule = backend.state().row("filters", 2)
        assertEquals("Junk packages", rule["alias"].asString)
        // With only packages checked, item_types holds the single value 2.
        assertEquals(listOf(2), rule["item_types"].asJsonArray.map { it.asInt })
        await { rowsOf(list).any { it.findViewById<TextView>(R.id.filterName).text == "Junk packages" } }
    }
}
