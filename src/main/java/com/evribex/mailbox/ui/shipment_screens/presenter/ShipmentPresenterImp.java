/*
 * Drives the shipment screen. Each public method shows the view's progress indicator, calls one
 * interactor with a callback, and on reply hides the indicator and sends results or messages to
 * the view. In the shipping calls, an error is matched on the code of its first entry only when
 * its status is 0 and its error list is non-empty; those codes map to popups, toasts or dialogs.
 * Every other error goes to the inherited handleGeneralErrorResponse. The loadingMethods flag is
 * the only state shared across calls: it lets the mail-item paging loop and a pending methods
 * request use one progress indicator.
 */
package com.evribex.mailbox.ui.shipment_screens.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.MailItemsInteractor;
import com.evribex.mailbox.model.interactor.MailItemsInteractorImp;
import com.evribex.mailbox.model.interactor.ShipmentInteractorImp;
import com.evribex.mailbox.model.interactor.ShipmentItemsInteractor;
import com.evribex.mailbox.model.interactor.ShipmentItemsInteractorImp;
import com.evribex.mailbox.model.model.CustomsModel;
import com.evribex.mailbox.model.model.MethodModel;
import com.evribex.mailbox.model.response.ActionsResponse;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.MailItemsFromStateResponse;
import com.evribex.mailbox.model.response.MethodsResponse;
import com.evribex.mailbox.model.response.TerritoriesResponse;
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentView;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;

public class ShipmentPresenterImp extends ShipmentPresenter {

    private Context mContext;
    private ShipmentView mView;
    /**
     * Each interactor is created once in the constructor and kept for the presenter's lifetime.
     * The concrete ShipmentInteractorImp serves getMethods, ship, shipWithSignature and
     * getTerritories.
     */
    private MailItemsInteractor mMailItemsInteractor;
    private ShipmentItemsInteractor mShipmentItemsInteractor;
    private ShipmentInteractorImp mShipmentInteractorImp;
    /**
     * Set when loadMethods starts and cleared when its request ends, so that mail-item
     * paging does not hide the progress indicator loadMethods still needs.
     */
    private boolean loadingMethods;

    /**
     * The context is kept for interactor calls and string lookups. loadingMethods starts false, so
     * a paging pass begun before any methods request can hide the indicator itself.
     */
    public ShipmentPresenterImp(Context mContext, ShipmentView view) {
        this.mContext = mContext;
        this.mView = view;
        mShipmentInteractorImp = new ShipmentInteractorImp();
        mShipmentItemsInteractor = new ShipmentItemsInteractorImp();
        mMailItemsInteractor = new MailItemsInteractorImp();
        loadingMethods = false ;
    }

    @Override
    public void loadShipmentMailItems(final int page) {
        mView.showProgress(true);
        mMailItemsInteractor.loadShipmentMailItems(mContext, page, new OnResponse<MailItemsFromStateResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                mView.showProgress(false);
                handleGeneralErrorResponse(mContext, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showProgress(false);
                mView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(MailItemsFromStateResponse mailItemsResponse) {
                if (!mailItemsResponse.getMailItems().getMailItems().isEmpty()) {
                    loadShipmentMailItems(page+1);
                }else {
                    // While a getMethods request is in flight, the indicator is left on for
                    // loadMethods' callback to hide. Otherwise the two requests would compete and
                    // the spinner would vanish early.
                    if(!loadingMethods) {
                        mView.showProgress(false);
                    }
                }
            }
        });
    }


