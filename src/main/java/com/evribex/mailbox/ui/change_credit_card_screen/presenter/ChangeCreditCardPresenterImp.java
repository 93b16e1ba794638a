/*
 * Presenter for a credit-card change screen. It passes the view's requests for countries, states,
 * store details, card updates, account activation and logout to the shipment, user and store
 * interactors. Each interactor answers through an OnResponse callback, which this class turns into
 * view calls such as toasts, progress toggles, closing the screen or navigating. The three
 * card-submitting methods share one error-mapping ladder keyed on the code of the first
 * ErrorModel, with the inherited general handler as fallback. The activation path can ask the view
 * to resend the request, and the store details decide whether the acknowledge check box is shown.
 */
package com.evribex.mailbox.ui.change_credit_card_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.ShipmentInteractor;
import com.evribex.mailbox.model.interactor.ShipmentInteractorImp;
import com.evribex.mailbox.model.interactor.StoreInteractor;
import com.evribex.mailbox.model.interactor.StoreInteractorImp;
import com.evribex.mailbox.model.interactor.UserInteractor;
import com.evribex.mailbox.model.interactor.UserInteractorImp;
import com.evribex.mailbox.model.model.ErrorModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.StatesResponse;
import com.evribex.mailbox.model.response.StoreResponse;
import com.evribex.mailbox.ui.change_credit_card_screen.view.ChangeCreditCardView;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Keeps the view and context for its whole life and calls back into them from every response
 * callback.
 */
public class ChangeCreditCardPresenterImp extends ChangeCreditCardPresenter {

    private ChangeCreditCardView changeCreditCardView;
    private ShipmentInteractor shipmentInteractor;
    private UserInteractor userInteractor;
    private Context context;
    /**
     * Package-private, unlike the other fields; only getStoreDetails uses it.
     */
    StoreInteractor storeInteractor;

    /**
     * Each presenter creates its own interactor instances instead of receiving them, so these
     * fields are not shared with other presenters.
     */
    public ChangeCreditCardPresenterImp(Context context, ChangeCreditCardView changeCreditCardView) {
        this.context = context;
        this.changeCreditCardView = changeCreditCardView;
        this.shipmentInteractor = new ShipmentInteractorImp();
        this.userInteractor = new UserInteractorImp();
        this.storeInteractor = new StoreInteractorImp();
    }

