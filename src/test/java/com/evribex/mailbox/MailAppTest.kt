package com.evribex.mailbox

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evribex.mailbox.ui.mail_details_screen.view.MailDetailsActivity
import com.evribex.mailbox.ui.home_screen.view.AllMailsFragment
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.intro_screen.view.IntroActivity
import com.evribex.mailbox.ui.mail_items_screen.view.MailItemsFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Base of the mail tests (J12-J17): a signed-in user's home screen, opened from the launcher. */
abstract class MailAppTest : AppTest() {

    /** Signs in, starts the launcher and opens the home screen it routes to. */
    protected fun openHome(login: String = "alice", password: String = "Alice#2024"): HomeActivity {
        signIn(login, password)
        val app = RuntimeEnvironment.getApplication()
        val intro = Robolectric.buildActivity(IntroActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        var homeIntent: Intent? = null
        waitFor { shadowOf(intro).nextStartedActivity?.also { homeIntent = it } != null }
        return Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
    }

    /** The inbox tab of [section] ("new", "opened", "saved"), once its first page has arrived. */
    protected fun inboxTab(home: HomeActivity, section: String): MailItemsFragment {
        var tab: MailItemsFragment? = null
        waitFor {
            tab = (home.supportFragmentManager.findFragmentById(R.id.fragmentsContainer) as? AllMailsFragment)
                ?.childFragmentManager?.fragments?.filterIsInstance<MailItemsFragment>()
                ?.firstOrNull { it.arguments?.getString("ITEMS_SECTION") == section && it.view != null }
            tab != null && tab!!.view!!.findViewById<RecyclerView>(R.id.addresses_recycler_view).adapter!!.itemCount > 0
        }
        return tab!!
    }

    /** Item [id] as the backend holds it. */
    protected fun backendItem(id: Int) = backend.state().row("items", id)

    /** Taps item [id] in [tab] and opens the details screen with the intent the list starts. */
    protected fun openDetails(home: HomeActivity, tab: MailItemsFragment, id: Int): MailDetailsActivity {
        val recycler = tab.view!!.findViewById<RecyclerView>(R.id.addresses_recycler_view)
        val position = tab.items.indexOfFirst { it.id == id }
        recycler.scrollToPosition(position)
        waitFor { recycler.findViewHolderForAdapterPosition(position) != null }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.card_view).performClick()
        var intent: Intent? = null
        waitFor { shadowOf(home).nextStartedActivity?.also { intent = it }?.component?.className == MailDetailsActivity::class.java.name }
        return Robolectric.buildActivity(MailDetailsActivity::class.java, intent).setup().get()
    }
}
