/*
 * Carries out the addresses screen's two requests by calling an interactor and turning its
 * callbacks into view updates. Each method passes a callback with three branches. The success
 * branch forwards data to AddressesView, the no-connection branch shows a toast, and the error
 * branch goes to the shared handler inherited from BasePresenter.
 */
package com.evribex.mailbox.ui.addresses_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.data.preferences.SharedPreferencesManager;
import com.evribex.mailbox.model.interactor.AddressesInteractor;
import com.evribex.mailbox.model.interactor.AddressesInteractorImp;
import com.evribex.mailbox.model.interactor.StoreInteractor;
import com.evribex.mailbox.model.interactor.StoreInteractorImp;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.StoreResponse;
import com.evribex.mailbox.ui.addresses_screen.view.AddressesView;

public class AddressesPresenterImp extends AddressesPresenter {
    AddressesView addressesView;
    /**
     * Both interactors are created along with the presenter and reused for every request.
     */
    AddressesInteractor addressesInteractor = new AddressesInteractorImp();
    StoreInteractor storeInteractor = new StoreInteractorImp();


    public AddressesPresenterImp( AddressesView addressesView) {
        this.addressesView = addressesView;
    }

    @Override
    public void getAddresses(Context context, int page) {
        // The stored user is read before the request is sent. Its store supplies the mailbox alias
        // id that the success branch passes on together with the addresses.
        UserModel userModel = (UserModel) SharedPreferencesManager.instance.getPreferenceObject("USER_OBJECT", UserModel.class);

        addressesInteractor.getAddresses(context, page, new OnResponse<AddressesResponse>() {
            @Override
            public void onNext(AddressesResponse response) {
                // The requested page number is handed back to the view, unchanged, together with
                // the results.
                addressesView.showAddresses(response.getData().getAccountAddresses(), page, userModel.getStore().getMailbox_address_alias_id());
            }

            @Override
            public void onNoInternetConnection() {
                addressesView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onError(ErrorResponse response) {
                handleGeneralErrorResponse(context, response);

            }
        });
    }

    @Override
    public void getStore(Context context, int stateId) {
        storeInteractor.getStore(context, stateId, new OnResponse<StoreResponse>() {

            @Override
            public void onNext(StoreResponse response) {
                // Only the store object from the response reaches the view.
                addressesView.setStore(response.getStore());
            }

            @Override
            public void onNoInternetConnection() {
                addressesView.showToastMessage(R.string.error_no_internet_connection);
            }

            @Override
            public void onError(ErrorResponse response) {
                handleGeneralErrorResponse(context, response);
            }
        });
    }


}
