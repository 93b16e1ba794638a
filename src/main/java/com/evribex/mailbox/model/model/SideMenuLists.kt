/*
 * Defines two fixed side-menu trees as top-level read-only lists of ParentSideMenuItem. Each entry
 * passes the same string resource id twice. The third argument is true exactly when the child list
 * is non-empty, and the fourth is false everywhere. A parent's list index gives its order. The
 * child lists are mutable and belong to these single shared instances, so any change to a child
 * list is seen by every reader of the menu.
 */
package com.evribex.mailbox.model.model

import com.evribex.mailbox.R

/**
 * Two parents. The nine user-settings children follow the same order as the enum's MyRecipients
 * through Automations, positions 0 to 8. Account settings holds only switch user and close
 * account, at list indexes 0 and 1.
 */
val settingsSideMenuList: List<ParentSideMenuItem> = listOf(
    /* SETTINGS */

    ParentSideMenuItem(
        R.string.nav_user_settings, R.string.nav_user_settings, true,
        false, mutableListOf(
            ChildSideMenuItem(R.string.nav_recipients, R.string.nav_recipients),
            ChildSideMenuItem(R.string.nav_address, R.string.nav_address),
            ChildSideMenuItem(R.string.address_book, R.string.address_book),
            ChildSideMenuItem(R.string.profile, R.string.profile),
            ChildSideMenuItem(
                R.string.notification_settings,
                R.string.notification_settings
            ),
            ChildSideMenuItem(R.string.manage_folders, R.string.manage_folders),
            ChildSideMenuItem(R.string.security, R.string.security),
            ChildSideMenuItem(
                R.string.nav_change_address,
                R.string.nav_change_address
            ),
            ChildSideMenuItem(R.string.nav_filters, R.string.nav_filters)
        )
    ),
    ParentSideMenuItem(
        R.string.nav_account_settings, R.string.nav_account_settings, true, false,
        mutableListOf(
            ChildSideMenuItem(R.string.switch_user, R.string.switch_user),
            ChildSideMenuItem(R.string.close_account, R.string.close_account)
        )
    )
)

/**
 * Eight parents, indexed 0 to 7. Only outgoing, with four children, and trash, with two, expand.
 * The other six have empty lists.
 */
val mainSideMenuList: List<ParentSideMenuItem> = listOf(
    ParentSideMenuItem(R.string.nav_inbox, R.string.nav_inbox, false, false, arrayListOf()),
    ParentSideMenuItem(R.string.nav_folders, R.string.nav_folders, false, false, arrayListOf()),
    ParentSideMenuItem(
        R.string.nav_outgoing,
        R.string.nav_outgoing,
        true,
        false,
        mutableListOf(
            ChildSideMenuItem(
                R.string.pending_consolidation,
                R.string.pending_consolidation
            ),
            ChildSideMenuItem(
                R.string.nav_pending_shipment,
                R.string.nav_pending_shipment
            ),
            ChildSideMenuItem(
                R.string.nav_completed_shipment,
                R.string.nav_completed_shipment
            ),
            ChildSideMenuItem(R.string.nav_picker_up, R.string.nav_picker_up)
        )
    ),
    ParentSideMenuItem(
        R.string.nav_trash, R.string.nav_trash, true, false,
        mutableListOf(
            ChildSideMenuItem(R.string.nav_pending_recycle, R.string.nav_pending_recycle),
            ChildSideMenuItem(R.string.nav_deleted_scans, R.string.nav_deleted_scans)
        )
    ),
    ParentSideMenuItem(
        R.string.nav_shipment_cart,
        R.string.nav_shipment_cart,
        false,
        false,
        arrayListOf()
    ),
    ParentSideMenuItem(R.string.nav_settings, R.string.nav_settings, false, false, arrayListOf()),
    ParentSideMenuItem(
        R.string.nav_notifications,
        R.string.nav_notifications,
        false,
        false,
        arrayListOf()
    ),
    ParentSideMenuItem(R.string.nav_support, R.string.nav_support, false, false, arrayListOf())
)
