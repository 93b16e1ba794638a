/*
 * Loads a store's subscription plans through the plans use case and groups the returned models
 * into Plan entries for the screen. getPlans checks connectivity, asks for plan counts 1 and 12,
 * and on success rebuilds plansList with createPlansData and posts it. handleNewCheckPlan later
 * moves the check mark, refreshes the display strings and posts the same list again.
 * selectedPlanId is read while building, so it must be set before getPlans to preselect a plan.
 */
package com.evribex.mailbox.ui.subscription_plans_screen.view_model

import android.content.Context
import com.mapbox.geojson.Feature
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.ErrorWrapper
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.domain.subscriptionUseCases.GetPlansUseCase
import com.evribex.mailbox.model.model.Plan
import com.evribex.mailbox.model.model.wrapper.PlansWrapper
import com.evribex.mailbox.model.response.StorePlansResponse
import com.evribex.mailbox.utils.Constants
import com.evribex.mailbox.utils.NetworkUtils
import javax.inject.Inject

class SubscriptionPlanViewModel @Inject constructor(private val subscriptionPlansUseCase: GetPlansUseCase) :
    BaseViewModel() {

    var brandAddressFeature: Feature? = null
    val plansListLiveData: SingleLiveEvent<List<Plan>> by lazy { SingleLiveEvent() }
    val updatePlansListLiveData: SingleLiveEvent<List<Plan>> by lazy { SingleLiveEvent() }
    val noInternetConnectionToast: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    var brandStoreID = 0
    var brandAddressID = 0
    /**
     * Cleared and refilled on each successful response and posted by reference, so observers of
     * both LiveData fields hold this same instance.
     */
    var plansList = mutableListOf<Plan>()
    private var selectedPosition = 0
    var selectedPlan: StorePlansResponse.StorePlanModel? = null
    /**
     * Zero means no preselected plan, in which case the first model in the response is checked.
     */
    var selectedPlanId = 0
    var isChangePlan = false
    var isChangeMainHubPlan = false

    fun getPlans(context: Context) {
        // Without a connection only the toast event fires; no request is sent and the loading flag
        // is not touched.
        if (!NetworkUtils.isNetworkConnected(context)) {
            noInternetConnectionToast.value = true
            return
        }
        val wrapper = PlansWrapper(brandStoreID)
        wrapper.planCounts = arrayListOf(1, 12)
        wrapper.withInvisible = 0
        subscriptionPlansUseCase.sendRequest(wrapper) {
            onComplete { response ->
                if (response.plans != null) {
                    plansList.clear()
                    createPlansData(response.plans)
                    plansListLiveData.value = plansList
                }
            }
            onError {
                // Only the first error's code and message are used.
                val integer = it.errors?.get(0)?.code
                if (integer == Constants.STORE_NOT_FOUND) {
                    val wrapper = ErrorWrapper()
                    wrapper.message = it.errors?.get(0)?.msg ?: ""
                    showMessage.value = wrapper
                } else
                    handleErrorFLow(it)
            }
            isLoading { showLoadingProgressBar.value = it }
        }
    }

    private fun createPlansData(it: List<StorePlansResponse.StorePlanModel>) {
        it.forEachIndexed { index, storePlanModel ->
            if (selectedPlanId == storePlanModel.id) {
                storePlanModel.isChecked = true
                selectedPlan = storePlanModel
            }
            if (index == 0) {
                // with no preselected plan the first one is checked
                if (selectedPlanId == 0) {
                    storePlanModel.isChecked = true
                    selectedPlan = storePlanModel
                }
                createPlan(storePlanModel)
            } else {
                // plans with the same name are grouped under the last created plan
                if (plansList[plansList.size - 1].planName == storePlanModel.name) {
                    plansList[plansList.size - 1].planTypeList.add(storePlanModel)
                } else {
                    createPlan(storePlanModel)
                }
            }
        }
    }

    private fun createPlan(storePlanModel: StorePlansResponse.StorePlanModel) {
        val plan = Plan(storePlanModel.name)
        // The Plan's display strings come from the first model of its group; models added to the
        // group later do not change them.
        handlePlanData(plan, storePlanModel)
        plan.planTypeList.add(storePlanModel)
        plansList.add(plan)
    }

    fun handleNewCheckPlan(planId: Int, position: Int) {
        plansList.forEach { plan ->
            handlePlanData(plan, plan.planTypeList[0])
            plan.planTypeList.forEach {
                // Every model is unchecked first, so after the loop only models whose id equals
                // planId stay checked.
                it.isChecked = false
                if (it.id == planId) {
                    it.isChecked = it.id == planId
                    selectedPlan = it
                    selectedPosition = position
                    handlePlanData(plan, it)
                }
            }
        }
        updatePlansListLiveData.value = plansList
    }
}
