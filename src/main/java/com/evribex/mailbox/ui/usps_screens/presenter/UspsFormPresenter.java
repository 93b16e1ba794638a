/*
 * Declares what a notary form screen's presenter must offer: loading users, addresses, countries,
 * states, timezones, corporate officers and brand settings, plus generating, downloading and
 * saving a notarize document. Every method returns void, so an implementation has to deliver its
 * results some other way than a return value.
 */
package com.evribex.mailbox.ui.usps_screens.presenter;

import android.content.Context;

import com.evribex.mailbox.bases.BasePresenter;
import com.evribex.mailbox.model.model.NotarizeModel;

import java.io.OutputStream;

public abstract class UspsFormPresenter extends BasePresenter {

    public abstract void getCurrentUser();

    public abstract void getUsers(Context context, int page);

    public abstract void getCountries();

    public abstract void getStates(String countryCode);

    public abstract void getCorporateOfficers(int storeID);

    public abstract void generateNotarize(NotarizeModel notarizeModel);

    public abstract void downloadNotarize(NotarizeModel notarizeModel);

    public abstract void getTimezones();

    public abstract void saveNotarizeFile(OutputStream outputStream);

    public abstract void getBrandExtraSettings();

    public abstract void getAddresses(Context context, int page);
}
