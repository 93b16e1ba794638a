/*
 * Loads a user's plan subscriptions, card details and store plans for the subscription screen, and
 * can cancel a proposed plan change. Each request goes through a use case whose callbacks post
 * results to single-event LiveData, drive the shared loading flag and route failures to the base
 * class's error flow. Each failure is tagged with an action string, so that after a token refresh
 * onRefreshTokenFinished can run the same request again. The store-plans replay depends on
 * storeWrapper and planId, which getStorePlans stores before sending its request.
 */
package com.evribex.mailbox.ui.subscription_screen.view_model

import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.domain.account_usecases.GetAccountUseCase
import com.evribex.mailbox.domain.store_usecases.GetStorePlansUseCase
import com.evribex.mailbox.domain.subscriptionUseCases.CancelProposedPlanUseCase
import com.evribex.mailbox.domain.subscriptionUseCases.GetPlanSubscriptionsUseCase
import com.evribex.mailbox.model.model.AdditionalFeesModel
import com.evribex.mailbox.model.model.wrapper.AccountWrapper
import com.evribex.mailbox.model.model.wrapper.CardInfoWrapper
import com.evribex.mailbox.model.model.wrapper.StoreWrapper
import com.evribex.mailbox.model.response.PlanSubscriptionsResponse
import com.evribex.mailbox.model.response.StorePlansResponse
import com.evribex.mailbox.utils.DateTimeFormatUtils
import javax.inject.Inject

