/*
 * Abstract contract for a form screen's presenter. Subclasses load lookup data such as paged
 * users, a user's addresses, countries, states per country, timezones and officers. They also
 * generate and download a notarized document from a NotarizeModel and write it to a
 * caller-supplied OutputStream.
 */
package com.evribex.mailbox.presenter;

import android.content.Context;

import com.evribex.mailbox.model.model.NotarizeModel;

import java.io.OutputStream;

public abstract class UspsFormPresenter extends BasePresenter{
    public abstract void getUsers(Context context,int pageNumber);
    public abstract void getCurrentUser();
    public abstract void getAddresses(Context context,int userId);
    public abstract void getBrandExtraSettings();
    public abstract void getCountries();
    public abstract void getStates(String selectedCountry);
    public abstract void getTimezones();
    public abstract void getCorporateOfficers(int brandExtra);
    public abstract void generateNotarize(NotarizeModel notarizeModel);
    public abstract void downloadNotarize(NotarizeModel notarizeModel);
    public abstract void saveNotarizeFile(OutputStream outputStream);

}
