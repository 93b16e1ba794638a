/*
 * Walks the sign-up location picker against the stub backend, which the BeforeClass hook also sets
 * as the map's base URL. openFromIntro starts the app's launcher activity, taps sign-up and builds
 * the location screen once its state list is filled. One test picks a state and checks its stores
 * in the list and on the map tab, and that both start the plans screen with the store's ids. The
 * other searches a place and checks stores sorted by distance.
 */
package com.evribex.mailbox

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.signup_address_screen.view.SignUpAddressesActivity
import com.evribex.mailbox.ui.subscription_plans_screen.view.SubscriptionPlansActivity
import com.google.android.material.tabs.TabLayout
import com.mapbox.mapboxsdk.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J9: from the intro's sign-up button, the mailbox locations of the map dataset (stub backend), by
 * state and by search; the map shows them; choosing one opens the plans.
 */
@RunWith(RobolectricTestRunner::class)
class J09ChooseLocationTest : AppTest() {
    companion object {
        @JvmStatic
        @BeforeClass
        fun pointMapAtBackend() {
            // Runs once before the class's tests, so the property is in place before any map
            // screen reads it.
            System.setProperty("mailbox.mapbox_url", backend.rootUrl)
        }
    }

    private fun openFromIntro(): SignUpAddressesActivity {
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is looked up from the package rather than named, so the test
        // begins where a user would.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val intro = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        intro.findViewById<View>(R.id.signUpButton).performClick()
        // The intent the sign-up tap started; the location screen is built from it below.
        val next = shadowOf(intro).nextStartedActivity
        assertEquals(SignUpAddressesActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(SignUpAddressesActivity::class.java, next).setup().get()
        val states = activity.findViewById<RecyclerView>(R.id.statesRecyclerView)
        waitFor { (states.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    @Test
    fun chooseByStateSeeTheMapAndGoOnToThePlans() {
        val activity = openFromIntro()
        val states = activity.findViewById<RecyclerView>(R.id.statesRecyclerView)
        assertEquals(listOf("Massachusetts", "New York"), rowTexts(states, R.id.stateName))

        rowWithText(states, "Massachusetts").performClick()
        waitFor { rowTexts(activity.findViewById(R.id.citiesRecyclerView), R.id.addressTitle).isNotEmpty() }
        val cities = activity.findViewById<RecyclerView>(R.id.citiesRecyclerView)
        assertEquals(listOf("Boston - Wharf Road"), rowTexts(cities, R.id.addressTitle))

        // The map tab shows the store as a marker; tapping it and its info window opens the plans.
        val tabs = activity.findViewById<TabLayout>(R.id.storesTabLayout)
        tabs.selectTab(tabs.getTabAt(1))
        val map = activity.findViewById<MapView>(R.id.map_view)
        // Waits until the map view holds the marker as its first child.
        waitFor { map.childCount > 0 }
        assertTrue(map.isShown)
        map.getChildAt(0).performClick()
        // The info window shows up as a second child only after the marker is tapped.
        waitFor { map.childCount > 1 }
        map.getChildAt(1).performClick()
        val fromMap = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionPlansActivity::class.java.name, fromMap.component!!.className)
        // The map path passes the same store id, 2, as the list path below.
        assertEquals("2", fromMap.getStringExtra("BRAND_STORE_ID"))

        tabs.selectTab(tabs.getTabAt(0))
        rowWithText(cities, "Boston - Wharf Road").performClick()
        val plans = shadowOf(activity).nextStartedActivity
        assertEquals(SubscriptionPlansActivity::class.java.name, plans.component!!.className)
        assertEquals("2", plans.getStringExtra("BRAND_STORE_ID"))
        assertEquals("502", plans.getStringExtra("BRAND_ADDRESS_ID"))
    }

    @Test
    fun searchAPlaceListsTheStoresNearItByDistance() {
        val activity = openFromIntro()
        val search = activity.findViewById<AutoCompleteTextView>(R.id.addressSearch)
        search.setText("brooklyn")
        waitFor { (search.adapter?.count ?: 0) > 0 }
        assertEquals("Brooklyn, New York, United States", search.adapter.getItem(0))
        // A tap on the first suggestion of the drop-down list.
        search.onItemClickListener.onItemClick(ListView(activity).apply { adapter = search.adapter }, null, 0, 0)
        val cities = activity.findViewById<RecyclerView>(R.id.citiesRecyclerView)
        waitFor { rowTexts(cities, R.id.addressTitle).isNotEmpty() }
        // Both stores lie within 250 miles of Brooklyn, nearest first.
        assertEquals(listOf("New York - Main Street", "Boston - Wharf Road"), rowTexts(cities, R.id.addressTitle))
        // Only the nearest row's distance text is checked, and only by its ending.
        assertTrue(rowTexts(cities, R.id.addressDistance)[0].endsWith("miles away"))

        // Back returns to the states list.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.statesRecyclerView).visibility)
    }

    private fun rows(list: RecyclerView): List<View> {
        // Measures at exactly 1080 wide and at most 4000 high, so the list creates and binds its
        // rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        // Laid out at least 2000 tall: a list that measures 600 is still given 2000, so rows
        // fitting in that height become children; rows beyond the laid-out height are not
        // returned.
        list.layout(0, 0, 1080, list.measuredHeight.coerceAtLeast(2000))
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rowTexts(list: RecyclerView, id: Int): List<String> =
        rows(list).mapNotNull { it.findViewById<TextView>(id)?.takeIf { v -> v.visibility == View.VISIBLE }?.text?.toString() }

    private fun rowWithText(list: RecyclerView, text: String): View =
        rows(list).first { row -> (row as? ViewGroup)?.let { texts(it) }?.contains(text) == true }

    /**
     * Collects TextView texts depth-first, in child order, from a view tree.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
