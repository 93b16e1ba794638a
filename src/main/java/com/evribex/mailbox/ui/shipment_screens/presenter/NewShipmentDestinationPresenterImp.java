/*
 * Drives the new or edit shipment destination screen: each public operation calls an interactor
 * with an OnResponse callback and routes success, server error or lost connection back to
 * NewShipmentDestinationView. On success, add, edit and delete each reload the full destination
 * list through getShipmentDestinations, so the view gets a fresh list rather than patching one
 * entry. Validation asks the server for a corrected address and merges it with the user's personal
 * fields before handing both versions to the view. The view is set once in the constructor and
 * shared by the callbacks.
 */
package com.evribex.mailbox.ui.shipment_screens.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.NewShipmentDestinationInteractor;
import com.evribex.mailbox.model.interactor.NewShipmentDestinationInteractorImp;
import com.evribex.mailbox.model.interactor.ShipmentInteractor;
import com.evribex.mailbox.model.interactor.ShipmentInteractorImp;
import com.evribex.mailbox.model.model.ShipmentDestinationModel;
import com.evribex.mailbox.model.model.ValidShipmentDestinationModel;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.EditShipmentDestinationResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse;
import com.evribex.mailbox.model.response.ValidateShipmentDestinationResponse;
import com.evribex.mailbox.ui.shipment_screens.view.NewShipmentDestinationView;

public class NewShipmentDestinationPresenterImp extends NewShipmentDestinationPresenter {
    /**
     * Receives progress, toast and result calls from every callback; it is assigned only by the
     * constructor.
     */
    NewShipmentDestinationView mView;
    /**
     * Two interactors split the work: this one adds, edits and validates, while the shipment
     * interactor below lists and deletes destinations.
     */
    NewShipmentDestinationInteractor newShipmentDestinationInteractor = new NewShipmentDestinationInteractorImp();
    ShipmentInteractor shipmentInteractor = new ShipmentInteractorImp();


    public NewShipmentDestinationPresenterImp(NewShipmentDestinationView mView) {
        this.mView = mView;
    }



