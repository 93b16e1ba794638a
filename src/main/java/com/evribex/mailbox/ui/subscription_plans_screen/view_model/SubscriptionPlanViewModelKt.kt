/*
 * Turns a store plan model's features into the three display strings of a Plan. Each helper starts
 * from a zero default, uses a positive limit when one exists, and shows "Unlimited" only when both
 * prices of the checked operation are exactly the string "0.00". For item counts, a modelCount
 * other than 1 adds "/month".
 */
@file:JvmName("SubscriptionPlanViewModelKt")

package com.evribex.mailbox.ui.subscription_plans_screen.view_model

import com.evribex.mailbox.model.model.Plan
import com.evribex.mailbox.model.response.StorePlansResponse

/**
 * A null feature lookup leaves the matching string at its default, because each helper returns
 * early on null.
 */
fun handlePlanData(plan: Plan, storePlanModel: StorePlansResponse.StorePlanModel) {
    plan.incomeMailItems = getIncomeMailItemsString(storePlanModel.count, storePlanModel.getPlanFeatureById(116))
    plan.openAndScanItems = getOpenAndScanString(storePlanModel.count, storePlanModel.getPlanFeatureById(121))
    plan.recipients = getRecipientsString(storePlanModel.count, storePlanModel.getPlanFeatureById(131))
}

fun getIncomeMailItemsString(modelCount: Int, planFeatureById: StorePlansResponse.PlanFeature?): String {
    var incomeMailItems = "0 items"
    if (modelCount != 1) {
        incomeMailItems += "/month"
    }
    val planFeature = planFeatureById ?: return incomeMailItems
    val planFeatureOperation = planFeature.getPlanFeatureOperationById(14)
    // Worked cases: count 12 and limit 50 give "50 items/month"; count 1, limit 0 and both prices
    // "0.00" give "Unlimited"; count 12, limit 0 and a price of "1.50" keep "0 items/month".
    if (planFeatureOperation.limit > 0) {
        incomeMailItems = if (modelCount == 1)
            "%d items".format(planFeatureOperation.limit)
        else
            "%d items/month".format(planFeatureOperation.limit)
    } else {
        if (planFeatureOperation.priceAfterLimit == "0.00" && planFeatureOperation.priceBeforeLimit == "0.00") {
            incomeMailItems = "Unlimited"
        }
    }
    return incomeMailItems
}

fun getOpenAndScanString(modelCount: Int, planFeatureById: StorePlansResponse.PlanFeature?): String {
    var openAndScanItems = "0 items"
    if (modelCount != 1) {
        openAndScanItems += "/month"
    }
    val planFeature = planFeatureById ?: return openAndScanItems
    // The feature's own limit wins over operation 8's limit; operation 8's prices are checked only
    // when neither limit is positive.
    if (planFeature.limit > 0) {
        openAndScanItems = if (modelCount == 1)
            "%d items".format(planFeature.limit)
        else
            "%d items/month".format(planFeature.limit)
    } else if (planFeature.getPlanFeatureOperationById(8).limit > 0) {
        openAndScanItems = if (modelCount == 1)
            "%d items".format(planFeature.getPlanFeatureOperationById(8).limit)
        else
            "%d items/month".format(planFeature.getPlanFeatureOperationById(8).limit)
    } else {
        if (planFeature.getPlanFeatureOperationById(8).priceAfterLimit == "0.00" && planFeature.getPlanFeatureOperationById(
                8
            ).priceBeforeLimit == "0.00"
        ) {
            openAndScanItems = "Unlimited"
        }
    }
    return openAndScanItems
}

fun getRecipientsString(modelCount: Int, planFeatureById: StorePlansResponse.PlanFeature?): String {
    var recipients = "0"
    val planFeature = planFeatureById ?: return recipients
    // No "/month" suffix here: both branches format the same number whatever modelCount is.
    if (planFeature.getPlanFeatureOperationById(29).limit > 0) {
        recipients =
            if (modelCount == 1) "%d".format(planFeature.getPlanFeatureOperationById(29).limit)
            else "%d".format(planFeature.getPlanFeatureOperationById(29).limit)
    } else {
        if (planFeature.getPlanFeatureOperationById(29).priceAfterLimit == "0.00" && planFeature.getPlanFeatureOperationById(
                29
            ).priceBeforeLimit == "0.00"
        ) {
            recipients = "Unlimited"
        } else if (planFeature.getPlanFeatureOperationById(29).limit == 0)
            recipients = ""
    }
    return recipients
}
