/*
 * Loads countries, states and saved shipment destinations for the address book and deletes a
 * destination. Each call goes through a ShipmentInteractor that the presenter creates itself, and
 * the results go to AddressBookView. No progress indicator is shown. Error handling differs per
 * call: the country and state lookups show a generic toast, loading destinations uses the
 * inherited general handler, and deletion reports any error as a missing destination.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.ShipmentInteractor;
import com.evribex.mailbox.model.interactor.ShipmentInteractorImp;
import com.evribex.mailbox.model.response.BaseResponse;
import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.ShipmentDestinationsResponse;
import com.evribex.mailbox.model.response.StatesResponse;
import com.evribex.mailbox.view.AddressBookView;

public class AddressBookPresenterImp extends AddressBookPresenter {

    AddressBookView addressBookView;
    Context context;
    private ShipmentInteractor shipmentInteractor;

    public AddressBookPresenterImp(Context context, AddressBookView addressBookView) {
        this.addressBookView = addressBookView;
        this.context = context;
        shipmentInteractor = new ShipmentInteractorImp();
    }

    /**
     * Server errors and a missing connection are reported to the user.
     */
    @Override
    public void getCountries() {
        // Any server error, whatever its code, collapses into the generic error_occurred toast.
        shipmentInteractor.getCountries(context, new OnResponse<CountriesResponse>() {
            @Override
            public void onNext(CountriesResponse data) {
                // The whole response object is handed to the view, unlike setAddresses below,
                // which receives an extracted list.
                addressBookView.setCountries(data);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                addressBookView.showToastMessage(R.string.error_occurred);
            }

            @Override
            public void onNoInternetConnection() {
                addressBookView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    /**
     * countryCode is passed through to the interactor unchanged.
     */
    @Override
    public void getStates(String countryCode) {
        shipmentInteractor.getStates(context, countryCode, new OnResponse<StatesResponse>() {
            @Override
            public void onNext(StatesResponse data) {
                addressBookView.setStates(data);
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                addressBookView.showToastMessage(R.string.error_occurred);
            }

            @Override
            public void onNoInternetConnection() {
                addressBookView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void getShipmentDestinations() {
        // Server errors here go to the inherited general handler instead of a fixed toast.
        shipmentInteractor.getShipmentDestinations(context, new OnResponse<ShipmentDestinationsResponse>() {
            @Override
            public void onNext(ShipmentDestinationsResponse data) {
                addressBookView.setAddresses(data.getShipmentDestinations());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                addressBookView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }

    @Override
    public void deleteShipmentDestination(String shipmentDestinationId) {
        shipmentInteractor.deleteShipmentDestinations(context, shipmentDestinationId, new OnResponse<BaseResponse>() {
            @Override
            public void onNext(BaseResponse data) {
                // A delivered response can still mean failure. Status 0 shows the generic error
                // toast, and any other status lets the view update after the deletion.
                if (data.getStatus() == 0)
                    addressBookView.showToastMessage(R.string.error_occurred);
                else
                    addressBookView.updateViewAfterDeleteShipmentDestination();
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // Every error is reported as a missing destination, without looking at the error
                // code or the error list.
                addressBookView.showToastMessage(R.string.shipment_destination_not_found);
            }

            @Override
            public void onNoInternetConnection() {
                addressBookView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }
}
