package com.evribex.mailbox

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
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

    /** Ids of alice's items in the backend. */
    protected fun backendItem(id: Int) = backend.state().row("items", id)
}