class SubscriptionViewModel @Inject constructor(private val getPlanSubscriptionsUseCase: GetPlanSubscriptionsUseCase,
                                                private val cancelProposedPlanUseCase: CancelProposedPlanUseCase,
                                                private val getAccountUseCase: GetAccountUseCase,
                                                private val getStorePlansUseCase: GetStorePlansUseCase) : BaseViewModel() {
    /**
     * Action tags are written onto errors before handleErrorFLow and compared again in
     * onRefreshTokenFinished, so each value must stay unique and match between the two places.
     */
    companion object {
        private const val GET_PLANS_SUBSCRIPTION_ACTION = "get_plans_subscription_action"
        private const val CANCEL_PROPOSED_PLAN_ACTION = "cancel_proposed_plan_action"
        private const val GET_ACCOUNT_ACTION = "get_account_action"
        private const val GET_STORE_PLANS_ACTION = "get_store_plans_action"
    }

    /**
     * Each event is created lazily on first access and delivers the current plan, the proposed
     * plan, card details or store plans to the screen.
     */
    val setCurrentSubscriptionLiveData: SingleLiveEvent<PlanSubscriptionsResponse.Subscription> by lazy { SingleLiveEvent<PlanSubscriptionsResponse.Subscription>() }
    val setProposedSubscriptionLiveData: SingleLiveEvent<PlanSubscriptionsResponse.Subscription?> by lazy { SingleLiveEvent<PlanSubscriptionsResponse.Subscription?>() }
    val setCardInfoLiveData: SingleLiveEvent<CardInfoWrapper> by lazy { SingleLiveEvent<CardInfoWrapper>() }
    val filterPlanSubscriptionsLiveData: SingleLiveEvent<ArrayList<StorePlansResponse.StorePlanModel>> by lazy { SingleLiveEvent<ArrayList<StorePlansResponse.StorePlanModel>>() }

    var currentPlanId: Int = -1
    var proposedPlanId: Int = -1

    var currentPlanPrice: Double? = null

    var planMonthsCount: Int = 0
    var planId: Int = 0
    private lateinit var storeWrapper: StoreWrapper

    /**
     * Reads the signed-in account's id with !!, so it throws if no account is loaded.
     */
    fun getPlanSubscriptions() {
        getPlanSubscriptionsUseCase.sendRequest(user.account!!.id) {
            onComplete { result ->
                val account = result.subscriptions

                // The first subscription is treated as current and the second as proposed. One
                // entry clears the proposed event with null, more than two ignores the rest, and a
                // null or empty list posts nothing.
                if (account != null && account.size == 1) {
                    setCurrentSubscriptionLiveData.value = account[0]
                    setProposedSubscriptionLiveData.value = null

                } else if (account != null && account.size > 1) {
                    setCurrentSubscriptionLiveData.value = account[0]
                    setProposedSubscriptionLiveData.value = account[1]
                }
            }

            onError {
                it.action = GET_PLANS_SUBSCRIPTION_ACTION
                handleErrorFLow(it)
            }

            isLoading { showLoadingProgressBar.value = it }
        }
    }

    /**
     * After a cancel, success or known error alike, subscriptions are fetched again so the screen
     * shows the plans the server now holds.
     */
    fun cancelProposedPlan() {
        val account = user.account!!

        cancelProposedPlanUseCase.sendRequest(account.id) {
            onComplete {
                showMessage.value = ErrorWrapper().apply {
                    messageId = R.string.keep_current_plan_success_message
                }

                getPlanSubscriptions()
            }

            onError {
                // Only error code 48 on the first error entry shows its own message and refreshes
                // the list. Any other error, or an empty or null list, goes to the shared error
                // flow tagged for a retry.
                if (it.errors != null && it.errors!!.size > 0 && it.errors!![0].code == 48) {
                    it.messageId = R.string.keep_current_plan_error_message
                    showMessage.value = it
                    getPlanSubscriptions()

                } else {
                    it.action = CANCEL_PROPOSED_PLAN_ACTION
                    handleErrorFLow(it) }
            }

            isLoading { showLoadingProgressBar.value = it }
        }
    }

    fun getCardInfo() {
        val account = user.account!!

        // withPaymentProfile = 1 is set because the completion handler reads accountPaymentProfile
        // from the response.
        getAccountUseCase.sendRequest(
            AccountWrapper(account.id).apply {
                withPaymentProfile = 1
            }) {
            onComplete { response ->
                setCardInfoLiveData.value = CardInfoWrapper(
                    holderName = response.account.accountPaymentProfile.activePaymentProfileCard.cardHolderName
                ).apply {
                    cardNumber = response.account.accountPaymentProfile.activePaymentProfileCard.cardNumber
                    updatedAt = DateTimeFormatUtils.formatDate(response.account.accountPaymentProfile.activePaymentProfileCard.updatedAt)
                    createdAt = DateTimeFormatUtils.formatDate(response.account.accountPaymentProfile.lastAccountTransactionCharge.createdAt)
                }
            }

            onError {
                it.action = GET_ACCOUNT_ACTION
                handleErrorFLow(it) }

            isLoading { showLoadingProgressBar.value = it }
        }
    }

    /**
     * planId and storeWrapper are kept in fields because onRefreshTokenFinished needs them to
     * repeat this exact request.
     */
    fun getStorePlans(storeId: Int, planId: Int, planCounts: ArrayList<Int>) {
        this.planId = planId

        storeWrapper = StoreWrapper(storeId).apply {
            withInvisible = 1
            // The wrapper sent always carries plan counts 1 and 12, and replays reuse this list
            // through storeWrapper.planCounts.
            this.planCounts = arrayListOf(1, 12)
        }

        getStorePlansUseCase.sendRequest(storeWrapper) {
            // The plans list is posted as received, with no filtering here.
            onComplete { response -> filterPlanSubscriptionsLiveData.value = response.plans }

            onError {
                it.action = GET_STORE_PLANS_ACTION
                handleErrorFLow(it) }

            isLoading { showLoadingProgressBar.value = it }
        }
    }

    // Maps each known plan feature to the fees of the operations it covers
    fun createAdditionalFeesModel(plan: StorePlansResponse.StorePlanModel): ArrayList<AdditionalFeesModel> {
        // Entries are added in feature order, and a feature ID not listed in the when adds
        // nothing. For example, features 116 then 119 give three entries for operations 14, 16 and
        // 15, in that order.
        val additionalFees = ArrayList<AdditionalFeesModel>()

        plan.planFeatures.forEach { feature ->

            when (feature.featureId) {
                // Feature 116 gives one entry for operation 14 with its limit and price after
                // limit. The extra-fee slot is an empty string.
                116 -> additionalFees.add(
                    AdditionalFeesModel(
                        14,
                        feature.getPlanFeatureOperationById(14).limit,
                        0,
                        0,
                        "",
                        feature.getPlanFeatureOperationById(14).priceAfterLimit)
                )


                // Feature 118 adds two entries, for operations 17 and 23, each with only a price
                // after limit and zero for limit.
                118 -> {
                    additionalFees.add(
                        AdditionalFeesModel(
                            17,
                            0,
                            0,
                            0,
                            "",
                            feature.getPlanFeatureOperationById(17).priceAfterLimit
                        )
                    )

                    additionalFees.add(
                        AdditionalFeesModel(
                            23,
                            0,
                            0,
                            0,
                            "",
                            feature.getPlanFeatureOperationById(23).priceAfterLimit
                        )
                    )
                }

                // Feature 119 adds operations 16 and 15 with their limits and the price of the
                // first extra fee. extraFees[0] throws if that operation has no extra fees.
                119 -> {
                    additionalFees.add(
                        AdditionalFeesModel(
                            16,
                            feature.getPlanFeatureOperationById(16).limit,
                            0,
                            0,
                            feature.getPlanFeatureOperationById(16).extraFees[0].price,
                            ""
                        )
                    )

                    additionalFees.add(
                        AdditionalFeesModel(
                            15,
                            feature.getPlanFeatureOperationById(15).limit,
                            0,
                            0,
                            feature.getPlanFeatureOperationById(15).extraFees[0].price,
                            ""
                        )
                    )
                }

                // Features 120, 130 and 131 each add a single entry that carries only the price
                // after limit, for operations 9, 26 and 29.
                120 -> {
                    additionalFees.add(
                        AdditionalFeesModel(
                            9,
                            0,
                            0,
                            0,
                            "",
                            feature.getPlanFeatureOperationById(9).priceAfterLimit
                        )
                    )
                }

                130 -> {
                    additionalFees.add(
                        AdditionalFeesModel(
                            26,
                            0,
                            0,
                            0,
                            "",
                            feature.getPlanFeatureOperationById(26).priceAfterLimit
                        )
                    )
                }

                131 -> {
                    additionalFees.add(
                        AdditionalFeesModel(
                            29,
                            0,
                            0,
                            0,
                            "",
                            feature.getPlanFeatureOperationById(29).priceAfterLimit
                        )
                    )
                }

                // Feature 132 gives operation 30 both the first extra-fee price and the price
                // after limit, while operation 25 gets only its first extra-fee price.
                132 -> {
                    additionalFees.add(
                        AdditionalFeesModel(
                            30,
                            0,
                            0,
                            0,
                            feature.getPlanFeatureOperationById(30).extraFees[0].price,
                            feature.getPlanFeatureOperationById(30).priceAfterLimit
                        )
                    )

                    additionalFees.add(
                        AdditionalFeesModel(
                            25,
                            0,
                            0,
                            0,
                            feature.getPlanFeatureOperationById(25).extraFees[0].price,
                            ""
                        )
                    )
                }

                // Feature 121 is the only case that fills the maxValue and extraQuantity slots,
                // both read from the first extra fee of operation 8.
                121 -> {
                    additionalFees.add(AdditionalFeesModel(
                        8,
                        0,
                        feature.getPlanFeatureOperationById(8).extraFees[0].maxValue,
                        feature.getPlanFeatureOperationById(8).extraFees[0].extraQuantity,
                        feature.getPlanFeatureOperationById(8).extraFees[0].price,
                        feature.getPlanFeatureOperationById(8).priceAfterLimit
                    ))
                }
            }
        }

        return additionalFees
    }

    /**
     * The base class is told first, then only the request whose tag matches is sent again. Tags
     * not listed here cause no retry.
     */
    override fun onRefreshTokenFinished(action: String) {
        super.onRefreshTokenFinished(action)

        when (action) {
            GET_PLANS_SUBSCRIPTION_ACTION -> getPlanSubscriptions()
            CANCEL_PROPOSED_PLAN_ACTION -> cancelProposedPlan()
            GET_ACCOUNT_ACTION -> getCardInfo()
            // Rebuilds the call from saved state. storeWrapper was set by the earlier
            // getStorePlans call that produced this tag, so it is initialised here.
            GET_STORE_PLANS_ACTION -> getStorePlans(
                storeId = storeWrapper.storeId,
                planId = planId,
                planCounts = storeWrapper.planCounts
            )
        }
    }
}
