/*
 * Runs the account step of sign-up. It loads a store's plans, shows them, and preselects the
 * cheapest one. It also remembers each plan's id by plan name, so the view can refer to a plan by
 * name. The order of calls matters: registerAccountLead and getPlanId read the map that only a
 * successful getStorePlans fills. Each response callback hides the view's progress, and errors go
 * to the shared BasePresenter handler.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.SignUpInteractor;
import com.evribex.mailbox.model.interactor.SignUpInteractorImp;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.StorePlansResponse;
import com.evribex.mailbox.view.fragment.signup.SignUpAccountFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignUpAccountPresenterImp extends SignUpAccountPresenter {

    private SignUpAccountFragment view;
    private Context context;
    private SignUpInteractor interactor;
    /**
     * Maps plan name to plan id. It stays null until the first successful getStorePlans, and each
     * load replaces it. When two plans share a name, the later one's id wins.
     */
    private Map<String, Integer> planIds;

    public SignUpAccountPresenterImp(SignUpAccountFragment view, Context context) {

        this.view = view;
        this.context = context;

        interactor = new SignUpInteractorImp();
    }

    @Override
    public void getStorePlans(int storeId) {
        interactor.getStorePlans(context, storeId, new OnResponse<StorePlansResponse>() {
            @Override
            public void onNext(StorePlansResponse response) {
                ArrayList<StorePlansResponse.StorePlanModel> plans = response.getPlans();
                fillMap(plans);
                // The default position is computed on the same list the view receives, so the
                // index matches the displayed order.
                int defaultPlanPosition = getDefaultStorePlan(plans);

                view.setStorePlans(plans);
                view.setDefaultStorePlan(defaultPlanPosition);

                view.showProgress(false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                view.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                view.showProgress(false);
                view.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    protected int getDefaultStorePlan(List<StorePlansResponse.StorePlanModel> plans) {
        if(plans.isEmpty()){
            return -1;
        }
        int smallestElemIndex = 0;
        float minPrice = Float.parseFloat(plans.get(0).getPrice());
        for(int i=1; i < plans.size(); i++){
            float currentMin = Float.parseFloat(plans.get(i).getPrice());
            if( currentMin < minPrice ){
                smallestElemIndex = i;
                minPrice = currentMin;
            }
        }
        return smallestElemIndex;
    }

    @Override
    public void registerAccountLead(int storeId, int countryId, int stateId, String selectedPlan, String firstName, String lastName, String email, String password, String mobile, String line1, String line2, String zipCode, boolean agreeToTerms) {
        // Converts the chosen plan name to its id before the request. The unboxing needs
        // selectedPlan to be a key of the last loaded plan map.
        int planId = planIds.get(selectedPlan);
        interactor.registerAccountLead(context, storeId, countryId, stateId, planId, firstName, lastName, email, password, mobile, line1, line2, zipCode, agreeToTerms, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                view.showProgress(false);
                // Only a successful registration moves the sign-up flow to its next tab.
                view.nextTab();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                view.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                view.showProgress(false);
                view.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public int getPlanId(String selectedPlan) {
        // Same lookup as in registerAccountLead, with the same need for a prior successful plan
        // load.
        return planIds.get(selectedPlan);
    }

    private void fillMap(List<StorePlansResponse.StorePlanModel> plans) {
        // Builds a new map on each call instead of clearing the old one, so plans from an earlier
        // load do not remain.
        planIds = new HashMap<>();
        for (StorePlansResponse.StorePlanModel model : plans) {
            planIds.put(model.getName(), model.getId());
        }
    }
}