    @Override
    public void loadMethods(final ArrayList<Integer> mailItemIds, int addressId, int methodId, int insuranceLimit, Integer loggedUserId_2, Integer destinationCountryId) {
        loadingMethods = true;
        mView.showProgress(true);
        mShipmentInteractorImp.getMethods(mContext, mailItemIds, addressId, methodId, insuranceLimit, loggedUserId_2, destinationCountryId, new OnResponse<MethodsResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                loadingMethods = false;
                mView.showProgress(false);
                // Only an error with status 0 and at least one entry is matched on codes. A null
                // error, any other status, or a null or empty list goes to general handling.
                if (false
                        || error == null
                        || error.getStatus() != 0
                        || error.getErrors() == null
                        || error.getErrors().size() <= 0
                        ) {
                    handleGeneralErrorResponse(mContext, error);
                } else {
                    // Codes 67 and 187 show the no-methods popup, and so does any code not listed
                    // here. Codes 14 and 173 show a toast and then pass an empty list to
                    // setItemsShipped.
                    if (error.getErrors().get(0).getCode() == 67) {
                        mView.showNoShipmentMethodsPopup();
                    } else if (error.getErrors().get(0).getCode() == 25) {
                        mView.showChangeDestinationPopup();
                    } else if (error.getErrors().get(0).getCode() == 14) {
                        mView.showToastMessage(R.string.error_load_shipment_method_not_found);
                        mView.setItemsShipped(new ArrayList<Integer>());
                    } else if (error.getErrors().get(0).getCode() == 173) {
                        mView.showToastMessage(R.string.error_shipment_under_processing);
                        mView.setItemsShipped(new ArrayList<Integer>());
                    } else if (error.getErrors().get(0).getCode() == 187) {
                        mView.showNoShipmentMethodsPopup();
                    } else {
                        mView.showNoShipmentMethodsPopup();
                    }
                }
            }

            @Override
            public void onNoInternetConnection() {
                loadingMethods = false;
                mView.showProgress(false);
                mView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(MethodsResponse apiResponse) {
                mView.showProgress(false);
                loadingMethods = false;
                // Methods that carry their own non-empty error list are dropped before sorting.
                ArrayList<MethodModel> methods = new ArrayList<>();
                for (MethodModel deliveryMethod : apiResponse.getMethods()) {
                    if(deliveryMethod.getErrors()== null||deliveryMethod.getErrors().size()==0) {
                        methods.add(deliveryMethod);
                    }
                }
                // The order comes from MethodModel's own comparison.
                Collections.sort(methods);
                ArrayList<MethodModel> sortedShortedMethods = new ArrayList<>();
                // Keeps at most the first six sorted methods. With ten usable methods,
                // setAllMethods gets all ten and setMethods gets the first six. With four, both
                // get the same four.
                for (MethodModel method:methods) {
                    sortedShortedMethods.add(method);
                    if(sortedShortedMethods.size()>=6)break;
                }
                mView.setAllMethods(methods);
                mView.setMethods(sortedShortedMethods);
            }
        });
    }

    @Override
    public void ship(final ArrayList<Integer> mailItemIds, int methodId, int addressId, Integer quantity, int insuranceLimit, String description, int forcedVerification, ArrayList<CustomsModel> customsList) {
        mView.showProgress(true);
        mShipmentInteractorImp.ship(mContext, mailItemIds, methodId, addressId, quantity, insuranceLimit, description, forcedVerification,customsList, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if(false
                        ||errorResponse==null
                        ||errorResponse.getStatus()!=0
                        ||errorResponse.getErrors()==null
                        ||errorResponse.getErrors().size()<=0
                        ){
                    handleGeneralErrorResponse(mContext , errorResponse);
                }else{
                    // The code dispatch matches shipWithSignature except for code 269, which here
                    // opens the signature popup.
                    if(errorResponse.getErrors().get(0).getCode()==123){
                        mView.showToastMessage(R.string.consent_required);
                    }else if(errorResponse.getErrors().get(0).getCode()== 60||errorResponse.getErrors().get(0).getCode()==65) {
                        mView.showDialogMessage(R.string.shipping_payment_error);
                    }else if (errorResponse.getErrors().get(0).getCode() == 67) {
                        // For code 67, the first entry of the validation array is shown as raw
                        // toast text. If the array is missing or empty, or reading it throws, no
                        // message appears.
                        if (errorResponse.getValidationArray() != null && errorResponse.getValidationArray().length() > 0) {
                            JSONArray errorsArray = errorResponse.getValidationArray();
                            try {
                                String provinceErrorMessage = errorsArray.get(0).toString();
                                mView.showToastMessage(provinceErrorMessage);
                            } catch (Exception ignored) {

                            }
                        }
                    }else if(errorResponse.getErrors().get(0).getCode() == 202){
                        mView.showToastMessage(R.string.shipment_customs_update_info);
                    }else if(errorResponse.getErrors().get(0).getCode() == 269){
                        mView.showSignatureRequiredPopup();
                    }else{
                        mView.showDialogMessage(R.string.shipping_general_error);
                    }
                }
                // The indicator is hidden after every error branch, including the general one.
                mView.showProgress(false);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showProgress(false);
                mView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse response) {
                mView.setItemsShipped(response.getData());
                // For example, shipping 3 ids and getting empty data shows the count message
                // formatted with 3, while a single id gets the plain message. Non-empty data adds
                // no message.
                if(response.getData().isEmpty() && mailItemIds.size() > 1){
                    mView.showToastMessage(mContext.getString(R.string.an_error_happened_while_processing_number_of_items,mailItemIds.size()));
                }else if(response.getData().isEmpty() && mailItemIds.size() == 1){
                    mView.showToastMessage(R.string.an_error_happened_while_processing);
                }
                mView.showProgress(false);
            }
        });
    }



    @Override
    public void shipWithSignature(final ArrayList<Integer> mailItemIds, int methodId, int addressId, Integer quantity, int insuranceLimit, String description, int forcedVerification, ArrayList<CustomsModel> customsList, String signature) {
        mView.showProgress(true);
        mShipmentInteractorImp.shipWithSignature(mContext, mailItemIds, methodId, addressId, quantity, insuranceLimit, description, forcedVerification,customsList,signature, new OnResponse<ActionsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if(false
                        ||errorResponse==null
                        ||errorResponse.getStatus()!=0
                        ||errorResponse.getErrors()==null
                        ||errorResponse.getErrors().size()<=0
                        ){
                    handleGeneralErrorResponse(mContext , errorResponse);
                }else {
                    // This method has no branch for code 269, so that code falls through to the
                    // general shipping dialog.
                    if(errorResponse.getErrors().get(0).getCode()==123){
                        mView.showToastMessage(R.string.consent_required);
                    }else if(errorResponse.getErrors().get(0).getCode()==60||errorResponse.getErrors().get(0).getCode()==65) {
                        mView.showDialogMessage(R.string.shipping_payment_error);
                    }else if (errorResponse.getErrors().get(0).getCode() == 67) {
                        if (errorResponse.getValidationArray() != null && errorResponse.getValidationArray().length() > 0) {
                            JSONArray errorsArray = errorResponse.getValidationArray();
                            try {
                                String provinceErrorMessage = errorsArray.get(0).toString();
                                mView.showToastMessage(provinceErrorMessage);
                            } catch (Exception ignored) {

                            }
                        }
                    }else if(errorResponse.getErrors().get(0).getCode() == 202){
                        mView.showToastMessage(R.string.shipment_customs_update_info);
                    }else{
                        mView.showDialogMessage(R.string.shipping_general_error);
                    }
                }
                mView.showProgress(false);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showProgress(false);
                mView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ActionsResponse response) {
                mView.setItemsShipped(response.getData());
                mView.showProgress(false);
            }
        });
    }

    @Override
    public void editShipment(int shipmentId, ArrayList<Integer> mailItemIds, int addressId, int methodId, Integer insuranceLimit, int countryId, String groupName, int regionId) {
        mView.showProgress(true);
        // A zero limit is passed on as null.
        if(insuranceLimit != null && insuranceLimit == 0){
            insuranceLimit = null;
        }
        mShipmentItemsInteractor.editShipment(mContext, shipmentId, mailItemIds, addressId, methodId, insuranceLimit, countryId, groupName, regionId, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                if(false
                        ||errorResponse==null
                        ||errorResponse.getStatus()!=0
                        ||errorResponse.getErrors()==null
                        ||errorResponse.getErrors().size()<=0
                   ){
                    handleGeneralErrorResponse(mContext , errorResponse);
                }else{
                    // Codes 123, 60 and 65 are handled as in ship. Any other listed-but-unmatched
                    // code shows the generic shipping error dialog.
                    if(errorResponse.getErrors().get(0).getCode()==123){
                        mView.showToastMessage(R.string.consent_required);
                    }else if(errorResponse.getErrors().get(0).getCode()==60||errorResponse.getErrors().get(0).getCode()==65) {
                        mView.showDialogMessage(R.string.shipping_payment_error);
                    }else if(errorResponse.getErrors().get(0).getCode()==29){
                        mView.showToastMessage(R.string.error_shipment_not_found);
                        mView.setItemsShipped(new ArrayList<Integer>());
                    }else if(errorResponse.getErrors().get(0).getCode()==30){
                        mView.showToastMessage(R.string.error_shipment_not_pending);
                        mView.setItemsShipped(new ArrayList<Integer>());
                    }else{
                        mView.showDialogMessage(R.string.shipping_error);
                    }
                }
                mView.showProgress(false);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showProgress(false);
                mView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {
                // The BaseResponse is not read; the view always gets an empty list on success.
                mView.setItemsShipped(new ArrayList<Integer>());
                mView.showProgress(false);
            }

        });
    }

    @Override
    public void getTerritories() {
        mView.showProgress(true);
        mShipmentInteractorImp.getTerritories(mContext, new OnResponse<TerritoriesResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                mView.showProgress(false);
                handleGeneralErrorResponse(mContext, error);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showProgress(false);
                mView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(TerritoriesResponse territoriesResponse) {
                mView.showProgress(false);
                mView.setTerritories(territoriesResponse.getTerritories());
            }
        });
    }
}
