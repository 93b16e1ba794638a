/*
 * Drives PickupRequestActivity and MailDetailsActivity against the fake backend to check pickups
 * from end to end. It covers joining an item to an open store pickup and cancelling it, booking a
 * new pickup on a date and slot chosen in the date picker, limiting the picker to the store's
 * business days, and refusing bad comments. Each test creates its own user, so queries on the
 * pickups table filter by owner. The pickup screen is opened either directly with ITEM_ID and
 * is_only_one_item, or from the details screen's pickup action, whose started intent is replayed
 * into a built activity.
 */
package com.evribex.mailbox

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivity
import com.evribex.mailbox.ui.pickup_request.view.PickupRequestActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.date.MonthView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import java.util.Locale

/**
 * J31: a pickup request for an item, as the mail details screen opens it (the store's days and shifts
 * are offered; with a store pickup already open the item joins it), then cancelling the pickup; a new
 * pickup on a day and time slot the user chooses; a comment the screen refuses.
 */
@RunWith(RobolectricTestRunner::class)
class J31PickupRequestTest : AppTest() {

    @Test
    fun anItemJoinsTheOpenPickupAndItsPickupIsCancelled() {
        val st = backend.state()
        // The user's first and last name match the pickup_by value of the open pickup below.
        val ucn = st.newUser(1, 1, "j31-pickup@example.com", "J31#Pickup", "first_name", "Jay", "last_name", "Pickup").get("user_code_num").asInt
        val waiting = st.receiveItem(ucn, 1, "J31 Waiting")
        val item = st.receiveItem(ucn, 1, "J31 Letter")
        // The open pickup, in state requested, already holds the waiting item. That item gets
        // status 22 and a pickup_id link, the values the joined item is checked against below.
        val open = st.insert("pickups", JsonParser.parseString("""{"owner":$ucn,"item_ids":[${waiting.get("id")}],"type":0,"comment":null,
            "appointment_date":null,"time_zone":"America/New_York","pickup_by":"Jay Pickup","state":"requested","created_at":"2030-01-01 09:00:00"}""").asJsonObject)
        waiting.addProperty("status", 22); waiting.addProperty("prev_status", 60); waiting.addProperty("pickup_id", open.get("id").asInt)
        signIn("j31-pickup@example.com", "J31#Pickup")

        val pickup = openPickup(item.get("id").asInt)
        val slots = pickup.findViewById<RecyclerView>(R.id.select_time_slot_recycler_view)
        // Listed time slots and a filled date line show that the store's days and shifts have been
        // fetched.
        waitFor { (slots.adapter?.itemCount ?: 0) > 0 }
        assertTrue(pickup.findViewById<TextView>(R.id.date_picker_text_view).text.isNotEmpty())
        // The add-mail radio button chooses to join the open pickup rather than book a new one.
        pickup.findViewById<RadioButton>(R.id.add_mail_radio_btn).performClick()
        shadowOf(pickup).clickMenuItem(R.id.action_submit)
        waitFor { pickup.isFinishing }
        // Joining moves the item to status 22 and appends its id to the open pickup's item_ids.
        assertEquals(22, st.status(item))
        assertTrue(open.getAsJsonArray("item_ids").map { it.asInt }.contains(item.get("id").asInt))

        val details = Robolectric.buildActivity(MailDetailsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), MailDetailsActivity::class.java)
                .putExtra("MAIL_ITEM_ID", item.get("id").asInt).putExtra("ITEMS_SECTION", "SECTION_NONE")
                .putExtra("route_from_notifications_page_flag", true)).setup().get()
        // The cancel action becomes visible only after the details screen loads the item, so the
        // wait guards the click.
        waitFor { shadowOf(details).optionsMenu?.findItem(R.id.action_cancel_pickup)?.isVisible == true }
        assertTrue(shadowOf(details).clickMenuItem(R.id.action_cancel_pickup))
        // Cancelling returns the item to status 60 and removes its id from the pickup's item_ids.
        waitFor { st.status(item) == 60 }
        assertTrue(open.getAsJsonArray("item_ids").map { it.asInt }.none { it == item.get("id").asInt })
    }

    /**
     * Books a fresh pickup on the first bookable day after the preselected one, in the second time
     * slot, then hands the result back to the details screen.
     */
    @Test
    fun aNewPickupIsRequestedForTheChosenDayAndSlot() {
        val st = backend.state()
        val ucn = st.newUser(1, 1, "j31-dated@example.com", "J31#Dated", "first_name", "Jay", "last_name", "Dated").get("user_code_num").asInt
        val item = st.receiveItem(ucn, 1, "J31 Dated")
        signIn("j31-dated@example.com", "J31#Dated")
        val details = openDetails(item.get("id").asInt)
        waitFor { shadowOf(details).optionsMenu?.findItem(R.id.action_pickup)?.isVisible == true }
        assertTrue(shadowOf(details).clickMenuItem(R.id.action_pickup))
        // The started intent is kept, both to build the pickup screen and to route its result back
        // to the details screen at the end.
        val started = shadowOf(details).nextStartedActivityForResult
        val pickup = Robolectric.buildActivity(PickupRequestActivity::class.java, started.intent).setup().get()
        val slots = pickup.findViewById<RecyclerView>(R.id.select_time_slot_recycler_view)
        val dateView = pickup.findViewById<TextView>(R.id.date_picker_text_view)
        waitFor { (slots.adapter?.itemCount ?: 0) > 0 && dateView.text.isNotEmpty() }

        // The date picker, opened from the date line, offers the store's days: the user taps the next one and OK.
        dateView.performClick()
        // The picker is a fragment found by its tag; it must be laid out before its month views
        // can be searched.
        waitFor { (pickup.supportFragmentManager.findFragmentByTag("DatePickerDialog") as? DatePickerDialog)?.view?.isLaidOut == true }
        val picker = pickup.supportFragmentManager.findFragmentByTag("DatePickerDialog") as DatePickerDialog
        // Picker months are zero-based while LocalDate months are one-based, hence the plus and
        // minus one. For example, selectedDay month 0 day 31 becomes January 31, and the search
        // starts at February 1, skipping days the picker reports out of range.
        var day = picker.selectedDay.let { LocalDate.of(it.year, it.month + 1, it.day) }.plusDays(1)
        while (picker.isOutOfRange(day.year, day.monthValue - 1, day.dayOfMonth)) day = day.plusDays(1)
        // The lambda walks the picker's view tree for the MonthView of the target month on every
        // call, so it also finds views built after a page change.
        val shown = { views(picker.requireView()).filterIsInstance<MonthView>().firstOrNull { it.year == day.year && it.month == day.monthValue - 1 } }
        // Only one next-month tap is made, so the target day must be in the current month or the
        // following one.
        if (shown() == null) picker.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_next_month_arrow).performClick()
        waitFor { shown()?.isLaidOut == true }
        val month = shown()!!
        // The month view's accessibility provider takes the day number as the virtual view id, so
        // a click action on dayOfMonth selects that day like a tap.
        assertTrue(month.accessibilityNodeProvider.performAction(day.dayOfMonth, AccessibilityNodeInfo.ACTION_CLICK, null))
        picker.requireView().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        // The date line shows a short English weekday, the day number and a short month, for
        // example Thu, 4 Jan.
        waitFor { dateView.text.toString() == "${day.format(DateTimeFormatter.ofPattern("EEE, d MMM", Locale.ENGLISH))}" }

        // The second time slot of that day's shifts
        waitFor { slots.findViewHolderForAdapterPosition(1) != null }
        // The slot's label is saved before the tap, because the booked time is derived from it
        // below.
        val slot = slots.findViewHolderForAdapterPosition(1)!!.itemView
        val slotText = slot.findViewById<TextView>(R.id.time_slot_text_view).text.toString()
        slot.findViewById<View>(R.id.time_slot_card_view).performClick()
        // Scrolling the first slot back into view rebinds it: the choice and its single highlight stay.
        slots.adapter!!.notifyItemChanged(0)
        waitFor { !slots.isLayoutRequested && slots.findViewHolderForAdapterPosition(0) != null }
        // A slot counts as highlighted when its card background is a ColorDrawable in blueTitle.
        // Positions without a bound holder count as not highlighted.
        val highlighted = (0 until slots.adapter!!.itemCount).filter { position ->
            (slots.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(R.id.time_slot_card_view)?.background as? ColorDrawable)?.color == pickup.getColor(R.color.blueTitle) }
        assertEquals(listOf(1), highlighted)
        shadowOf(pickup).clickMenuItem(R.id.action_submit)
        waitFor { pickup.isFinishing }

        val requested = st.rows("pickups") { it.get("owner").asInt == ucn }.single()
        // The label is parsed as a 12-hour time. For example, 2:30 PM must be stored as the ISO
        // day followed by 14:30:00 in appointment_date.
        val time = LocalTime.parse(slotText, DateTimeFormatter.ofPattern("h:mm a", Locale.US))
        assertEquals("$day ${time.format(DateTimeFormatter.ofPattern("HH:mm:ss"))}", requested.get("appointment_date").asString)
        assertEquals(0, requested.get("type").asInt)
        // The new pickup holds only the chosen item and moves it to status 22, as joining did.
        assertEquals(listOf(item.get("id").asInt), requested.getAsJsonArray("item_ids").map { it.asInt })
        assertEquals(22, st.status(item))

        // Back on the details screen the item shows as requested for pickup.
        assertEquals(Activity.RESULT_OK, shadowOf(pickup).resultCode)
        // The pickup screen's result code and intent are delivered to the details screen, which
        // must then show the pickup-requested status and offer to cancel.
        shadowOf(details).receiveResult(started.intent, shadowOf(pickup).resultCode, shadowOf(pickup).resultIntent)
        waitFor { details.findViewById<TextView>(R.id.mail_status).text.toString() == details.getString(R.string.status_pickup_requested) }
        assertTrue(shadowOf(details).optionsMenu.findItem(R.id.action_cancel_pickup).isVisible)
    }

    @Test
    fun aStoreOpenOnSundaysOnlyOffersItsNextSundayNotOneGoneBy() {
        val st = backend.state()
        // The copy leaves store 2 unchanged, and dropping id lets insert give the new store its
        // own id, which the user is then tied to.
        val store = st.insert("stores", st.row("stores", 2).deepCopy().apply {
            remove("id"); remove("notice_period") // no same-day pickups
            add("store_business_days", JsonParser.parseString(
                """[{"id":11,"day":1,"is_holiday":0,"store_business_shifts":[{"time_from":"10:00:00","time_to":"14:00:00"}]}]"""))
        })
        val ucn = st.newUser(1, store.get("id").asInt, "j31-sunday@example.com", "J31#Sunday").get("user_code_num").asInt
        val item = st.receiveItem(ucn, 1, "J31 Sunday")
        signIn("j31-sunday@example.com", "J31#Sunday")
        val pickup = openPickup(item.get("id").asInt)
        val dateView = pickup.findViewById<TextView>(R.id.date_picker_text_view)
        waitFor { dateView.text.isNotEmpty() }
        dateView.performClick()
        waitFor { (pickup.supportFragmentManager.findFragmentByTag("DatePickerDialog") as? DatePickerDialog)?.selectableDays != null }
        val picker = pickup.supportFragmentManager.findFragmentByTag("DatePickerDialog") as DatePickerDialog

        val today = LocalDate.now()
        // TemporalAdjusters.next is strictly after today, so on a Sunday it gives the Sunday a
        // week later.
        val sunday = today.with(TemporalAdjusters.next(DayOfWeek.SUNDAY))
        assertEquals(sunday.format(DateTimeFormatter.ofPattern("EEE, d MMM", Locale.ENGLISH)), dateView.text.toString())
        // The scan runs from a week back to two weeks ahead. isOutOfRange must accept only that
        // one Sunday, refusing today, the Sunday before and the Sunday after.
        val offered = (-7L..14L).map { today.plusDays(it) }.filter { !picker.isOutOfRange(it.year, it.monthValue - 1, it.dayOfMonth) }
        assertEquals(listOf(sunday), offered)
    }

    @Test
    fun aCommentNotInLatinOrTooLongIsRefused() {
        val st = backend.state()
        val ucn = st.newUser(1, 1, "j31-comment@example.com", "J31#Comment", "first_name", "Jay", "last_name", "Comment").get("user_code_num").asInt
        val item = st.receiveItem(ucn, 1, "J31 Comment")
        signIn("j31-comment@example.com", "J31#Comment")
        val pickup = openPickup(item.get("id").asInt)
        val slots = pickup.findViewById<RecyclerView>(R.id.select_time_slot_recycler_view)
        waitFor { (slots.adapter?.itemCount ?: 0) > 0 }
        val comment = pickup.findViewById<EditText>(R.id.add_mail_add_comment_edit_text)
        val layout = pickup.findViewById<TextInputLayout>(R.id.add_mail_add_comment_edit_text_Layout)

        comment.setText("Заберу сам")
        shadowOf(pickup).clickMenuItem(R.id.action_submit)
        // Idling the main looper lets the submit handling finish before the field's error is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(pickup.getString(R.string.latin_and_symbols_available_format), layout.error.toString())

        // 256 Latin letters pass the character check, so the error shown next comes from the
        // length rule and replaces the first one.
        comment.setText("a".repeat(256))
        shadowOf(pickup).clickMenuItem(R.id.action_submit)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(pickup.getString(R.string.comment_should_not_be), layout.error.toString())

        // Neither refused submit finishes the screen or creates a pickups row.
        assertTrue(!pickup.isFinishing)
        assertTrue(st.rows("pickups") { it.get("owner").asInt == ucn }.isEmpty())
        assertEquals(60, st.status(item))
    }

    /**
     * Starts the pickup screen for a single item, with is_only_one_item set to 1, and no details
     * screen behind it.
     */
    private fun openPickup(id: Int) = Robolectric.buildActivity(PickupRequestActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PickupRequestActivity::class.java)
            .putExtra("ITEM_ID", id).putExtra("is_only_one_item", 1)).setup().get()

    /**
     * Opens the details screen with the notifications extras, so it loads the item by its id.
     */
    private fun openDetails(id: Int) = Robolectric.buildActivity(MailDetailsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), MailDetailsActivity::class.java)
            .putExtra("MAIL_ITEM_ID", id).putExtra("ITEMS_SECTION", "SECTION_NONE")
            .putExtra("route_from_notifications_page_flag", true)).setup().get()

    /**
     * Flattens a view tree depth first, each parent before its children. It is used to find the
     * MonthView instances inside the picker.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
}
