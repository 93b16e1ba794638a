/*
 * Serves the customs screen: both operations call ShipmentInteractor with the context and view
 * fixed in the constructor and push results to ShipmentCustomsView. getCustomsCountryCode picks
 * the country whose HS lookups the view should use, and getHsCode fetches a code for the item row
 * identified by pos.
 */
package com.evribex.mailbox.ui.shipment_screens.presenter;

import android.content.Context;

import com.evribex.mailbox.Interfaces.OnResponse;
import com.evribex.mailbox.R;
import com.evribex.mailbox.model.interactor.ShipmentInteractor;
import com.evribex.mailbox.model.interactor.ShipmentInteractorImp;
import com.evribex.mailbox.model.model.CountryModel;
import com.evribex.mailbox.model.response.CountriesResponse;
import com.evribex.mailbox.model.response.ErrorResponse;
import com.evribex.mailbox.model.response.HsCodeResponse;
import com.evribex.mailbox.ui.shipment_screens.view.ShipmentCustomsView;

public class ShipmentCustomsPresenterImp extends ShipmentCustomsPresenter {
    private ShipmentInteractor shipmentInteractor;
    private Context context;
    private ShipmentCustomsView shipmentCustomsView;

    public ShipmentCustomsPresenterImp(Context context, ShipmentCustomsView shipmentCustomsView) {
        this.context = context;
        this.shipmentCustomsView = shipmentCustomsView;
        shipmentInteractor = new ShipmentInteractorImp();
    }

    @Override
    public void getHsCode(String search, String country, String code, int pos) {
        // pos is not sent to the server; the callback carries it so setHsCode updates the row that
        // asked. The country parameter is the one the abstract declaration names
        // default_customs_country_code.
        shipmentInteractor.getHsCode(context, search, country, code, new OnResponse<HsCodeResponse>() {

            @Override
            public void onNoInternetConnection() {
                // Without a connection the row receives a null code and no toast is shown.
                shipmentCustomsView.setHsCode(null, pos);
            }

            @Override
            public void onNext(HsCodeResponse hsCodeResponse) {
                shipmentCustomsView.setHsCode(hsCodeResponse.getHSCode(), pos);
            }

            @Override
            public void onError(ErrorResponse e) {

            }
        });
    }

    @Override
    public void getCustomsCountryCode(String countryCode) {
        shipmentCustomsView.showProgress(true);
        // Fetches the full country list and scans it for countryCode, rather than querying a
        // single country.
        shipmentInteractor.getCountries(context, new OnResponse<CountriesResponse>() {
            @Override
            public void onError(ErrorResponse errorResponse) {
                shipmentCustomsView.showProgress(false);
                handleGeneralErrorResponse(context, errorResponse);
            }

            @Override
            public void onNext(CountriesResponse countriesResponse) {
                for (CountryModel model: countriesResponse.getCountries()){
                    // Countries are matched on their code, and the break makes the first match
                    // win. If none matches, setCustomsCountryCode is never called and only the
                    // progress indicator is hidden.
                    if (countryCode.equals(model.getCode())){
                        // An HS-supported flag of 1 keeps the requested country; any other value
                        // falls back to the fixed code EG.
                        if (model.getIsHsSupported() == 1){
                            shipmentCustomsView.setCustomsCountryCode(countryCode);
                        }else{
                            shipmentCustomsView.setCustomsCountryCode("EG");
                        }
                        break;
                    }
                }
                shipmentCustomsView.showProgress(false);
            }

            @Override
            public void onNoInternetConnection() {
                shipmentCustomsView.showProgress(false);
                shipmentCustomsView.showToastMessage(R.string.error_no_internet_connection);
            }
        });
    }
}
