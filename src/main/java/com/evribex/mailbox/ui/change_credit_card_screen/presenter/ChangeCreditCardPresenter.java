/*
 * Holds the shared part of a change-credit-card screen: loading countries, loading the states for
 * a country code, and submitting new card details. Subclasses implement the suspended-account,
 * inactive-account, logout and store-detail flows. The context, view and both interactors are set
 * only by the two-argument constructor, and every concrete method uses the context and the view.
 * Card submission shows progress and hides it in each callback. It closes the view on success and
 * turns the first error code into a message, using server validation text when there is any.
 */
package com.evribex.mailbox.ui.change_credit_card_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.bases.BasePresenter;
import com.evribex.mailbox.model.interactor.ShipmentInteractor;
import com.evribex.mailbox.model.interactor.ShipmentInteractorImp;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.StatesResponse;
import com.evribex.mailbox.ui.change_credit_card_screen.view.ChangeCreditCardView;

import java.util.Iterator;

import org.json.JSONObject;

public abstract class ChangeCreditCardPresenter extends BasePresenter{

    private ChangeCreditCardView changeCreditCardView;
    private Context context;
    private ShipmentInteractor shipmentInteractor;
    private UserInteractor userInteractor;

    /**
     * For subclasses that hold their own view and interactors.
     */
    protected ChangeCreditCardPresenter() {
    }

    /**
     * Takes the same card and billing fields as changeCreditCard; what a suspended account does
     * with them is left to the subclass.
     */
    public abstract void suspendedChangeCreditCard(int userId, String number, String expirationMonth, String expirationYear,
                                                   String securityCode, String cardholderName, String address,
                                                   String city, String state, String zipCode, String country);

    /**
     * Adds an acknowledgement flag, an attempt count, a recaptcha token and a bypass flag to the
     * card fields, for the inactive-account flow.
     */
    public abstract void activateInactiveAccount(int userId, String number, String expirationMonth, String expirationYear,
                                                 String securityCode, String cardholderName, String address,
                                                 String city, String state, String zipCode, String country,
                                                 Boolean acknowledge, int numberOfActivationAttemptsSoFar,
                                                 String recaptchaToken, Boolean justBypassing);

    public abstract void logout();

    public abstract void getStoreDetails(Context context, int storeId);

    /**
     * Creates its own ShipmentInteractorImp and UserInteractorImp, which the concrete methods
     * below call.
     */
    public ChangeCreditCardPresenter(Context context, ChangeCreditCardView changeCreditCardView) {
        this.context = context;
        this.changeCreditCardView = changeCreditCardView;
        shipmentInteractor = new ShipmentInteractorImp();
        userInteractor = new UserInteractorImp();
    }

    /**
     * Loads the country list without showing progress. Errors go to the general handler, and
     * results go straight to setCountries.
     */
    public void getCountries(){
        shipmentInteractor.getCountries(context, new OnResponse<CountriesResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNext(CountriesResponse response) {
                changeCreditCardView.setCountries(response.getCountries());
            }

            @Override
            public void onNoInternetConnection() {
                changeCreditCardView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Loads the states for the given country code. The code is passed on without any check here,
     * so the interactor and server decide what counts as valid.
     */
    public void getStates(String code){
        shipmentInteractor.getStates(context, code, new OnResponse<StatesResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNext(StatesResponse response) {
                changeCreditCardView.setStates(response.getStates());
            }

            @Override
            public void onNoInternetConnection() {
                changeCreditCardView.showToastMessage(R.string.error_no_internet_connection);

            }
        });
    }

    /**
     * Submits all the card and billing fields in one request. The strings are sent as given, with
     * no formatting or checks in this method.
     */
    public void changeCreditCard(int userId, String number, String expirationMonth, String expirationYear,
                                 String securityCode, String cardholderName, String address,
                                 String city, String state, String zipCode, String country){
        changeCreditCardView.showProgress(true);
        userInteractor.changeCreditCard(context, userId, number, expirationMonth, expirationYear,
                securityCode, cardholderName, address, city, state, zipCode, country,
                new OnResponse<BaseResponse>() {
                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        changeCreditCardView.showProgress(false);
                        // Only the first error's code picks the message. An error with no code
                        // list goes to the general handler.
                        if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0){
                            int code = errorResponse.getErrors().get(0).getCode();
                            // Code 60 shows a fixed payment message. Codes 65 and 19 read the
                            // validation JSON instead.
                            if (code == 60)
                                changeCreditCardView.showToastMessage(R.string.payment_error);
                            else if (code == 65){
                                // For code 65, the first entry of the payment_gateway array is
                                // shown as it is. If the key is absent, or reading it throws, the
                                // fixed validation message is shown instead.
                                if (errorResponse.getValidation() != null && errorResponse.getValidation().has("payment_gateway")){
                                    try {
                                        String genericErrorMessage = errorResponse.getValidation().getJSONArray("payment_gateway").get(0).toString();
                                        changeCreditCardView.showToastMessage(genericErrorMessage);
                                    } catch (Exception e){
                                        changeCreditCardView.showToastMessage(R.string.payment_validation_error);
                                    }
                                } else
                                    changeCreditCardView.showToastMessage(R.string.payment_validation_error);
                            } else if (code == 19){
                                // For code 19, the first message under each validation key is
                                // joined with newlines, in the order keys() returns the keys. For
                                // example, number: [A] and city: [B] give A, a line break, then B.
                                // A value that is not an array makes getJSONArray throw, and the
                                // fixed validation message replaces the whole text. With no
                                // validation object at all, the invalid-inputs message is shown
                                // instead.
                                if (errorResponse.getValidation() != null){
                                    try {
                                        JSONObject validations = errorResponse.getValidation();
                                        String errorMessage = "";
                                        Iterator<String> keys = validations.keys();
                                        while (keys.hasNext()){
                                            String key = keys.next();
                                            errorMessage += validations.getJSONArray(key).get(0).toString();
                                            // The newline is added only between messages, so the
                                            // text never ends with a line break.
                                            if (keys.hasNext()){
                                                errorMessage += "\n";
                                            }
                                        }
                                        changeCreditCardView.showToastMessage(errorMessage);
                                    } catch (Exception e){
                                        changeCreditCardView.showToastMessage(R.string.payment_validation_error);
                                    }
                                } else
                                    changeCreditCardView.showToastMessage(R.string.invalid_inputs);
                            } else
                                handleGeneralErrorResponse(context, errorResponse);
                        } else
                            handleGeneralErrorResponse(context, errorResponse);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // On success, progress is hidden and the success toast is shown before
                        // close() dismisses the screen.
                        changeCreditCardView.showProgress(false);
                        changeCreditCardView.showToastMessage(R.string.success_credit_card_update);
                        changeCreditCardView.close();
                    }

                    @Override
                    public void onNoInternetConnection() {
                        changeCreditCardView.showProgress(false);
                        changeCreditCardView.showToastMessage(R.string.error_no_internet_connection);
                    }
                });
    }
}
