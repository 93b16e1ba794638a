/*
 * Loads one page of account addresses, and a single store, for AddressesView through interactors
 * created when the presenter is constructed. The context is supplied with each call rather than
 * stored. No progress indicator is shown, and a failed address load goes to the inherited general
 * handler.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.AddressesInteractor;
import com.evribex.mailbox.model.interactor.AddressesInteractorImp;
import com.evribex.mailbox.model.interactor.StoreInteractor;
import com.evribex.mailbox.model.interactor.StoreInteractorImp;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.StoreResponse;
import com.evribex.mailbox.view.AddressesView;

public class AddressesPresenterImp extends AddressesPresenter {

    AddressesView addressesView;
    /**
     * Both interactors are created as field initialisers, so every instance owns its own pair
     * before the constructor body runs.
     */
    AddressesInteractor addressesInteractor = new AddressesInteractorImp();
    StoreInteractor storeInteractor = new StoreInteractorImp();

    public AddressesPresenterImp(AddressesView addressesView) {
        this.addressesView = addressesView;
    }

    @Override
    public void getAddresses(final Context context, final int page) {

        addressesInteractor.getAddresses(context, page, new OnResponse<AddressesResponse>() {

            @Override
            public void onNext(AddressesResponse data) {
                // The requested page number is captured and handed back together with the rows, so
                // the view receives both in one callback.
                addressesView.showAddresses(data.getData().getAccountAddresses(), page);

            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                // The qualified this sends the call to the enclosing presenter's inherited handler
                // rather than to any member of the anonymous OnResponse.
                AddressesPresenterImp.this.handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                addressesView.showToastMessage(R.string.error_no_internet_connection);
            }
        });

    }


    /**
     * Store lookup. Server errors go to the general handler, and a missing connection shows a
     * toast.
     */
    @Override
    public void getStore(Context context, final int store_id) {
        storeInteractor.getStore(context, store_id, new OnResponse<StoreResponse>() {
            @Override
            public void onNext(StoreResponse data) {
               // Only the store object taken from the response reaches the view.
               addressesView.setStore(data.getStore());
            }

            @Override
            public void onError(ErrorResponse errorResponse) {
                AddressesPresenterImp.this.handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNoInternetConnection() {
                addressesView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }
}
