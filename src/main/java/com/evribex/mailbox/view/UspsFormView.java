/*
 * Callbacks for a form screen. Through them it receives the current user, the country, state and
 * timezone lists, corporate officers, a relation note, an online-notary flag, and pages of users
 * and addresses. It can also be asked to create a file from a name and URL. Results reach the user
 * through a finish dialog, given as an int or as text, or through a toast.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.CountryModel;
import com.evribex.mailbox.model.model.StateModel;
import com.evribex.mailbox.model.model.TimezoneModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.model.response.CorporateOfficersResponse;

import java.util.ArrayList;

public interface UspsFormView {
    void showProgress(boolean show);

    void setCurrentUser(UserModel currentUser);

    void setCountries(ArrayList<CountryModel> countries);

    void setStates(ArrayList<StateModel> states);

    void setTimezones(ArrayList<TimezoneModel> timezones);

    void setOnlineNotaryEnabled(boolean onlineNotaryEnabled);

    void setCorporateOfficers(ArrayList<CorporateOfficersResponse.CorporateOfficer> corporateOfficers);

    void showFinishDialogMessage(int message);

    void showFinishDialogMessage(String message);

    void createNotarizeFile(String filename, String url);

    void setUserRelationNote(String relationToNameOnDocumentNote);

    /**
     * Users arrive in batches bounded by start and end indexes, with the selected user passed
     * alongside.
     */
    void addUsers(ArrayList<UserModel> users, UserModel selectedUser, int startIndex, int endIndex);

    /**
     * The total address count comes with each batch of addresses.
     */
    void addAddresses(ArrayList<AddressesResponse.Data.AccountAddress> accountAddresses, int totalAddresses);

    void onFailedToLoadUsers();

    void showToastMessage(int message);
}
