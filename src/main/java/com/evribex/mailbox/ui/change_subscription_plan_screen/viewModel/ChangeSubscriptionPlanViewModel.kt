/*
 * Loads a brand store's subscription plans, groups adjacent entries that share a name into Plan
 * rows with display strings, tracks which entry is checked, and sends plan-change, fee-quote and
 * cancel-proposal requests. Each request goes through a use case's sendRequest with onComplete,
 * onError and isLoading callbacks, and results reach the screen through SingleLiveEvent fields,
 * while loading state goes to showLoadingProgressBar. The callers must set brandStoreID,
 * planMonthsCount, currentPlanId and proposedPlanId before getStorePlans, and handleNewCheckPlan
 * only works once plansList holds rows. The string builders and showAdditionalFees are pure
 * transformations of a plan's features.
 */
package com.evribex.mailbox.ui.change_subscription_plan_screen.viewModel

import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.domain.subscriptionUseCases.CancelProposedPlanUseCase
import com.evribex.mailbox.domain.subscriptionUseCases.ChangePlanUseCase
import com.evribex.mailbox.domain.subscriptionUseCases.GetPlanUpgradeFees
import com.evribex.mailbox.domain.subscriptionUseCases.GetPlansUseCase
import com.evribex.mailbox.model.model.AdditionalFeesModel
import com.evribex.mailbox.model.model.ChangePlanWrapper
import com.evribex.mailbox.model.model.Plan
import com.evribex.mailbox.model.model.UpgradeAnnualPlanFeesWrapper
import com.evribex.mailbox.model.model.wrapper.PlansWrapper
import com.evribex.mailbox.model.response.StorePlansResponse
import com.evribex.mailbox.model.response.StorePlansResponse.StorePlanModel

import javax.inject.Inject

