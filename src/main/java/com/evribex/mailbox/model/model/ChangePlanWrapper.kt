/*
 * Pairs an account id with a plan id, each defaulting to zero.
 */
package com.evribex.mailbox.model.model

data class ChangePlanWrapper(
    val accountId: Int = 0,
    val planId: Int = 0
)
