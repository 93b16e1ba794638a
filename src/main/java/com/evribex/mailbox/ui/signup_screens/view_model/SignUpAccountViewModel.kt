/*
 * Drives the sign-up account screen by running three network requests through injected use cases:
 * store plans, store details, and registering an account lead. Each request reports its results to
 * the screen through SingleLiveEvent fields. Each request also drives showLoadingProgressBar from
 * the use case's isLoading callback. Both getStorePlans and getStoreDetails send brandStoreID as
 * it stands, so the screen sets it before calling them. The plans request and the lead
 * registration check connectivity first; offline, they only post noInternetConnectionToast and
 * send nothing.
 */
package com.evribex.mailbox.ui.signup_screens.view_model

import android.content.Context
import com.mapbox.geojson.Feature
import com.evribex.mailbox.R
import com.evribex.mailbox.bases.BaseViewModel
import com.evribex.mailbox.bases.common.SingleLiveEvent
import com.evribex.mailbox.domain.signup_usecases.GetStoreDataUseCase
import com.evribex.mailbox.domain.signup_usecases.RegisterAccountLeadUseCase
import com.evribex.mailbox.domain.subscriptionUseCases.GetPlansUseCase
import com.evribex.mailbox.model.model.Plan
import com.evribex.mailbox.model.model.SignUpAccountModel
import com.evribex.mailbox.model.model.wrapper.PlansWrapper
import com.evribex.mailbox.model.model.wrapper.RegisterAccountLeadWrapper
import com.evribex.mailbox.model.response.StorePlansResponse
import com.evribex.mailbox.ui.subscription_plans_screen.view_model.handlePlanData
import com.evribex.mailbox.utils.Constants
import com.evribex.mailbox.utils.NetworkUtils
import javax.inject.Inject

class SignUpAccountViewModel @Inject constructor(
    private val getStorePlansUseCase: GetPlansUseCase,
    private val registerAccountLeadUseCase: RegisterAccountLeadUseCase, private val getStoreDataUseCase: GetStoreDataUseCase
) : BaseViewModel() {

    var signUpAccount: SignUpAccountModel? = null
    var selectedStorePlan: StorePlansResponse.StorePlanModel? = null
    var plansList: MutableList<Plan> = mutableListOf()
    /**
     * Store id sent by both getStorePlans and getStoreDetails; it stays 0 until assigned.
     */
    var brandStoreID = 0
    var brandAddressID = 0
    var storeFeature: Feature? = null

    val plansListLiveData: SingleLiveEvent<List<Plan>> by lazy { SingleLiveEvent() }
    val navigateToNextTab: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val accountLeadErrorLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val noInternetConnectionToast: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }
    val showAcknowledgeCheckBoxLiveData: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    /**
     * Raw plan models from the last response that carried a plans list; a response without plans
     * leaves the previous value in place.
     */
    var plans: List<StorePlansResponse.StorePlanModel>? = null

    fun getStorePlans(context: Context) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            noInternetConnectionToast.value = true
            return
        }

        val wrapper = PlansWrapper(brandStoreID)
        wrapper.planCounts = arrayListOf(1, 12)
        wrapper.withInvisible = 0

        getStorePlansUseCase.sendRequest(wrapper) {
            onComplete { storePlansResponse ->
                storePlansResponse.plans?.let { storePlans ->
                    plans = storePlans
                    // Without this clear, calling getStorePlans again would append a second copy
                    // of every plan to the list.
                    plansList.clear()
                    storePlans.forEach { plan ->
                        createPlan(plan)
                    }
                    // Posts the whole list. If the response has no plans, nothing is
                    // posted.
                    plansListLiveData.value = plansList
                }
            }
            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    fun getStoreDetails() {
        getStoreDataUseCase.sendRequest(brandStoreID) {
            onComplete { storeResponse ->
                showAcknowledgeCheckBoxLiveData.value =storeResponse.store.isCompanyManagedLocation == 0 && storeResponse.store.isInternational == 0
            }

            onError {
                // Store-detail failures go to the shared base-class error handling rather than to
                // a screen-specific event.
                handleErrorFLow(it)
            }

            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }

    /**
     * Builds one Plan per store plan model, named after the model. Its planTypeList holds just
     * that model, after the plan and model are passed to handlePlanData.
     */
    private fun createPlan(storePlanModel: StorePlansResponse.StorePlanModel) {
        val plan = Plan(storePlanModel.name)
        handlePlanData(plan, storePlanModel)
        plan.planTypeList.add(storePlanModel)
        // plansList is cleared in getStorePlans before each successful response's plans are
        // added here.
        plansList.add(plan)
    }

    fun registerAccountLead(context: Context, registerAccountLeadWrapper: RegisterAccountLeadWrapper) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            noInternetConnectionToast.value = true
            return
        }
        registerAccountLeadUseCase.sendRequest(registerAccountLeadWrapper) {
            onComplete {
                navigateToNextTab.value = true
            }

            onError { errorWrapper ->
                showLoadingProgressBar.value = false
                accountLeadErrorLiveData.value = true

                // Only the first error's code picks the message. For errors [166, 37], the
                // plan-incompatible text wins and 37 is ignored. A null or empty list falls to the
                // general error.
                if (errorWrapper.errors.isNullOrEmpty().not()) {
                    errorWrapper.apply {
                        this.messageId =  when (this.errors?.get(0)?.code) {
                            37, 38 -> R.string.error_sign_up_email_exist
                            Constants.STORE_NOT_FOUND -> R.string.error_sign_up_address_not_found
                            166 -> R.string.error_sign_up_incompatible_plan
                            else ->  R.string.general_error
                        }
                    }
                } else {
                    errorWrapper.apply { messageId = R.string.general_error }
                }
                // Posted only after messageId has been set in both branches, so the screen always
                // receives a resolved message id.
                showMessage.value = errorWrapper
            }

            isLoading {
                showLoadingProgressBar.value = it
            }
        }
    }
}
