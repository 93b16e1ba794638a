package com.evribex.mailbox

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.TextView
import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * Base of the account-administration job tests (J46-J53): a fresh account owner per test, so that
 * plan changes and closing an account touch no other test's seeded user, the home screen as the
 * launcher leaves it for a signed-in user, and its settings side menu.
 */
abstract class AccountAdminTest : AppTest() {

    /** A new account (a copy of seeded account 1: store, card) on [planId] with its owner; returns the login. */
    protected fun newOwner(planId: Int = 11): String {
        val st = backend.state()
        val account = JsonParser.parseString(st.row("accounts", 1).toString()).asJsonObject
        account.remove("id")
        account.addProperty("current_plan_id", planId)
        st.insert("accounts", account)
        val accountId = account.get("id").asInt
        val sub = JsonParser.parseString(st.row("subscriptions", 1).toString()).asJsonObject
        sub.remove("id")
        sub.addProperty("account_id", accountId)
        sub.addProperty("plan_id", planId)
        st.insert("subscriptions", sub)
        val login = "owner$accountId@example.com"
        st.newUser(accountId, 1, login, PASSWORD,
            "first_name", "Olivia", "last_name", "Owner", "is_main_user", 1, "is_admin", 1, "user_type", 1)
        return login
    }

    protected fun accountOf(login: String): JsonObject =
        backend.state().row("accounts", backend.state().userByLogin(login).get("account_id").asInt)

    /** The controller of the last home screen opened, to pause it while another screen is on top. */
    protected lateinit var homeController: ActivityController<HomeActivity>

    /** The home screen of a signed-in user, with the user loaded (its settings menu filled). */
    protected fun openHome(login: String): HomeActivity {
        signIn(login, PASSWORD)
        homeController = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = homeController.get()
        waitFor { settingsChild(home, R.string.profile) != null }
        return home
    }

    /** Taps a settings side-menu entry the way a user does. */
    protected fun openSettingsItem(home: HomeActivity, id: Int) {
        val list = home.findViewById<ExpandableListView>(R.id.nav_settings_expandable_list)
        waitFor { settingsChild(home, id) != null }
        val (group, child) = settingsChild(home, id)!!
        list.expandGroup(group)
        val flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child))
        list.performItemClick(null, flat, id.toLong())
        waitFor { true }
    }

    private fun settingsChild(home: HomeActivity, id: Int): Pair<Int, Int>? {
        val adapter = home.findViewById<ExpandableListView>(R.id.nav_settings_expandable_list).expandableListAdapter
        for (g in 0 until adapter.groupCount) for (c in 0 until adapter.getChildrenCount(g)) {
            if (adapter.getChildId(g, c) == id.toLong()) return g to c
        }
        return null
    }

    /** The rows of a RecyclerView (or any ViewGroup) on screen. */
    protected fun children(group: ViewGroup): List<View> = (0 until group.childCount).map { group.getChildAt(it) }

    protected fun shownTexts(activity: Activity): List<String> = shownTexts(activity.window.decorView)

    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        const val PASSWORD = "Owner#2024"
    }
}
