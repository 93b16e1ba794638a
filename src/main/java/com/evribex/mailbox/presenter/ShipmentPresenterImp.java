/*
 * Drives the shipping screen. It loads shipping methods, creates shipments and edits pending
 * shipments through two interactors, then turns each result into view calls. Methods and new
 * shipments go through the shipment interactor; edits go through the shipment-items interactor.
 * Every error callback uses the same test: only a response with status 0 and a non-empty error
 * list is handled by the code of its first error. Anything else, including a null error response,
 * goes to handleGeneralErrorResponse. setItemsShipped with an empty list is the view call used
 * when an edit succeeds or when the server reports certain codes.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.ShipmentInteractorImp;
import com.evribex.mailbox.model.interactor.ShipmentItemsInteractor;
import com.evribex.mailbox.model.interactor.ShipmentItemsInteractorImp;
import com.evribex.mailbox.model.model.CustomsModel;
import com.evribex.mailbox.model.model.MethodModel;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MethodsResponse;
import com.evribex.mailbox.view.ShipmentView;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public class ShipmentPresenterImp extends ShipmentPresenter {

    private Context mContext;
    private ShipmentView mView;

    /**
     * Held as the concrete class rather than an interface; loadMethods and ship both go through
     * it.
     */
    private ShipmentInteractorImp mShipmentInteractorImp;
    /**
     * Only editShipment uses this interactor.
     */
    private ShipmentItemsInteractor mShipmentItemsInteractor;

    public ShipmentPresenterImp(Context mContext, ShipmentView mView) {
        this.mContext = mContext;
        this.mView = mView;
        mShipmentInteractorImp = new ShipmentInteractorImp();
        mShipmentItemsInteractor = new ShipmentItemsInteractorImp();
    }

    @Override
    public void loadMethods(ArrayList<Integer> itemsList, int addressId, int option, int packageType, Integer freeMethodId) {
        mShipmentInteractorImp.getMethods(mContext, itemsList, addressId, option, packageType, freeMethodId, new OnResponse<MethodsResponse>() {
            @Override
            public void onNext(MethodsResponse response) {

                // The callback keeps methods whose error list is null or empty, sorts them by
                // MethodModel's own ordering and passes at most six to the view. For example, nine
                // returned methods with two reporting errors leave seven; after sorting, the first
                // six are shown. If every method reports errors, the view receives an empty list.
                ArrayList<MethodModel> methods = new ArrayList<>();

                // Methods that report errors are skipped
                for (MethodModel method : response.getMethods()) {
                    if (method.getErrors() != null && method.getErrors().size() != 0) {
                    } else {
                        methods.add(method);
                    }
                }
                Collections.sort(methods);
                ArrayList<MethodModel> topSixMethodsList = new ArrayList<>();
                for (MethodModel methodModel : methods) {
                    topSixMethodsList.add(methodModel);
                    // The check comes after the add, so the list stops at exactly six rather than
                    // five.
                    if (topSixMethodsList.size() >= 6)
                        break;
                }
                mView.setMethods(topSixMethodsList);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Only the first error's code picks the view reaction; any later errors in the
                // list are ignored.
                if (errorResponse != null && errorResponse.getStatus() == 0 && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {

                    int code = errorResponse.getErrors().get(0).getCode();
                    // Codes 67, 187 and any code not listed show the no-methods popup, and 25 asks
                    // for a destination change. Codes 14 and 173 show a message and then call
                    // setItemsShipped with an empty list.
                    if (code == 67)
                        mView.showNoShipmentMethodsPopup();
                    else if (code == 25)
                        mView.showChangeDestinationPopup();
                    else if (code == 14) {
                        mView.showToastMessage(R.string.error_load_shipment_method_not_found);
                        mView.setItemsShipped(new ArrayList<>());
                    }
                    else if(code == 173) {
                        mView.showToastMessage(R.string.error_shipment_under_processing);
                        mView.setItemsShipped(new ArrayList<>());
                    }
                    else if (code == 187)
                        mView.showNoShipmentMethodsPopup();
                    else
                        mView.showNoShipmentMethodsPopup();
                } else {
                    handleGeneralErrorResponse(mContext, errorResponse);
                }
            }

            @Override
            public void onNoInternetConnection() {
                // No progress is shown by loadMethods, so this branch hides none.
                mView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void ship(ArrayList<Integer> items, int addressId, int methodId, Integer freeProviderId, int packageId, String purpose, int selectedOption, ArrayList<CustomsModel> customs) {
        // Progress stays visible until one of the callbacks below hides it. Each branch of onError
        // falls through to the showProgress(false) call at its end.
        mView.showProgress(true);

        mShipmentInteractorImp.ship(mContext, items, addressId, methodId, freeProviderId, packageId, purpose, selectedOption, customs, new OnResponse<ActionsResponse>() {
            @Override
            public void onNext(ActionsResponse response) {
                // The action data returned by the server is handed to the view as the list of
                // shipped items.
                mView.setItemsShipped(response.getData());
                mView.showProgress(false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (errorResponse != null && errorResponse.getStatus() == 0 && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    // Code 123 asks for consent, and codes 60 and 65 both show the payment error
                    // dialog. Code 67 shows the first validation entry as raw text. Every other
                    // code gets the general shipping error dialog.
                    if (errorResponse.getErrors().get(0).getCode() == 123)
                        mView.showToastMessage(R.string.consent_required);
                    else if (errorResponse.getErrors().get(0).getCode() == 60 || errorResponse.getErrors().get(0).getCode() == 65)
                        mView.showDialogMessage(R.string.shipping_payment_error);
                    else if (errorResponse.getErrors().get(0).getCode() == 67) {
                        // With code 67 and no validation entries, no message is shown, but
                        // progress is still hidden below.
                        if (errorResponse.getValidationArray() != null && errorResponse.getValidationArray().length() > 0) {
                            JSONArray errorlist = errorResponse.getValidationArray();
                            try {
                                String code = errorlist.get(0).toString();
                                mView.showToastMessage(code);
                            } catch (Exception ex) {
                            }
                        }
                    } else
                        mView.showDialogMessage(R.string.shipping_general_error);

                } else {
                    handleGeneralErrorResponse(mContext, errorResponse);
                }
                mView.showProgress(false);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showProgress(false);
                mView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void editShipment(int id, ArrayList<Integer> packages, int addressId, int methodId, Integer freeProviderId, int packageId, String purpose, int selectedOption) {
        mView.showProgress(true);

        // A free provider id of 0 is sent as null, so 0 and null reach the interactor alike. For
        // example, 0 becomes null, while 5 is passed on unchanged.
        if(freeProviderId != null && freeProviderId == 0) {
            freeProviderId = null;
        }

        mShipmentItemsInteractor.editShipment(mContext, id, packages, addressId, methodId, freeProviderId, packageId, purpose, selectedOption, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // BaseResponse carries no items, so success reports an empty shipped list to the
                // view.
                mView.setItemsShipped(new ArrayList<>());
                mView.showProgress(false);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                if (errorResponse != null && errorResponse.getStatus() == 0 && errorResponse.getErrors() != null && errorResponse.getErrors().size() > 0) {
                    // The error mapping matches ship for codes 123, 60 and 65. Here, codes 29 and
                    // 30 show a message and then report an empty shipped list. Any other code
                    // shows the generic shipping_error dialog, not the one ship uses.
                    if (errorResponse.getErrors().get(0).getCode() == 123)
                        mView.showToastMessage(R.string.consent_required);
                    else if (errorResponse.getErrors().get(0).getCode() == 60 || errorResponse.getErrors().get(0).getCode() == 65)
                        mView.showDialogMessage(R.string.shipping_payment_error);
                    else if (errorResponse.getErrors().get(0).getCode() == 29) {
                        mView.showToastMessage(R.string.error_shipment_not_found);
                        mView.setItemsShipped(new ArrayList<>());
                    }
                    else if (errorResponse.getErrors().get(0).getCode() == 30) {
                        mView.showToastMessage(R.string.error_shipment_not_pending);
                        mView.setItemsShipped(new ArrayList<>());
                    }
                    else
                        mView.showDialogMessage(R.string.shipping_error);
                } else {
                    handleGeneralErrorResponse(mContext, errorResponse);
                }
                mView.showProgress(false);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showProgress(false);
                mView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }
}
