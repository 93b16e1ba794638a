/*
 * A mutable plan record whose constructor takes only planName, so the data-class equals, hashCode
 * and copy use just the name.
 */
package com.evribex.mailbox.model.model

import com.evribex.mailbox.model.response.StorePlansResponse

data class Plan(
    var planName: String
) {
    /**
     * The -1 default stands for an id that has not been set yet.
     */
    var planId = -1
    var incomeMailItems: String = ""
    var openAndScanItems: String = ""
    var recipients: String = ""
    var planTypeList: MutableList<StorePlansResponse.StorePlanModel> = arrayListOf()
}
