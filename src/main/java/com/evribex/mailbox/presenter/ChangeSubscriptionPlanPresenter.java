/*
 * Drives a subscription-plan screen. It loads a store's plans into the view, and it sends requests
 * that either switch the stored user to a proposed plan or cancel a proposed plan, each through an
 * interactor callback. Every request turns the view's progress on before calling out and turns it
 * off in each of the three callback branches. After a change or a cancel, the view is told the
 * proposed plan id, or -1 when none is proposed.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.StoreInteractor;
import com.evribex.mailbox.model.interactor.StoreInteractorImp;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.StorePlansResponse;
import com.evribex.mailbox.view.ChangeSubscriptionPlanView;

import java.util.ArrayList;

public class ChangeSubscriptionPlanPresenter extends BasePresenter {

    /**
     * Receives progress, toast, plan-list and proposed-plan updates, all called from inside the
     * interactor callbacks.
     */
    ChangeSubscriptionPlanView changeSubscriptionPlanView;
    StoreInteractor storeInteractor;
    UserInteractor userInteractor;
    Context context;
    int storeId;

    public ChangeSubscriptionPlanPresenter(Context context, ChangeSubscriptionPlanView changeSubscriptionPlanView) {
        this.context = context;
        this.changeSubscriptionPlanView = changeSubscriptionPlanView;
        storeInteractor = new StoreInteractorImp();
        userInteractor = new UserInteractorImp();
    }

    /**
     * Loads the plans for storeId and passes the response's list to the view as it is. Progress is
     * hidden after the list is set, not before.
     */
    public void getStorePlans(int storeId){
        this.storeId = storeId;
        changeSubscriptionPlanView.showProgress(true);
        storeInteractor.getStorePlans(context, storeId, new OnResponse<StorePlansResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                changeSubscriptionPlanView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                changeSubscriptionPlanView.showProgress(false);
                changeSubscriptionPlanView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(StorePlansResponse response) {
                ArrayList<StorePlansResponse.StorePlanModel> plansWithAddress = response.getPlans();
                changeSubscriptionPlanView.setSubscriptionPlans(plansWithAddress);
                changeSubscriptionPlanView.showProgress(false);
            }
        });
    }

    /**
     * Asks the server to move the stored user to plan_id. Error code 48 skips the general handler
     * and shows its own message. Like a success, it also records plan_id as the proposed plan in
     * the view. Any other error goes to handleGeneralErrorResponse.
     */
    public void ChangeSubscriptionPlan(int plan_id){
        changeSubscriptionPlanView.showProgress(true);
        Preferences preferences = new Preferences(context);
        // The account id sent is taken from the user object saved in preferences under
        // USER_OBJECT. That object is read again on every call.
        UserModel userModel = preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
        int userId = userModel.getAccount().getId();
        userInteractor.changePlan(context, userId, plan_id, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                changeSubscriptionPlanView.showProgress(false);
                // Only the first error's code is checked. The null and size tests send a bare or
                // empty error response down the general path.
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0 &&
                        errorResponse.getErrors().get(0).getCode() == 48){
                    changeSubscriptionPlanView.showToastMessage(R.string.change_subscription_plan_error_message);
                    changeSubscriptionPlanView.setProposedPlanId(plan_id);
                } else
                    handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                changeSubscriptionPlanView.showProgress(false);
                changeSubscriptionPlanView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {
                changeSubscriptionPlanView.showProgress(false);
                changeSubscriptionPlanView.showToastMessage(R.string.change_subscription_plan_success_message);
                changeSubscriptionPlanView.setProposedPlanId(plan_id);
            }
        });
    }

    /**
     * Withdraws the proposed plan. A success and error code 48 both set the view's proposed plan
     * id to -1, each with its own message.
     */
    public void cancelProposedPlan(){
        changeSubscriptionPlanView.showProgress(true);
        Preferences preferences = new Preferences(context);
        UserModel userModel = preferences.getPreferenceObject("USER_OBJECT", UserModel.class);
        int userId = userModel.getAccount().getId();
        userInteractor.cancelProposedPlan(context, userId, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                changeSubscriptionPlanView.showProgress(false);
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0 &&
                        errorResponse.getErrors().get(0).getCode() == 48){
                    changeSubscriptionPlanView.showToastMessage(R.string.keep_current_plan_error_message);
                    changeSubscriptionPlanView.setProposedPlanId(-1);
                } else
                    handleGeneralErrorResponse(context, errorResponse);

            }

            @Override
            public void onNoInternetConnection() {
                changeSubscriptionPlanView.showProgress(false);
                changeSubscriptionPlanView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {
                changeSubscriptionPlanView.showProgress(false);
                changeSubscriptionPlanView.showToastMessage(R.string.keep_current_plan_success_message);
                changeSubscriptionPlanView.setProposedPlanId(-1);
            }
        });
    }
}
