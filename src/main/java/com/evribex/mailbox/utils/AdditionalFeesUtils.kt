package com.evribex.mailbox.utils

import com.evribex.mailbox.model.model.AdditionalFeesModel
import com.evribex.mailbox.model.response.StorePlansResponse

object AdditionalFeesUtils {
    /**
     * Builds fee rows for the known features of a plan. Feature ids not listed below are skipped,
     * an empty feature list gives an empty list, a feature repeated in the plan yields repeated
     * rows, and row order follows the plan's feature order.
     */
    fun getAdditionalFees(plan: StorePlansResponse.StorePlanModel): ArrayList<AdditionalFeesModel> {
        val fees: ArrayList<AdditionalFeesModel> = ArrayList()
        for (storePlanFeatureModel in plan.getPlanFeatures()) {
            when (storePlanFeatureModel.getFeatureId()) {
                116 -> {
                    // incoming mail
                    val fees1: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(14)
                    // Values placed: operation id, limit, the extra-fee max value, the extra
                    // quantity, the extra-fee price and the price after limit; slots not read from
                    // the plan get 0 or an empty string.
                    fees.add(
                        AdditionalFeesModel(
                            14,
                            fees1.getLimit(),
                            0,
                            0,
                            "",
                            fees1.getPriceAfterLimit()
                        )
                    )
                }

                // Two rows, for operations 17 and 23, each carrying only the price after limit.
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

                119 -> {
                    // store package
                    val fees2: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(16)
                    // get(0) reads only the first extra fee and throws when that list is empty;
                    // the same holds for every get(0) below.
                    fees.add(
                        AdditionalFeesModel(
                            16,
                            fees2.getLimit(),
                            0,
                            0,
                            fees2.getExtraFees().get(0).getPrice(),
                            ""
                        )
                    )
                    // store letter
                    val fees3: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(15)
                    fees.add(
                        AdditionalFeesModel(
                            15,
                            fees3.getLimit(),
                            0,
                            0,
                            fees3.getExtraFees().get(0).getPrice(),
                            ""
                        )
                    )
                }

                120 -> {
                    // shred
                    val fees4: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(9)
                    // Shred, added-user and recipient rows (9, 26, 29) carry only the price after
                    // limit.
                    fees.add(
                        AdditionalFeesModel(
                            9,
                            0,
                            0,
                            0,
                            "",
                            fees4.getPriceAfterLimit()
                        )
                    )
                }

                121 -> {
                    // black and white scan
                    val fees5: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(8)
                    // The only row that fills every slot, taking max value, extra quantity and
                    // price from the first extra-fee entry.
                    fees.add(
                        AdditionalFeesModel(
                            8,
                            0,
                            fees5.getExtraFees().get(0).getMaxValue(),
                            fees5.getExtraFees().get(0).getExtraQuantity(),
                            fees5.getExtraFees().get(0).getPrice(),
                            fees5.getPriceAfterLimit()
                        )
                    )
                }

                130 -> {
                    // add user
                    val fees6: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(26)
                    fees.add(
                        AdditionalFeesModel(
                            26,
                            0,
                            0,
                            0,
                            "",
                            fees6.getPriceAfterLimit()
                        )
                    )
                }

                131 -> {
                    // recipients
                    val fees7: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(29)
                    fees.add(
                        AdditionalFeesModel(
                            29,
                            0,
                            0,
                            0,
                            "",
                            fees7.getPriceAfterLimit()
                        )
                    )
                }

                132 -> {
                    // instant pickup package
                    val fees8: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(30)
                    // Operation 30 carries both the first extra-fee price and the price after
                    // limit; operation 25 below carries only the extra-fee price.
                    fees.add(
                        AdditionalFeesModel(
                            30,
                            0,
                            0,
                            0,
                            fees8.getExtraFees().get(0).getPrice(),
                            fees8.getPriceAfterLimit()
                        )
                    )
                    // instant pickup item
                    val fees9: StorePlansResponse.PlanFeatureOperation =
                        storePlanFeatureModel.getPlanFeatureOperationById(25)
                    fees.add(
                        AdditionalFeesModel(
                            25,
                            0,
                            0,
                            0,
                            fees9.getExtraFees().get(0).getPrice(),
                            ""
                        )
                    )
                }
            }
        }
        return fees
    }
}
