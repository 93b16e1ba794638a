/*
 * Checks where the launch screen sends the user. With a stored session it starts HomeActivity and
 * finishes itself. Without one, its two buttons start LoginActivity and SignUpAddressesActivity.
 * With the enable_intro bool read as false, it goes straight to LoginActivity. IntroOffResources
 * makes that one bool read false for a single test by shadowing Resources.getBoolean.
 */
package com.evribex.mailbox

import com.evribex.mailbox.ui.home_screen.view.HomeActivity
import com.evribex.mailbox.ui.login_screen.view.LoginActivity
import com.evribex.mailbox.ui.signup_address_screen.view.SignUpAddressesActivity
import android.content.res.Resources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/** J1: the launcher routes by the stored session; StartTest shows the intro pager of a new install. */
@RunWith(RobolectricTestRunner::class)
class J01LaunchTest : SessionAppTest() {

    @Test
    fun storedSessionGoesStraightHome() {
        // The session is stored before launch() so that the launcher finds a token already in
        // place.
        signIn("alice", "Alice#2024")

        val intro = launch()

        // nextStartedActivity hands back the first activity the intro started. Only its component
        // class is compared.
        val home = shadowOf(intro).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(intro.isFinishing)
    }

    @Test
    fun introButtonsOpenSignUpAndLogIn() {
        val intro = launch()
        click(intro, R.id.loginButton)
        assertEquals(LoginActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)

        // A second launch keeps the sign-up button's started activity and finishing state apart
        // from the earlier log-in tap.
        val again = launch()
        click(again, R.id.signUpButton)
        assertEquals(SignUpAddressesActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }

    /**
     * The shadow applies to this test only, so the other tests see the real enable_intro value.
     */
    @Test
    @Config(shadows = [IntroOffResources::class])
    fun brandWithTheIntroOffOpensTheLogin() {
        val intro = launch()

        assertEquals(LoginActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
    }
}

/** The resources of a brand built with the intro turned off (bool enable_intro false). */
@Implements(Resources::class)
class IntroOffResources : ShadowResources() {
    @RealObject
    private lateinit var real: Resources

    /**
     * Because && short-circuits, enable_intro returns false without a real lookup. Every other id
     * is read through the real method.
     */
    @Implementation
    protected fun getBoolean(id: Int): Boolean =
        id != R.bool.enable_intro && reflector(DirectResources::class.java, real).getBoolean(id)

    @ForType(Resources::class)
    interface DirectResources {
        // @Direct calls the real Resources.getBoolean past this shadow, so the call does not come
        // back into it.
        @Direct
        fun getBoolean(id: Int): Boolean
    }
}
