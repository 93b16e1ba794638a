/*
 * Predicate that matches side-menu child items whose id equals the USPS Form 1583 string resource.
 */
package com.evribex.mailbox.ui.home_screen.view

import com.evribex.mailbox.R
import com.evribex.mailbox.model.model.ChildSideMenuItem

internal object UspsFormItemFilter : (ChildSideMenuItem) -> Boolean {
    override fun invoke(item: ChildSideMenuItem) = item.id == R.string.usps_form_1583
}
