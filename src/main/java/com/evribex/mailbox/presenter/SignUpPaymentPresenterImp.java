/*
 * Drives the payment step of sign-up by forwarding view requests to interactors and mapping their
 * callbacks back onto the view. Country, state and store lookups are single calls that fill the
 * view. Account creation is a chain: show progress, create and activate the account for the store,
 * log in with the same email and password, fetch the user, and only then hide progress and move to
 * the next tab. Every failure or offline branch in that chain hides progress before reporting.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.ShipmentInteractor;
import com.evribex.mailbox.model.interactor.ShipmentInteractorImp;
import com.evribex.mailbox.model.interactor.SignUpInteractor;
import com.evribex.mailbox.model.interactor.SignUpInteractorImp;
import com.evribex.mailbox.model.interactor.StoreInteractor;
import com.evribex.mailbox.model.interactor.StoreInteractorImp;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.model.SignUpAccountModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.LoginResponse;
import com.evribex.mailbox.model.response.StatesResponse;
import com.evribex.mailbox.model.response.StoreResponse;
import com.evribex.mailbox.view.SignUpPaymentView;

public class SignUpPaymentPresenterImp extends SignUpPaymentPresenter {

    private Context context;
    private SignUpPaymentView signUpPaymentView;
    /**
     * All four interactors are created in the constructor rather than passed in.
     */
    private ShipmentInteractor shipmentInteractor;
    private UserInteractor userInteractor;
    private SignUpInteractor signUpInteractor;
    private StoreInteractor storeInteractor;

    public SignUpPaymentPresenterImp(Context context, SignUpPaymentView signUpPaymentView){
        this.context = context;
        this.signUpPaymentView = signUpPaymentView;
        this.shipmentInteractor = new ShipmentInteractorImp();
        this.signUpInteractor = new SignUpInteractorImp();
        this.userInteractor = new UserInteractorImp();
        this.storeInteractor = new StoreInteractorImp();
    }

    /**
     * Errors go to the shared base handler and a missing connection shows a toast. On success the
     * country list is passed to the view as returned.
     */
    @Override
    public void getCountries() {
        shipmentInteractor.getCountries(context, new OnResponse<CountriesResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNext(CountriesResponse response) {
                signUpPaymentView.setCountries(response.getCountries());
            }

            @Override
            public void onNoInternetConnection() {
                signUpPaymentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Loads the states of the given country code, with the same error and offline handling as
     * getCountries.
     */
    @Override
    public void getStates(String countryCode) {
        shipmentInteractor.getStates(context, countryCode, new OnResponse<StatesResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNext(StatesResponse response) {
                signUpPaymentView.setStates(response.getStates());
            }

            @Override
            public void onNoInternetConnection() {
                signUpPaymentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Only the store's free-trial option reaches the view. Errors and a missing connection give no
     * feedback.
     */
    @Override
    public void getStore(int storeId) {
        storeInteractor.getStore(context, storeId, new OnResponse<StoreResponse>() {
            @Override
            public void onNext(StoreResponse response) {
               signUpPaymentView.setStoreTrial(response.getStore().getFree_trial_option());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {

            }

            @Override
            public void onNoInternetConnection() {

            }
        });
    }

    /**
     * Progress is turned on here and stays on through the login and user fetch that follow a
     * successful creation. The creation response body is never read; success only triggers login.
     */
    @Override
    public void createActivateAccount(int storeId, SignUpAccountModel account) {
        signUpPaymentView.showProgress(true);
        signUpInteractor.createActiveAccount(context, storeId, account, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                signUpPaymentView.showProgress(false);
                // Only the first error code decides the message. Codes 89, 37, 38 and 166 also
                // send the view back one tab, while 65 and 60 keep it on this one. Any other code,
                // an empty error list or a null response falls back to the base handler.
                if(errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    switch (errorResponse.getErrors().get(0).getCode()){
                        case 65:
                            signUpPaymentView.showErrorMessage(R.string.payment_validation_error);
                            break;
                        case 60:
                            signUpPaymentView.showErrorMessage(R.string.payment_error);
                            break;
                        case 89:
                            signUpPaymentView.showErrorMessage(R.string.error_sign_up_address_not_found);
                            signUpPaymentView.prevTab();
                            break;
                        case 37:
                        case 38:
                            signUpPaymentView.showErrorMessage(R.string.error_sign_up_email_exist);
                            signUpPaymentView.prevTab();
                            break;
                        case 166:
                            signUpPaymentView.showErrorMessage(R.string.error_sign_up_incompatible_plan);
                            signUpPaymentView.prevTab();
                            break;
                        default:
                            handleGeneralErrorResponse(context, errorResponse);
                            break;
                    }
                }else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                signUpPaymentView.showProgress(false);
                signUpPaymentView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {
                // The credentials come from the submitted account model, so login uses the same
                // email and password the account was just created with.
                login(account.getEmail(), account.getPassword());
            }
        });
    }

    /**
     * Advancing waits for getUser's updateViews callback, not for the login response alone, so the
     * next tab opens only once the user has been fetched.
     */
    private void login(String email, String password) {
        userInteractor.login(context, email, password, new OnResponse<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                // The true flag is passed through to getUser; progress is hidden in each of the
                // three callbacks below.
                userInteractor.getUser(context, true, new UserInteractor.OnUserListener() {

                    @Override
                    public void updateViews(UserModel user) {
                        signUpPaymentView.showProgress(false);
                        signUpPaymentView.showProgress(false);
                        signUpPaymentView.nextTab();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        signUpPaymentView.showProgress(false);
                        handleGeneralErrorResponse(context, errorResponse);
                    }

                    @Override
                    public void onNoInternetConnection() {
                        signUpPaymentView.showProgress(false);
                        signUpPaymentView.showToastMessage(R.string.error_no_internet_connection);
                    }
                });
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                signUpPaymentView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                signUpPaymentView.showProgress(false);
                signUpPaymentView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }
}
