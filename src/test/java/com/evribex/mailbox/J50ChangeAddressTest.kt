/*
 * The help page is reached through the settings menu of home. From there its button and its menu
 * item each start an activity, and the test checks the intent each one starts. The FAQ screen is
 * then built from its intent, and its first row is checked for the collapsed answer, the expanded
 * answer, and the expanded answer again after a rebind.
 */
package com.evribex.mailbox

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.faq_screen.view.FAQsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J50: the change-of-address help from the settings menu links out, and its FAQs open and expand. */
@RunWith(RobolectricTestRunner::class)
class J50ChangeAddressTest : AccountAdminTest() {

    @Test
    fun changeOfAddressLinksOutAndShowsTheFaqs() {
        val home = openHome(newOwner())
        openSettingsItem(home, R.string.nav_change_address)
        waitFor { home.findViewById<View>(R.id.getStarted)?.isShown == true }

        home.findViewById<View>(R.id.getStarted).performClick()
        val link = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        // Get started starts an external view intent instead of one of the app's screens.
        assertEquals("https://moversguide.usps.com", link.dataString)

        shadowOf(home).clickMenuItem(R.id.action_faqs)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(FAQsActivity::class.java.name, intent.component!!.className)
        val faqs = Robolectric.buildActivity(FAQsActivity::class.java, intent).setup().get()
        val list = faqs.findViewById<RecyclerView>(R.id.faqsRecyclerView)
        val first = list.getChildAt(0)
        assertEquals(faqs.getString(R.string.first_question), first.findViewById<TextView>(R.id.question).text.toString())
        // Answers start collapsed, and the arrow shows them.
        assertEquals(View.GONE, first.findViewById<View>(R.id.answer).visibility)
        first.findViewById<View>(R.id.expandArrow).performClick()
        assertEquals(faqs.getString(R.string.first_answer), first.findViewById<TextView>(R.id.answer).text.toString())
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.answer).visibility)
        // Scrolled away and back, the question is bound again and stays open.
        list.adapter!!.notifyItemChanged(0)
        // notifyItemChanged only schedules a rebind; waiting until no layout is requested means
        // the holder read next has been bound again.
        waitFor { !list.isLayoutRequested }
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.answer).visibility)
    }
}
