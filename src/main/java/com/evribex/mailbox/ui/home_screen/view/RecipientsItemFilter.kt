/*
 * Predicate that matches side-menu child items whose id equals the recipients string resource.
 */
package com.evribex.mailbox.ui.home_screen.view

import com.evribex.mailbox.R
import com.evribex.mailbox.model.model.ChildSideMenuItem

internal object RecipientsItemFilter : (ChildSideMenuItem) -> Boolean {
    override fun invoke(item: ChildSideMenuItem) = item.id == R.string.nav_recipients
}