    @Override
    public void editShipmentDestination(Context context, ShipmentDestinationModel shipmentDestinationModel, int shipmentDestinationId) {
        // Progress turned on here is turned off in each callback below; getShipmentDestinations
        // never changes it, so onNext turns it off right after starting the reload.
        mView.showProgress(true);
        newShipmentDestinationInteractor.editShipmentDestination( context,shipmentDestinationModel, shipmentDestinationId, new OnResponse<EditShipmentDestinationResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // Server errors go to the shared handler before the indicator is hidden.
                handleGeneralErrorResponse(context, errorResponse);
                mView.showProgress(false);
            }

            @Override
            public void onNext(EditShipmentDestinationResponse editShipmentDestinationResponse) {
                // The edited entry is not pushed to the view directly; the whole list is fetched
                // again and shown through showDestinations.
                getShipmentDestinations(context);
                mView.showProgress(false);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showToastMessage(R.string.error_no_internet_connection);
                mView.hideProgressBar();
                mView.showProgress(false);
            }
        });
    }

    /**
     * to add destination
     */
    @Override
    public void addShipmentDestination(Context context, ShipmentDestinationModel shipmentDestinationModel) {
        // Same callback flow as editShipmentDestination; only the interactor call differs, taking
        // no destination id.
        mView.showProgress(true);
        newShipmentDestinationInteractor.addShipmentDestination(context, shipmentDestinationModel, new OnResponse<EditShipmentDestinationResponse>() {

            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
                mView.showProgress(false);
            }

            @Override
            public void onNext(EditShipmentDestinationResponse editShipmentDestinationResponse) {
                getShipmentDestinations(context);
                mView.showProgress(false);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showToastMessage(R.string.error_no_internet_connection);
                mView.hideProgressBar();
                mView.showProgress(false);
            }
        });
    }

    /**
     * to get destinations
     */
    void getShipmentDestinations(Context context){
        // Helper used after a successful add, edit or delete; it never touches the progress
        // indicator, so callers manage it. On success the response's list is passed as-is to
        // showDestinations.
        shipmentInteractor.getShipmentDestinations(context, new OnResponse<ShipmentDestinationsResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showToastMessage(R.string.error_no_internet_connection);
                mView.hideProgressBar();
            }

            @Override
            public void onNext(ShipmentDestinationsResponse shipmentDestinationsResponse) {

                mView.showDestinations(shipmentDestinationsResponse.getShipmentDestinations());
            }
        });
    }

    @Override
    public void deleteShipmentDestination(Context context,String shipmentDestinationId) {
        // Unlike add and edit, delete shows no progress indicator.
        shipmentInteractor.deleteShipmentDestinations(context, shipmentDestinationId, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // A status of 0 means the server rejected the delete: a generic error is shown and
                // the reload is skipped. Any other status, for example 1, refreshes the list.
                if (baseResponse.getStatus() == 0){
                    mView.showToastMessage(R.string.error_occurred);
                    return;
                }
                getShipmentDestinations(context);

            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Every error here is reported as the destination not being found, without going
                // through the general error handler.
                mView.showToastMessage(R.string.shipment_destination_not_found);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }


    /**
     * to validate a destination
     */
    @Override
    public void validateShipmentDestination(Context context, ShipmentDestinationModel shipmentDestination) {
        // Asks the server to check the entered address, then either reports it invalid or merges
        // the corrected address into a new model for the view.
        mView.showProgress(true);
        newShipmentDestinationInteractor.validateShipmentDestination(context,shipmentDestination, new OnResponse<ValidateShipmentDestinationResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                // A failed request is treated like an invalid address: the view gets the
                // destination exactly as the user entered it.
                mView.onNoValidDestination(shipmentDestination);
                mView.showProgress(false);
            }

            @Override
            public void onNext(ValidateShipmentDestinationResponse validateShipmentDestinationResponse) {
                // Progress is hidden before branching, so both outcomes leave the indicator off.
                mView.showProgress(false);
                // Only status 1 together with a non-null destination counts as valid; status 1
                // with no destination, or status 0, both lead to onNoValidDestination.
                if (validateShipmentDestinationResponse.getStatus() != 1 || validateShipmentDestinationResponse.getShipmentDestination() == null){
                    mView.onNoValidDestination(shipmentDestination);
                }else{
                    ValidShipmentDestinationModel validShipmentDestinationModel = validateShipmentDestinationResponse.getShipmentDestination();
                    ShipmentDestinationModel validShipmentDestinationModel1 = toShipmentDestination(validShipmentDestinationModel, shipmentDestination);
                    // The view receives the user's original first and the merged, corrected copy
                    // second.
                    mView.onValidateDestination(shipmentDestination, validShipmentDestinationModel1);
                }
            }

            @Override
            public void onNoInternetConnection() {
                mView.showToastMessage(R.string.error_no_internet_connection);
                mView.hideProgressBar();
                mView.showProgress(false);
            }
        });
    }

    /**
     * a mapping function: address fields come from the validated model,
     * personal fields from the original destination
     */
    private ShipmentDestinationModel toShipmentDestination(ValidShipmentDestinationModel model, ShipmentDestinationModel shipmentDestinationModel) {
        // A new model is built instead of changing the original, so the shipmentDestination also
        // passed to the view stays as entered.
        ShipmentDestinationModel destinationModel = new ShipmentDestinationModel();
        destinationModel.setAddress1(model.getAddress1());
        destinationModel.setAddress2(model.getAddress2());
        destinationModel.setCity(model.getCity());
        destinationModel.setState(model.getState());
        // The validated model's country value fills country_code.
        destinationModel.setCountry_code(model.getCountry());
        // A null addon keeps the plain zip; otherwise zip and addon are joined with a dash, e.g.
        // 12345 and 6789 become 12345-6789. An empty addon is not null, so it would yield 12345-.
        if (model.getZipCodeAddon() == null){
            destinationModel.setZip_code(model.getZipCode());
        }else{
            String zipCode = model.getZipCode() + "-" + model.getZipCodeAddon();
            destinationModel.setZip_code(zipCode);
        }

        destinationModel.setFname(shipmentDestinationModel.getFname());
        // The id comes from the original, so the merged model keeps the identity of the stored
        // destination.
        destinationModel.setId(shipmentDestinationModel.getId());
        destinationModel.setTitle(shipmentDestinationModel.getTitle());
        destinationModel.setCompany(shipmentDestinationModel.getCompany());
        destinationModel.setTelephone(shipmentDestinationModel.getTelephone());
        destinationModel.setAlias(shipmentDestinationModel.getAlias());
        destinationModel.setCell(shipmentDestinationModel.getCell());
        return destinationModel;
    }
}
