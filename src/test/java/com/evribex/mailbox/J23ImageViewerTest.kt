/*
 * Follows a postcard item from the inbox list into MailDetailsActivity and on into ImagesActivity.
 * Each activity is built by hand from the intent the previous one recorded with Robolectric. With
 * cover_pages set to 2, the viewer intent is expected to carry one image URL per page, and the
 * viewer's pager and toolbar title are checked for both pages.
 */
package com.evribex.mailbox

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.evribex.mailbox.ui.images_screen.ImagesActivity
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivity
import com.evribex.mailbox.ui.mail_items_screen.view.MailItemsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J23: the mail details' image opens ImagesActivity, which pages through the item's images. */
@RunWith(RobolectricTestRunner::class)
class J23ImageViewerTest : MailFolderScreensTest() {

    @Test
    fun tappingAPostcardsImageOpensTheViewerOnItsFrontAndBack() {
        signIn("alice", "Alice#2024")
        val postcard = backend.state().receiveItem(1001, 4, "Postcard From Lisbon")
        postcard.addProperty("cover_pages", 2)
        val home = openHome()

        // The inbox's list holding the postcard (Home's first folder load may restart the inbox); a tap on its row opens the details.
        lateinit var list: MailItemsFragment
        waitFor {
            val screen = home.supportFragmentManager.findFragmentById(R.id.fragmentsContainer)
            screen != null && screen.isAdded && screen.childFragmentManager.fragments.filterIsInstance<MailItemsFragment>()
                .firstOrNull { f -> f.items.any { it.id == postcard.get("id").asInt } }?.also { list = it } != null
        }
        list.row(postcard).findViewById<View>(R.id.card_view).performClick()
        // nextStartedActivity returns the intent the click passed to startActivity; Robolectric
        // records the intent without launching the activity, hence the buildActivity call below.
        val detailsIntent = shadowOf(home).nextStartedActivity
        assertEquals(MailDetailsActivity::class.java.name, detailsIntent.component!!.className)
        val details = Robolectric.buildActivity(MailDetailsActivity::class.java, detailsIntent).setup().get()
        waitFor { true }

        val front = details.findViewById<View>(R.id.front_img)
        front.performClick()
        val viewerIntent = shadowOf(details).nextStartedActivity
        assertEquals(ImagesActivity::class.java.name, viewerIntent.component!!.className)
        // The expected URLs follow items/<id>/images/c<id>p<page> for pages 1 and 2; with id 7 the
        // first would end in items/7/images/c7p1.
        val id = postcard.get("id").asInt
        assertEquals(listOf("${backend.baseUrl}items/$id/images/c${id}p1", "${backend.baseUrl}items/$id/images/c${id}p2"),
            viewerIntent.getStringArrayListExtra("IMAGES_URLS"))

        val viewer = Robolectric.buildActivity(ImagesActivity::class.java, viewerIntent).setup().get()
        val pager = viewer.findViewById<ViewPager>(R.id.view_pager)
        val toolbar = viewer.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(2, pager.adapter!!.count)
        // The title reads the current index plus one over the page count, so it changes to 2 / 2
        // when the pager moves to index 1.
        assertEquals("1 / 2", toolbar.title.toString())
        pager.currentItem = 1
        assertEquals("2 / 2", toolbar.title.toString())
    }
}