    @Override
    public void getCountries() {
        // Lookups show no progress indicator. On success the list goes straight to the view, and
        // failures go to the inherited general handler.
        shipmentInteractor.getCountries(context, new OnResponse<CountriesResponse>() {
            @Override
            public void onNext(CountriesResponse countriesResponse) {
                changeCreditCardView.setCountries(countriesResponse.getCountries());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                // An offline failure only shows a toast; the view keeps whatever list it already
                // had.
                changeCreditCardView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void getStates(String countryCode) {
        // The country code is passed through unchanged, and the view receives whatever states list
        // the interactor returns for it.
        shipmentInteractor.getStates(context, countryCode, new OnResponse<StatesResponse>() {
            @Override
            public void onNext(StatesResponse statesResponse) {
                changeCreditCardView.setStates(statesResponse.getStates());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                changeCreditCardView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void changeCreditCard(int cardCode, String firstName, String lastName, String address, String city, String state, String zipCode, String country, String creditCardNumber, String expirationDate, String cv) {
        // Progress is shown before the request, and each of the three callbacks below hides it
        // first, so no response leaves the indicator running.
        changeCreditCardView.showProgress(true);
        userInteractor.changeCreditCard(context, cardCode, firstName, lastName, address, city, state, zipCode, country, creditCardNumber, expirationDate, cv, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                changeCreditCardView.showProgress(false);
                changeCreditCardView.showToastMessage(R.string.success_credit_card_update);
                // Only a success closes the screen; every error path leaves the form open.
                changeCreditCardView.close();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                changeCreditCardView.showProgress(false);
                // Specific handling needs at least one ErrorModel. A null response, a null list
                // and an empty list all fall through to the general handler in the final else.
                // Only the first error's code is read, and any later errors are ignored.
                if ((errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0)) {
                    ErrorModel errorModel=errorResponse.getErrors().get(0);
                    int errorCode=errorModel.getCode();
                    // Codes 60, 65 and 19 get dedicated messages; any other code goes to the
                    // general handler.
                    if (errorCode == 60) {
                        changeCreditCardView.showToastMessage(R.string.payment_error);
                    } else if (errorCode == 65) {
                        // For code 65, the first entry of the payment_gateway array in the
                        // validation object is shown as text. Null validation or a missing key
                        // gives the generic payment validation message. A non-array value or an
                        // empty array throws and reaches the same message through the catch.
                        if (errorResponse.getValidation() != null && errorResponse.getValidation().has("payment_gateway")) {
                            try {
                                changeCreditCardView.showToastMessage(errorResponse.getValidation().getJSONArray("payment_gateway").get(0).toString());
                            } catch (Exception e) {
                                changeCreditCardView.showToastMessage(R.string.payment_validation_error);
                            }
                        } else {
                            changeCreditCardView.showToastMessage(R.string.payment_validation_error);
                        }
                    } else if (errorCode == 19) {
                        if (errorResponse.getValidation() != null) {
                            try {
                                JSONObject jsonObject = errorResponse.getValidation();
                                String errorMessage = "";
                                // Joins the first message of every validation field, one per line,
                                // in the order the keys iterator yields them. For example, zip
                                // mapped to [Bad zip] and cvv mapped to [Too short, x] shows Bad
                                // zip and Too short on two lines. The hasNext check keeps a
                                // newline off the end.
                                Iterator ite = jsonObject.keys();
                                while (ite.hasNext()) {
                                    errorMessage += jsonObject.getJSONArray((String) ite.next()).get(0).toString();
                                    if (ite.hasNext())
                                        errorMessage += "\n";
                                }
                                changeCreditCardView.showToastMessage(errorMessage);
                            } catch (Exception e) {
                                changeCreditCardView.showToastMessage(R.string.payment_validation_error);
                            }
                        } else {
                            // Code 19 without any validation object falls back to a generic
                            // invalid-inputs message.
                            changeCreditCardView.showToastMessage(R.string.invalid_inputs);
                        }
                    }else {
                        handleGeneralErrorResponse(context, errorResponse);
                    }
                }else {
                    handleGeneralErrorResponse(context, errorResponse);
                }

            }

            @Override
            public void onNoInternetConnection() {
                changeCreditCardView.showProgress(false);
                changeCreditCardView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Same flow and error mapping as changeCreditCard, with only the interactor method differing.
     * The ladder is copied here and in activateInactiveAccount, so any change to it must be made
     * in all three places.
     */
    @Override
    public void suspendedChangeCreditCard(int cardCode, String firstName, String lastName, String address, String city, String state, String zipCode, String country, String creditCardNumber, String expirationDate, String cv) {
        changeCreditCardView.showProgress(true);
        userInteractor.suspendedChangeCreditCared(context, cardCode, firstName, lastName, address, city, state, zipCode, country, creditCardNumber, expirationDate, cv, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                changeCreditCardView.showProgress(false);
                changeCreditCardView.showToastMessage(R.string.success_credit_card_update);
                changeCreditCardView.close();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                changeCreditCardView.showProgress(false);
                if ((errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0)) {
                    ErrorModel errorModel=errorResponse.getErrors().get(0);
                    int errorCode=errorModel.getCode();
                    if (errorCode == 60) {
                        changeCreditCardView.showToastMessage(R.string.payment_error);
                    } else if (errorCode == 65) {
                        if (errorResponse.getValidation() != null && errorResponse.getValidation().has("payment_gateway")) {
                            try {
                                changeCreditCardView.showToastMessage(errorResponse.getValidation().getJSONArray("payment_gateway").get(0).toString());
                            } catch (Exception e) {
                                changeCreditCardView.showToastMessage(R.string.payment_validation_error);
                            }
                        } else {
                            changeCreditCardView.showToastMessage(R.string.payment_validation_error);
                        }
                    } else if (errorCode == 19) {
                        if (errorResponse.getValidation() != null) {
                            try {
                                JSONObject jsonObject = errorResponse.getValidation();
                                String errorMessage = "";
                                Iterator ite = jsonObject.keys();
                                while (ite.hasNext()) {
                                    errorMessage += jsonObject.getJSONArray((String) ite.next()).get(0).toString();
                                    if (ite.hasNext())
                                        errorMessage += "\n";
                                }
                                changeCreditCardView.showToastMessage(errorMessage);
                            } catch (Exception e) {
                                changeCreditCardView.showToastMessage(R.string.payment_validation_error);
                            }
                        } else {
                            changeCreditCardView.showToastMessage(R.string.invalid_inputs);
                        }
                    }else {
                        handleGeneralErrorResponse(context, errorResponse);
                    }
                }else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                changeCreditCardView.showProgress(false);
                changeCreditCardView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * Sends the card and billing data together with the acknowledge flag, the attempt count, the
     * reCAPTCHA token and the bypass flag. Success opens the home screen, and errors add codes 314
     * and 315 to the shared mapping.
     */
    @Override
    public void activateInactiveAccount(int cardCode, String firstName, String lastName, String address, String city, String state, String zipCode, String country, String creditCardNumber, String expirationDate, String cv, Boolean acknowledge, int numberOfActivationAttemptsSoFar, String recaptchaToken, Boolean justBypassig) {
        changeCreditCardView.showProgress(true);
        userInteractor.activateInactiveAccount(context, cardCode, firstName, lastName, address, city, state, zipCode, country, creditCardNumber, expirationDate, cv, acknowledge, numberOfActivationAttemptsSoFar, recaptchaToken, justBypassig, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                changeCreditCardView.showProgress(false);
                changeCreditCardView.showToastMessage(R.string.success_credit_card_update);
                // Navigates home where the other card methods call close().
                changeCreditCardView.startHomeActivity();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                changeCreditCardView.showProgress(false);
                if ((errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0)) {
                    ErrorModel errorModel=errorResponse.getErrors().get(0);
                    int errorCode=errorModel.getCode();
                    if (errorCode == 60) {
                        changeCreditCardView.showToastMessage(R.string.payment_error);
                    } else if (errorCode == 65) {
                        if (errorResponse.getValidation() != null && errorResponse.getValidation().has("payment_gateway")) {
                            try {
                                changeCreditCardView.showToastMessage(errorResponse.getValidation().getJSONArray("payment_gateway").get(0).toString());
                            } catch (Exception e) {
                                changeCreditCardView.showToastMessage(R.string.payment_validation_error);
                            }
                        } else {
                            changeCreditCardView.showToastMessage(R.string.payment_validation_error);
                        }
                    } else if (errorCode == 19) {
                        if (errorResponse.getValidation() != null) {
                            try {
                                JSONObject jsonObject = errorResponse.getValidation();
                                String errorMessage = "";
                                Iterator ite = jsonObject.keys();
                                while (ite.hasNext()) {
                                    errorMessage += jsonObject.getJSONArray((String) ite.next()).get(0).toString();
                                    if (ite.hasNext())
                                        errorMessage += "\n";
                                }
                                changeCreditCardView.showToastMessage(errorMessage);
                            } catch (Exception e) {
                                changeCreditCardView.showToastMessage(R.string.payment_validation_error);
                            }
                        } else {
                            changeCreditCardView.showToastMessage(R.string.invalid_inputs);
                        }
                    } else if (errorCode == 314 || errorCode == 315) {
                        // reCAPTCHA failed: resend with bypass while attempts remain
                        if (changeCreditCardView.getByPassValue() && changeCreditCardView.getNumberOfActivationAttempts() < 2) {
                            changeCreditCardView.sendActivateInActiveAccountRequest();
                            return;
                        }
                        // Once retrying stops, 314 and 315 each map to their own message.
                        if (errorCode == 314) {
                            changeCreditCardView.showToastMessage(R.string.invalid_recaptcha_token);
                        } else {
                            changeCreditCardView.showToastMessage(R.string.google_recaptcha_is_down);
                        }
                    }else {
                        handleGeneralErrorResponse(context, errorResponse);
                    }
                }else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
                // Runs after every handled error path except the retry branch that returned above.
                changeCreditCardView.enablingAcknowledgeCheckBox(true);
            }

            @Override
            public void onNoInternetConnection() {
                changeCreditCardView.showProgress(false);
                changeCreditCardView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void logout() {
        // Uses the inherited logout with its own callback, and a successful logout opens the login
        // screen.
        logout(context, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse signUpResponse) {
                changeCreditCardView.startLoginActivity();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Code 15 on the first error triggers the static forceLogout. Every other failure,
                // including a null or empty error list, goes to the general handler.
                if (errorResponse != null && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0 && errorResponse.getErrors().get(0).getCode() == 15) {
                    ChangeCreditCardPresenterImp.forceLogout(context);
                } else {
                    handleGeneralErrorResponse(context, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                changeCreditCardView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void getStoreDetails(Context context,int storeId) {
        storeInteractor.getStoreDetails(context, storeId, new OnResponse<StoreResponse>() {
            @Override
            public void onNext(StoreResponse storeResponse) {
                // Shows the acknowledge check box only when getIsCompanyManagedLocation and
                // getIsInternational both return 0 and the view is in inactive-account mode. For
                // example, 0, 0 and true show it, while a 1 in either store field hides it
                // whatever the mode.
                boolean flag= storeResponse.getStore().getIsCompanyManagedLocation() == 0 && storeResponse.getStore().getIsInternational() == 0 && changeCreditCardView.getInactiveAccountMode() ;
                changeCreditCardView.showAcknowledgeCheckBox(flag);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // A failed store lookup only reports the error and leaves the check box's
                // visibility unchanged.
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                changeCreditCardView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }
}
