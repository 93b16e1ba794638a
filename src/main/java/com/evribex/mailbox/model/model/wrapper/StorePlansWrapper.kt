/*
 * Immutable values for a store, though planCounts' list contents can still change.
 */
package com.evribex.mailbox.model.model.wrapper

import java.util.ArrayList

data class StorePlansWrapper(

    val storeId: Int,
    val withInvisible: Int?,
    val planCounts: ArrayList<Int>

)
