/*
 * Builds the fee rows for one store plan. It walks the plan's features and, for each feature id it
 * recognises, looks up one or two operations by id and copies their limit, first extra fee and
 * price after limit into AdditionalFeesModel. The first constructor argument of each row is always
 * the operation id it was read from. Features 118, 119 and 132 each add two rows in a fixed order,
 * and the other recognised ids add one. Unrecognised feature ids add nothing, so a plan without
 * any of them yields an empty list.
 */
package com.evribex.mailbox.utils

import com.evribex.mailbox.model.model.AdditionalFeesModel
import com.evribex.mailbox.model.response.StorePlansResponse

object AdditionalFeesUtils {
    /**
     * Returns a new list in feature order; if a plan lists the same feature twice, its rows appear
     * twice.
     */
    fun getAdditionalFees(plan: StorePlansResponse.StorePlanModel): ArrayList<AdditionalFeesModel> {
        val fees: ArrayList<AdditionalFeesModel> = ArrayList()
        for (storePlanFeatureModel in plan.getPlanFeatures()) {
            when (storePlanFeatureModel.getFeatureId()) {
                // Feature 116 maps to operation 14; the row carries the operation's limit in the
                // second slot and its price after limit in the last, with zeros and an empty
                // string in between.
                116 -> {
                    // incoming mail
                    val operation: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(14)
                    fees.add(
                        AdditionalFeesModel(
                            14,
                            operation.getLimit(),
                            0,
                            0,
                            "",
                            operation.getPriceAfterLimit()
                        )
                    )
                }

                // Feature 118 adds two rows, operation 17 and then 23, each filled only with the
                // price after limit.
                118 -> {
                    fees.add(
                        AdditionalFeesModel(
                            17,
                            0,
                            0,
                            0,
                            "",
                            storePlanFeatureModel.getPlanFeatureOperationById(17).getPriceAfterLimit()
                        )
                    )
                    fees.add(
                        AdditionalFeesModel(
                            23,
                            0,
                            0,
                            0,
                            "",
                            storePlanFeatureModel.getPlanFeatureOperationById(23).getPriceAfterLimit()
                        )
                    )
                }

                // Feature 119 adds the package row (16) before the letter row (15); both take the
                // limit and put the first extra fee's price in the fifth slot, leaving the last
                // slot empty.
                119 -> {
                    // store package
                    val packageOperation: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(16)
                    fees.add(
                        AdditionalFeesModel(
                            16,
                            packageOperation.getLimit(),
                            0,
                            0,
                            packageOperation.getExtraFees().get(0).getPrice(),
                            ""
                        )
                    )
                    // store letter
                    val letterOperation: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(15)
                    fees.add(
                        AdditionalFeesModel(
                            15,
                            letterOperation.getLimit(),
                            0,
                            0,
                            letterOperation.getExtraFees().get(0).getPrice(),
                            ""
                        )
                    )
                }

                120 -> {
                    // shred
                    val operation: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(9)
                    // Feature 120 adds one row for operation 9, with only its price after limit
                    // filled.
                    fees.add(
                        AdditionalFeesModel(
                            9,
                            0,
                            0,
                            0,
                            "",
                            operation.getPriceAfterLimit()
                        )
                    )
                }

                121 -> {
                    // black and white scan
                    val operation: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(8)
                    // Operation 8 is the only row that fills the third and fourth slots, with the
                    // first extra fee's max value and extra quantity; it also carries that fee's
                    // price and the price after limit.
                    fees.add(
                        AdditionalFeesModel(
                            8,
                            0,
                            operation.getExtraFees().get(0).getMaxValue(),
                            operation.getExtraFees().get(0).getExtraQuantity(),
                            operation.getExtraFees().get(0).getPrice(),
                            operation.getPriceAfterLimit()
                        )
                    )
                }

                130 -> {
                    // add user
                    val operation: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(26)
                    // Feature 130 adds one row for operation 26, with only its price after limit
                    // filled.
                    fees.add(
                        AdditionalFeesModel(
                            26,
                            0,
                            0,
                            0,
                            "",
                            operation.getPriceAfterLimit()
                        )
                    )
                }

                131 -> {
                    // recipients
                    val operation: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(29)
                    // Feature 131 adds one row for operation 29, with only its price after limit
                    // filled.
                    fees.add(
                        AdditionalFeesModel(
                            29,
                            0,
                            0,
                            0,
                            "",
                            operation.getPriceAfterLimit()
                        )
                    )
                }

                // Feature 132 adds the package row (30) before the item row (25); the package row
                // carries both the first extra fee price and the price after limit, and the item
                // row carries only the extra fee price.
                132 -> {
                    // instant pickup package
                    val packageOperation: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(30)
                    fees.add(
                        AdditionalFeesModel(
                            30,
                            0,
                            0,
                            0,
                            packageOperation.getExtraFees().get(0).getPrice(),
                            packageOperation.getPriceAfterLimit()
                        )
                    )
                    // instant pickup item
                    val itemOperation: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(25)
                    fees.add(
                        AdditionalFeesModel(
                            25,
                            0,
                            0,
                            0,
                            itemOperation.getExtraFees().get(0).getPrice(),
                            ""
                        )
                    )
                }
            }
        }
        return fees
    }
}
