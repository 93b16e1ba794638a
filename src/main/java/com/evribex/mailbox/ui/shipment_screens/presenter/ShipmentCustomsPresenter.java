/*
 * Declares the customs screen's operations: looking up an HS code for one item row, and resolving
 * which country to use for customs lookups.
 */
package com.evribex.mailbox.ui.shipment_screens.presenter;

import com.evribex.mailbox.bases.BasePresenter;

public abstract class ShipmentCustomsPresenter extends BasePresenter {
    public abstract void getHsCode(String search, String default_customs_country_code, String code, int pos);

    public abstract  void getCustomsCountryCode(String countryCode);
}
