/*
 * Predicate that matches side-menu child items for users, subscription or close account, by
 * comparing each item's id against those three string resources.
 */
package com.evribex.mailbox.ui.home_screen.view

import com.evribex.mailbox.R
import com.evribex.mailbox.model.model.ChildSideMenuItem

internal object AccountSettingsItemFilter : (ChildSideMenuItem) -> Boolean {
    override fun invoke(item: ChildSideMenuItem) = item.id == R.string.nav_users ||
            item.id == R.string.nav_subscription ||
            item.id == R.string.close_account
}
