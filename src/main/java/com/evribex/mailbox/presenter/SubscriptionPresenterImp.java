/*
 * Backs the subscription screen. Each operation reads the saved USER_OBJECT for the account id,
 * shows a loading dialog and calls the user interactor; the callbacks hide the dialog and fill the
 * view. A saved user with an account is therefore expected before any call. getPlanSubscriptions
 * tells the current plan from a proposed change by comparing plan ids with the saved
 * current_plan_id. cancelProposedPlan reloads the subscriptions after success or error, and that
 * reload is what hides its dialog.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.preferences.Preferences;
import com.evribex.mailbox.model.response.AccountResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.PlanSubscriptionsResponse;
import com.evribex.mailbox.utils.FormatUtils;
import com.evribex.mailbox.view.SubscriptionView;

import java.util.ArrayList;

public class SubscriptionPresenterImp extends SubscriptionPresenter {

    Context context;
    SubscriptionView subscriptionView;
    UserInteractor userInteractor;

    public SubscriptionPresenterImp(Context context, SubscriptionView subscriptionView){
        this.context = context;
        this.subscriptionView = subscriptionView;
        this.userInteractor = new UserInteractorImp();
    }

    /**
     * One subscription is shown alone. With more, the current and proposed plans are shown
     * together. With none, the view only gets the dialog hidden.
     */
    @Override
    public void getPlanSubscriptions() {
        subscriptionView.showLoadingDialog(true);
        int accountId = ((UserModel)new Preferences(context).getPreferenceObject("USER_OBJECT", UserModel.class)).getAccount().getId();
        userInteractor.getPlanSubscriptions(context, accountId, new OnResponse<PlanSubscriptionsResponse>() {
            @Override
            public void onNext(PlanSubscriptionsResponse planSubscriptionsResponse) {
                subscriptionView.showLoadingDialog(false);
                ArrayList<PlanSubscriptionsResponse.Subscription> subscriptions = planSubscriptionsResponse.getSubscriptions();

                if(subscriptions.size() == 1)
                    subscriptionView.setSubscriptionPlans(planSubscriptionsResponse.getSubscriptions().get(0), null);
                else if (subscriptions.size() > 1) {
                    // The user is read from preferences again here, at response time, to get
                    // current_plan_id.
                    UserModel user = (UserModel) new Preferences(context).getPreferenceObject("USER_OBJECT", UserModel.class);
                    PlanSubscriptionsResponse.Subscription currentSubscription, proposedNewSubscription;

                    // Only the first two entries are examined. If entry 0's plan id equals
                    // current_plan_id, it is current and entry 1 is proposed; otherwise the roles
                    // swap. Example: current_plan_id 7 with plan ids [3, 7] gives current 7 and
                    // proposed 3.
                    if(planSubscriptionsResponse.getSubscriptions().get(0).getPlan().getId() == user.getAccount().getCurrent_plan_id()){
                        currentSubscription = planSubscriptionsResponse.getSubscriptions().get(0);
                        proposedNewSubscription = planSubscriptionsResponse.getSubscriptions().get(1);
                    }
                    else {
                        currentSubscription= planSubscriptionsResponse.getSubscriptions().get(1);
                        proposedNewSubscription = planSubscriptionsResponse.getSubscriptions().get(0);
                    }

                    subscriptionView.setSubscriptionPlans(currentSubscription, proposedNewSubscription);
                }
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                subscriptionView.showLoadingDialog(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                subscriptionView.showLoadingDialog(false);
                subscriptionView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Cancels the proposed plan for the saved account. The dialog shown here is hidden by the
     * reload, or directly when offline.
     */
    @Override
    public void cancelProposedPlan() {
        subscriptionView.showLoadingDialog(true);
        int accountId = ((UserModel)new Preferences(context).getPreferenceObject("USER_OBJECT", UserModel.class)).getAccount().getId();
        userInteractor.cancelProposedPlan(context, accountId, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                subscriptionView.showToastMessage(R.string.keep_current_plan_success_message);
                // Reloading shows the plans as they now stand and hides the dialog, which onNext
                // does not do itself.
                getPlanSubscriptions();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    switch (errorResponse.getErrors().get(0).getCode()){
                        // Error code 48 gets its own toast. Any other first code, an empty list or
                        // a null response goes to the base handler.
                        case 48:
                            subscriptionView.showToastMessage(R.string.keep_current_plan_error_message);
                            break;
                        default:
                            handleGeneralErrorResponse(context, errorResponse);
                            break;
                    }
                }else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
                // The list is reloaded after an error too, so the screen shows the server's
                // current plans and the dialog gets hidden.
                getPlanSubscriptions();
            }

            @Override
            public void onNoInternetConnection() {
                subscriptionView.showLoadingDialog(false);
                subscriptionView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Reads the account and passes the active card's holder name and number, the card's update
     * date and the last charge's creation date. Both dates are formatted with FormatUtils. The
     * account is expected to have an active card and a previous charge, since the whole chain is
     * dereferenced directly.
     */
    @Override
    public void getCardInfo() {
        subscriptionView.showLoadingDialog(true);
        int accountId = ((UserModel)new Preferences(context).getPreferenceObject("USER_OBJECT", UserModel.class)).getAccount().getId();
        userInteractor.getAccount(context, accountId, new OnResponse<AccountResponse>() {

            @Override
            public void onNext(AccountResponse accountResponse) {
                subscriptionView.showLoadingDialog(false);
                subscriptionView.setCardInfo(
                        accountResponse.getAccount().getAccountPaymentProfile().getActivePaymentProfileCard().getCardHolderName(),
                        accountResponse.getAccount().getAccountPaymentProfile().getActivePaymentProfileCard().getCardNumber(),
                        FormatUtils.formatDate(context,accountResponse.getAccount().getAccountPaymentProfile().getActivePaymentProfileCard().getUpdatedAt()),
                        FormatUtils.formatDate(context,accountResponse.getAccount().getAccountPaymentProfile().getLastAccountTransactionCharge().getCreatedAt())
                );

            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                subscriptionView.showLoadingDialog(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                subscriptionView.showLoadingDialog(false);
                subscriptionView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }
}
