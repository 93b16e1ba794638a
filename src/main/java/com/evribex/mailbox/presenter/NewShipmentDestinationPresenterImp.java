/*
 * Implements the shipment destination operations on top of two interactors:
 * NewShipmentDestinationInteractor for add, edit and address validation, and ShipmentInteractor
 * for listing and deleting. A successful add, edit or delete ends by calling
 * getShipmentDestinations, which reloads the full list and passes it to showDestinations.
 * Validation merges the service's corrected address with the user's own identity and contact
 * fields before reporting back. Progress is turned on when add, edit or validate starts, and each
 * callback of those three turns it off again.
 */
package com.evribex.mailbox.presenter;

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
import com.evribex.mailbox.view.NewShipmentDestinationView;

public class NewShipmentDestinationPresenterImp extends NewShipmentDestinationPresenter {

    NewShipmentDestinationView mView;
    NewShipmentDestinationInteractor newShipmentDestinationInteractor;
    ShipmentInteractor shipmentInteractor;

    public NewShipmentDestinationPresenterImp(NewShipmentDestinationView view) {
        newShipmentDestinationInteractor = new NewShipmentDestinationInteractorImp();
        shipmentInteractor = new ShipmentInteractorImp();
        mView = view;
    }

    @Override
    public void editShipmentDestination(final Context context, ShipmentDestinationModel destinationModel, final int id) {
        mView.showProgress(true);
        newShipmentDestinationInteractor.editShipmentDestination(context, destinationModel, id, new OnResponse<EditShipmentDestinationResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                // Error handling is delegated to handleGeneralErrorResponse inherited from
                // BasePresenter, and progress is then hidden.
                handleGeneralErrorResponse(context, response);
                mView.showProgress(false);
            }

            @Override
            public void onNext(EditShipmentDestinationResponse response) {
                // On success the whole list is fetched again; showProgress(false) follows the
                // reload call directly, and the reload's own callbacks never touch showProgress.
                getShipmentDestinations(context);
                mView.showProgress(false);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showToastMessage(R.string.error_no_internet_connection);
                // With no connection both hideProgressBar and showProgress(false) are called,
                // unlike the error path, which calls only the latter.
                mView.hideProgressBar();
                mView.showProgress(false);
            }
        });
    }

    @Override
    public void addShipmentDestination(final Context context, ShipmentDestinationModel destinationModel) {
        mView.showProgress(true);
        newShipmentDestinationInteractor.addShipmentDestination(context, destinationModel, new OnResponse<EditShipmentDestinationResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                handleGeneralErrorResponse(context, response);
                mView.showProgress(false);
            }

            @Override
            public void onNext(EditShipmentDestinationResponse response) {
                // Same flow as edit: after a successful add the list is reloaded rather than
                // having the returned record inserted.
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
     * Package-private helper with no progress handling of its own. With no connection it calls
     * hideProgressBar; on error it only delegates to handleGeneralErrorResponse.
     */
    void getShipmentDestinations (final Context context) {
        shipmentInteractor.getShipmentDestinations(context, new OnResponse<ShipmentDestinationsResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                handleGeneralErrorResponse(context,response);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showToastMessage(R.string.error_no_internet_connection);
                mView.hideProgressBar();
            }

            @Override
            public void onNext(ShipmentDestinationsResponse response) {
                mView.showDestinations(response.getShipmentDestinations());
            }
        });
    }

    @Override
    public void deleteShipmentDestination(final Context context, String shipmentDestinationId) {
        // No progress indicator is shown for a delete.
        shipmentInteractor.deleteShipmentDestinations(context, shipmentDestinationId, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse response) {
                // A successful reply with status 0 is still treated as a failure and shows a
                // generic error; any other status reloads the list.
                if(response.getStatus() == 0)
                    mView.showToastMessage(R.string.error_occurred);
                else
                    getShipmentDestinations(context);
            }

            @Override
            public void onError(ErrorResponse response) {
                // Every error callback shows the not-found message, whatever the error contents.
                mView.showToastMessage(R.string.shipment_destination_not_found);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void validateShipmentDestination(Context context, final ShipmentDestinationModel shipmentDestination) {
        mView.showProgress(true);
        newShipmentDestinationInteractor.validateShipmentDestination(context, shipmentDestination, new OnResponse<ValidateShipmentDestinationResponse>() {
            @Override
            public void onError(ErrorResponse response) {
                // A failed request is reported the same way as an address the service rejected,
                // passing back the user's original model.
                mView.onNoValidDestination(shipmentDestination);
                mView.showProgress(false);
            }

            @Override
            public void onNext(ValidateShipmentDestinationResponse response) {
                mView.showProgress(false);
                // Both checks are needed. Status 1 with a null destination, or a destination with
                // any other status, falls through to onNoValidDestination.
                if(response.getStatus() == 1 && response.getShipmentDestination() != null) {
                    ValidShipmentDestinationModel validShipmentDestination = response.getShipmentDestination();
                    ShipmentDestinationModel shipmentDestinationModel = toShipmentDestination(validShipmentDestination, shipmentDestination);
                    // The view receives both the address as entered and the merged suggestion, so
                    // it can compare them.
                    mView.onValidateDestination(shipmentDestination, shipmentDestinationModel);
                }
                else
                    mView.onNoValidDestination(shipmentDestination);
            }

            @Override
            public void onNoInternetConnection() {
                mView.showToastMessage(R.string.error_no_internet_connection);
                mView.hideProgressBar();
                mView.showProgress(false);
            }
        });
    }

    /* Convert from (ValidShipmentDestinationModel model) to ShipmentDestinationModel */
    private ShipmentDestinationModel toShipmentDestination(ValidShipmentDestinationModel validShipmentDestination, ShipmentDestinationModel shipmentDestination) {
        // Address lines, city, state and country come from the validated result, while name, id,
        // title, company, telephone, alias and cell are copied from the user's entry, so the
        // result still identifies the same destination.
        ShipmentDestinationModel model = new ShipmentDestinationModel();
        model.setAddress1(validShipmentDestination.getAddress1());
        model.setAddress2(validShipmentDestination.getAddress2());
        model.setCity(validShipmentDestination.getCity());
        model.setState(validShipmentDestination.getState());
        // The validated country value is stored as the model's country code.
        model.setCountry_code(validShipmentDestination.getCountry());
        // Zip code and add-on are joined with a hyphen; for example, 12345 and 6789 give
        // 12345-6789.
        model.setZip_code(validShipmentDestination.getZipCode() + "-" + validShipmentDestination.getZipCodeAddon());
        model.setFname(shipmentDestination.getFname());
        model.setId(shipmentDestination.getId());
        model.setTitle(shipmentDestination.getTitle());
        model.setCompany(shipmentDestination.getCompany());
        model.setTelephone(shipmentDestination.getTelephone());
        model.setAlias(shipmentDestination.getAlias());
        model.setCell(shipmentDestination.getCell());
        return model;
    }
}
