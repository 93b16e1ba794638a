/*
 * An immutable pair of account id and plan id. Data-class equality compares both ids.
 */
package com.evribex.mailbox.model.model

data class UpgradeAnnualPlanFeesWrapper(
    val accountId: Int,
    val planId: Int
)
