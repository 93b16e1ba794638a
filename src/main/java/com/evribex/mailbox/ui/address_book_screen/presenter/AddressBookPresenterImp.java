/*
 * Connects the address book view to the shipment interactor. Each request method passes the
 * interactor the context and an OnResponse callback. That callback turns a success, an error or a
 * missing connection into calls on the view. The presenter keeps no results of its own: they go
 * straight to the view, which stores them. A successful countries load is also what enables the
 * view's add action, so adding stays off until countries arrive.
 */
package com.evribex.mailbox.ui.address_book_screen.presenter;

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
import com.evribex.mailbox.ui.address_book_screen.view.AddressBookView;

public class AddressBookPresenterImp extends AddressBookPresenter {

    AddressBookView addressBookView;
    Context context;
    /**
     * Created once in the constructor and used for every request.
     */
    private ShipmentInteractor shipmentInteractor;

    public AddressBookPresenterImp(Context context, AddressBookView addressBookView) {
        this.addressBookView = addressBookView;
        this.context = context;
        shipmentInteractor = new ShipmentInteractorImp();
    }

    @Override
    public void getCountries() {
        shipmentInteractor.getCountries(context, new OnResponse<CountriesResponse>() {
            @Override
            public void onNext(CountriesResponse countries) {
                addressBookView.setCountries(countries);
                // Only this success path enables the add menu item; on an error or with no
                // connection it stays disabled.
                addressBookView.enableAddAction();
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
    public void getStates(String countryCode) {
        shipmentInteractor.getStates(context,countryCode, new OnResponse<StatesResponse>() {
            @Override
            public void onNext(StatesResponse states) {
                // Only the states are stored on success; a failure shows a toast and leaves any
                // earlier states in place.
                addressBookView.setStates(states);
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
        shipmentInteractor.getShipmentDestinations(context, new OnResponse<ShipmentDestinationsResponse>() {

            @Override
            public void onError(ErrorResponse error) {
                // Unlike the other requests, errors here go to the shared base-class handler
                // instead of a fixed toast.
                handleGeneralErrorResponse(context, error);
            }

            @Override
            public void onNoInternetConnection() {
                // inform the view no internet connection.
                addressBookView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(ShipmentDestinationsResponse response) {
                addressBookView.setAddresses(response.getShipmentDestinations());
            }
        });
    }

    @Override
    public void deleteShipmentDestination(String shipmentDestinationId) {

        // The view, not the presenter, remembers which destination this id belongs to, so the
        // success path only tells it to drop that row.
        shipmentInteractor.deleteShipmentDestinations(context, shipmentDestinationId, new OnResponse<BaseResponse>() {
            @Override
            public void onError(ErrorResponse error) {
                // Every error from the delete call shows the not-found message, whatever its
                // cause.
                addressBookView.showToastMessage(R.string.shipment_destination_not_found);

            }

            @Override
            public void onNoInternetConnection() {
                // inform the view no internet connection.
                addressBookView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onNext(BaseResponse response) {

                // A status of 0 counts as a failure even though the call itself returned; any
                // other status is taken as a completed delete.
                if(response.getStatus() == 0)
                    addressBookView.showToastMessage(R.string.error_occurred);
                else
                    addressBookView.updateViewAfterDeleteShipmentDestination();
            }
        });
    }


}
