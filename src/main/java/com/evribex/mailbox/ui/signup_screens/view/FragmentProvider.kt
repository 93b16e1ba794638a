/*
 * Exposes one fixed Fragment as a function that returns that instance on each call.
 */
package com.evribex.mailbox.ui.signup_screens.view

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment): (() -> Fragment) {

    override fun invoke(): Fragment {
        return fragment
    }
}