class ChangeSubscriptionPlanViewModel @Inject constructor(
    private val subscriptionPlansUseCase: GetPlansUseCase,
    private val changePlanUseCase: ChangePlanUseCase,
    private val getPlanUpgradeFees: GetPlanUpgradeFees,
    private val cancelProposedPlanUseCase: CancelProposedPlanUseCase
) : BaseViewModel() {

    /**
     * Each event is created on first access, so observers and setters share the same instance for
     * the life of the view model.
     */
    val updatePlansListLiveData by lazy { SingleLiveEvent<List<Plan>>() }
    val changePlanSuccessfulLiveData by lazy { SingleLiveEvent<Boolean>() }
    val changePlanFailedLiveData by lazy { SingleLiveEvent<Boolean>() }
    val paymentIssueLiveData by lazy { SingleLiveEvent<Boolean>() }
    val showFeesDialog by lazy { SingleLiveEvent<Boolean>() }
    val keepMyCurrentPlanLiveData by lazy { SingleLiveEvent<Boolean>() }

    /**
     * Rows are built by createPlan, and each row's planTypeList holds the store entries that share
     * its name.
     */
    var plansList: MutableList<Plan> = mutableListOf()
    /**
     * -1 means no current plan. It is only consulted when proposedPlanId is also -1.
     */
    var currentPlanId: Int = -1

    /**
     * -1 means no pending proposal. It is set after a change succeeds or fails with code 48, and
     * cleared by cancelProposedPlan.
     */
    var proposedPlanId: Int = -1
    /**
     * Assigned only when a loaded entry's id equals proposedPlanId, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var proposedPlan: StorePlanModel

    /**
     * Assigned when no proposal exists and an entry matches currentPlanId, or when
     * handleNewCheckPlan finds the tapped id.
     */
    lateinit var selectedPlan: StorePlanModel
    var selectedPosition: Int = 0

    var brandStoreID: Int = 0
    /**
     * A value of 1 asks for counts 1 and 12, and 12 asks for 12 only. Any other value leaves
     * planCounts as PlansWrapper sets it.
     */
    var planMonthsCount: Int = -1
    var currentPlanPrice: Double = -1.0

    /**
     * Holds the count used to build the row strings: 1 produces "N items", and any other count
     * produces "N items/month".
     */
    var monthlyOrAnnual: Int = 1

    fun getStorePlans() {
        val wrapper = PlansWrapper(brandStoreID)

        // this condition to get this page plan billing circle
        if (planMonthsCount == 1)
            wrapper.planCounts = arrayListOf(1, 12)
        else if (planMonthsCount == 12) {
            wrapper.planCounts = arrayListOf(12)
        }

        // Sent as 0 on every load, whatever the billing cycle.
        wrapper.withInvisible = 0

        subscriptionPlansUseCase.sendRequest(wrapper) {
            // A null plans list posts nothing and leaves plansList unchanged.
            this.onComplete { response ->
                response.plans?.let { plans ->
                    createPlansData(plans)
                    // Posts the same mutable list instance that later edits modify in place.
                    updatePlansListLiveData.value = plansList
                }
            }

            this.onError { error ->
                handleErrorFLow(error)
            }

            this.isLoading { isLoading ->
                showLoadingProgressBar.value = isLoading
            }
        }

    }

    /**
     * Marks the checked entry before grouping, so the flag travels with the entry object into its
     * row. Grouping compares only against the last row: names A, A, B give two rows, but A, B, A
     * give three. Example: entries id 5 (count 1) and id 6 (count 12), both named Basic, with
     * proposedPlanId 6. Entry 5 creates the row. Entry 6 sets monthlyOrAnnual to 12 and joins the
     * row, and the row strings are rebuilt from entry 6 as "N items/month".
     */
    private fun createPlansData(plans: List<StorePlansResponse.StorePlanModel>) {
        plans.forEachIndexed { position, plan ->
            if (proposedPlanId == plan.id) {
                plan.isChecked = true
                proposedPlan = plan
                monthlyOrAnnual = proposedPlan.count
            } else if (proposedPlanId == -1 && currentPlanId == plan.id) {
                plan.isChecked = true
                selectedPlan = plan
                monthlyOrAnnual = selectedPlan.count
            }
            // The first entry always starts a row, and it does not reset monthlyOrAnnual, so its
            // strings use whatever count is already held.
            if (position == 0) {
                createPlan(plan)
            } else {
                if (plansList[plansList.size - 1].planName == plan.name) {
                    plansList[plansList.size - 1].planTypeList.add(plan)
                    handlePlanData(plansList[plansList.size - 1], plan)
                } else {
                    // A new name resets the count to 1 after any checked-entry assignment above,
                    // so a checked entry that opens a later row is still rendered with count 1.
                    monthlyOrAnnual = 1
                    createPlan(plan)
                }
            }

        }
    }

    /**
     * Builds the strings before storing the entry, and the row's planId is the id of the entry
     * that opened it.
     */
    private fun createPlan(storePlanModel: StorePlansResponse.StorePlanModel) {
        val plan = Plan(storePlanModel.name)
        handlePlanData(plan, storePlanModel)
        plan.planTypeList.add(storePlanModel)
        plan.planId = storePlanModel.id
        plansList.add(plan)
    }

    /**
     * For every row, this restores strings from the first entry with count 1 and unchecks all
     * entries. It then checks the entry whose id matches, records it as selectedPlan, and rebuilds
     * the row strings with that entry's count. If no id matches, everything ends up unchecked and
     * selectedPlan keeps its previous value.
     */
    fun handleNewCheckPlan(planId: Int, position: Int) {
        plansList.forEach { plan ->
            monthlyOrAnnual = 1
            handlePlanData(plan, plan.planTypeList[0])
            plan.planTypeList.forEach { model ->
                model.isChecked = false
                if (model.id == planId) {
                    model.isChecked = model.id == planId
                    selectedPlan = model
                    monthlyOrAnnual = selectedPlan.count
                    selectedPosition = position

                    handlePlanData(plan, model)
                }
            }
        }
        // Stored even when planId matched no entry.
        selectedPosition = position
        updatePlansListLiveData.value = plansList
    }

    /**
     * Reads features 116, 121 and 131 of the entry and overwrites the row's three strings. Each
     * builder accepts a null feature and then returns its zero text.
     */
    private fun handlePlanData(plan: Plan, storePlanModel: StorePlansResponse.StorePlanModel) {
        plan.incomeMailItems =
            getIncomeMailItemsString(monthlyOrAnnual, storePlanModel.getPlanFeatureById(116))
        plan.openAndScanItems =
            getOpenAndScanString(monthlyOrAnnual, storePlanModel.getPlanFeatureById(121))
        plan.recipients =
            getRecipientsString(monthlyOrAnnual, storePlanModel.getPlanFeatureById(131))
    }

    /**
     * Uses operation 14 of feature 116. A positive limit, say 30 with count 12, gives "30
     * items/month". A limit of 0 or less with both prices exactly "0.00" gives "Unlimited".
     * Otherwise the zero text is kept. Prices are compared as strings, so "0" or "0.0" do not
     * count as free.
     */
    private fun getIncomeMailItemsString(
        modelCount: Int,
        planFeatureById: StorePlansResponse.PlanFeature?
    ): String {
        var result: String = if (modelCount == 1)
            "0 items"
        else
            "0 items/month"
        if (planFeatureById != null) {
            val planFeatureOperationById = planFeatureById.getPlanFeatureOperationById(14)
            if (planFeatureOperationById.limit > 0) {
                if (modelCount == 1)
                    result = String.format(
                        "%d items",
                        planFeatureOperationById.limit
                    )
                else
                    result = String.format(
                        "%d items/month",
                        planFeatureOperationById.limit
                    )
            } else {
                if (planFeatureOperationById.priceAfterLimit.equals("0.00") && planFeatureOperationById.priceBeforeLimit.equals("0.00"))
                    result = "Unlimited"
            }
        }
        return result
    }

    /**
     * Checks the feature's own limit first and falls back to operation 8. A positive limit on
     * either gives the count text. Otherwise, if operation 8 has both prices at "0.00", the result
     * is "Unlimited", and if not, the zero text is kept.
     */
    private fun getOpenAndScanString(
        modelCount: Int,
        planFeatureById: StorePlansResponse.PlanFeature?
    ): String {
        var result: String =
            if (modelCount == 1) "0 items" else "0 items/month"

        if (planFeatureById != null) {
            if (planFeatureById.limit > 0) {
                if (modelCount == 1)
                    result = String.format(
                        "%d items",
                        planFeatureById.limit
                    )
                else
                    result = String.format(
                        "%d items/month",
                        planFeatureById.limit
                    )
            } else {
                // Reached only when the feature's own limit is 0 or less.
                if (planFeatureById.getPlanFeatureOperationById(8).limit > 0) {
                    if (modelCount == 1)
                        result = String.format(
                            "%d items",
                            planFeatureById.getPlanFeatureOperationById(8).limit
                        )
                    else
                        result = String.format(
                            "%d items/month",
                            planFeatureById.getPlanFeatureOperationById(8).limit
                        )
                } else {
                    if (planFeatureById.getPlanFeatureOperationById(8).priceAfterLimit.equals("0.00") && planFeatureById.getPlanFeatureOperationById(
                            8
                        ).priceBeforeLimit.equals("0.00")
                    ) result =
                        "Unlimited"
                }
            }
        }

        return result
    }

    /**
     * Uses operation 29. A positive limit gives the bare number, and modelCount does not change
     * the text. Both prices at "0.00" give "Unlimited". A limit of exactly 0 with any other prices
     * gives an empty string, and a negative limit with other prices keeps "0".
     */
    private fun getRecipientsString(
        modelCount: Int,
        planFeatureById: StorePlansResponse.PlanFeature?
    ): String {
        var result = "0"
        if (planFeatureById != null) {
            if (planFeatureById.getPlanFeatureOperationById(29).limit > 0) {
                result = if (modelCount == 1)
                    String.format(
                        "%d",
                        planFeatureById.getPlanFeatureOperationById(29).limit
                    )
                else
                    String.format(
                        "%d",
                        planFeatureById.getPlanFeatureOperationById(29).limit
                    )
            } else if (planFeatureById.getPlanFeatureOperationById(29).priceAfterLimit.equals("0.00") && planFeatureById.getPlanFeatureOperationById(
                    29
                ).priceBeforeLimit.equals("0.00")
            ) result =
                "Unlimited"
            else if (planFeatureById.getPlanFeatureOperationById(29).limit == 0) {
                result = ""
            }

        }
        return result
    }


    /**
     * Requires a logged-in account, because the !! on user.account throws if it is null. On
     * success, the plan becomes the pending proposal before the success event fires. Only the
     * first error entry is inspected: code 48 posts the failure event and still records the
     * proposal, code 65 posts the payment event without touching proposedPlanId, and anything else
     * goes to handleErrorFLow. plansList is not reloaded here.
     */
    fun changeSubscriptionPlan(plan: StorePlanModel) {
        val wrapper = ChangePlanWrapper(user.account!!.id, plan.id)
        changePlanUseCase.sendRequest(wrapper) {
            this.onComplete {
                proposedPlanId = plan.id
                changePlanSuccessfulLiveData.value = true
            }
            this.onError { error ->
                if (error.errors != null && error.errors!!.size > 0 && error.errors!![0].code == 48) {
                    changePlanFailedLiveData.value = true

                    proposedPlanId = plan.id
                } else if (error.errors != null && error.errors!!.size > 0 && error.errors!![0].code == 65) {
                    paymentIssueLiveData.value = true
                } else
                    handleErrorFLow(error)
            }

            this.isLoading { isLoading ->
                showLoadingProgressBar.value = isLoading
            }
        }
    }

    /**
     * Asks the server what upgrading to this plan costs, for the account given by user.account,
     * which must not be null.
     */
    fun getUpgradeAnnualPlanFees(plan: StorePlanModel) {
        val upgradeAnnualPlanFeesWrapper = UpgradeAnnualPlanFeesWrapper(
            user.account!!.id, plan.id
        )
        getPlanUpgradeFees.sendRequest(upgradeAnnualPlanFeesWrapper) {
            this.onComplete {
                // Both fields are set before showFeesDialog fires, so an observer reacting to the
                // event can read the amount and the plan.
                fees = it.getfees()
                upgradedAnnualPlan = plan
                showFeesDialog.value = true
            }

            this.onError {
                handleErrorFLow(it)
            }

            this.isLoading {
                showLoadingProgressBar.value = it
            }
        }

    }

    /**
     * Success posts true and clears the proposal. Error code 48 on the first entry posts false but
     * also clears proposedPlanId, so observers tell the two outcomes apart by the event's value.
     * Other errors leave the proposal in place.
     */
    fun cancelProposedPlan() {
        cancelProposedPlanUseCase.sendRequest(user.account!!.id) {
            this.onComplete {
                keepMyCurrentPlanLiveData.value = true
                proposedPlanId = -1
            }

            this.onError {
                if(it.errors !=null && (it.errors?.size ?:0) >0 && it.errors!![0].code == 48){
                    keepMyCurrentPlanLiveData.value = false
                    proposedPlanId = -1
                } else
                    handleErrorFLow(it)
            }

            this.isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    /**
     * Both are read after showFeesDialog fires. upgradedAnnualPlan is lateinit and is set only by
     * a successful fee quote.
     */
    var fees: Double = 0.0
    lateinit var upgradedAnnualPlan: StorePlanModel

    /**
     * Turns a plan's features into fee rows in planFeatures order, one row per operation. Features
     * 118, 119 and 132 add two rows each, features 116, 120, 121, 130 and 131 add one, and
     * unlisted feature ids add none. Each row carries the operation id first, then a limit, a max
     * value, an extra quantity, an extra-fee price string and a price-after-limit string, with
     * zeros or empty strings where a feature supplies nothing.
     */
    fun showAdditionalFees(plan: StorePlanModel): ArrayList<AdditionalFeesModel> {
        val additionalFeesModelList = ArrayList<AdditionalFeesModel>()
        plan.planFeatures.forEach { planFeature ->
            when (planFeature.featureId) {
                // Fills the limit and the price-after-limit from operation 14.
                116 -> {
                    val planFeatureOperationData = planFeature.getPlanFeatureOperationById(14)
                    additionalFeesModelList.add(
                        AdditionalFeesModel(
                            14,
                            planFeatureOperationData.limit,
                            0,
                            0,
                            "",
                            planFeatureOperationData.priceAfterLimit
                        )
                    )
                }
                // Takes max value, extra quantity and price from the first extraFees entry of
                // operation 8, so an empty extraFees list throws IndexOutOfBoundsException.
                121 -> {
                    val planFeatureOperationData = planFeature.getPlanFeatureOperationById(8)
                    additionalFeesModelList.add(
                        AdditionalFeesModel(
                            8,
                            0,
                            planFeatureOperationData.extraFees[0].maxValue,
                            planFeatureOperationData.extraFees[0].extraQuantity,
                            planFeatureOperationData.extraFees[0].price,
                            planFeatureOperationData.priceAfterLimit
                        )
                    )
                }
                // Only the price-after-limit of operation 9 is carried.
                120 -> {
                    val planFeatureOperationData = planFeature.getPlanFeatureOperationById(9)
                    additionalFeesModelList.add(
                        AdditionalFeesModel(
                            9,
                            0,
                            0,
                            0,
                            "",
                            planFeatureOperationData.priceAfterLimit
                        )
                    )
                }
                // Adds two rows, for operations 17 and 23, each with only its price-after-limit.
                118 -> {
                    val planFeatureOperationData17 = planFeature.getPlanFeatureOperationById(17)
                    additionalFeesModelList.add(
                        AdditionalFeesModel(
                            17,
                            0,
                            0,
                            0,
                            "",
                            planFeatureOperationData17.priceAfterLimit
                        )
                    )
                    val planFeatureOperationData23 = planFeature.getPlanFeatureOperationById(23)
                    additionalFeesModelList.add(
                        AdditionalFeesModel(
                            23,
                            0,
                            0,
                            0,
                            "",
                            planFeatureOperationData23.priceAfterLimit
                        )
                    )
                }
                // Both rows carry a limit and the first extraFees price and leave the
                // price-after-limit empty, so each operation needs at least one extraFees entry.
                119 -> {
                    val planFeatureOperationData16 = planFeature.getPlanFeatureOperationById(16)
                    // package operation id = 16
                    additionalFeesModelList.add(
                        AdditionalFeesModel(
                            16,
                            planFeatureOperationData16.limit,
                            0,
                            0,
                            planFeatureOperationData16.extraFees[0].price,
                            ""
                        )
                    )

                    val planFeatureOperationData15 = planFeature.getPlanFeatureOperationById(15)
                    // letter operation id = 15
                    additionalFeesModelList.add(
                        AdditionalFeesModel(
                            15,
                            planFeatureOperationData15.limit,
                            0,
                            0,
                            planFeatureOperationData15.extraFees[0].price,
                            ""
                        )
                    )
                }
                // Only the price-after-limit of operation 26 is carried.
                130 -> {
                    val planFeatureOperationData = planFeature.getPlanFeatureOperationById(26)
                    additionalFeesModelList.add(
                        AdditionalFeesModel(
                            26,
                            0,
                            0,
                            0,
                            "",
                            planFeatureOperationData.priceAfterLimit
                        )
                    )
                }

                // Carries the price-after-limit of operation 29, the same operation
                // getRecipientsString reads.
                131 -> {
                    val planFeatureOperationData = planFeature.getPlanFeatureOperationById(29)
                    additionalFeesModelList.add(
                        AdditionalFeesModel(
                            29,
                            0,
                            0,
                            0,
                            "",
                            planFeatureOperationData.priceAfterLimit
                        )
                    )
                }
                // Operation 30 carries both its first extraFees price and its price-after-limit,
                // while operation 25 carries only its first extraFees price, and each needs a
                // non-empty extraFees list.
                132 -> {
                    val planFeatureOperationData30 = planFeature.getPlanFeatureOperationById(30)
                    additionalFeesModelList.add(
                        AdditionalFeesModel(
                            30,
                            0,
                            0,
                            0,
                            planFeatureOperationData30.extraFees[0].price,
                            planFeatureOperationData30.priceAfterLimit
                        )
                    )

                    val planFeatureOperationData25 = planFeature.getPlanFeatureOperationById(25)
                    additionalFeesModelList.add(
                        AdditionalFeesModel(
                            25,
                            0,
                            0,
                            0,
                            planFeatureOperationData25.extraFees[0].price, ""
                        )
                    )
                }


            }
        }

        // Returns an empty list when no feature id matches.
        return additionalFeesModelList
    }
}
