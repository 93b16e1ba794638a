/*
 * Callbacks through which the presenter pushes loaded data, progress state, toasts and closing
 * dialogs into the USPS form screen. UspsFormActivity implements them and stores incoming lists in
 * its view model. Paged callbacks carry the page just loaded so the view can request the next one.
 */
package com.evribex.mailbox.ui.usps_screens.view;

import com.evribex.mailbox.model.model.CountryModel;
import com.evribex.mailbox.model.model.StateModel;
import com.evribex.mailbox.model.model.TimezoneModel;
import com.evribex.mailbox.model.model.UserModel;
import com.evribex.mailbox.model.response.AddressesResponse;
import com.evribex.mailbox.model.response.CorporateOfficersResponse;

import java.util.ArrayList;

public interface UspsFormView {

    void setCurrentUser(UserModel userModel);

    /**
     * total is the overall user count used to decide when paging stops, and userCredential, when
     * not null, is put first in the list.
     */
    void addUsers(ArrayList<UserModel> response, UserModel userCredential, int total, int page);

    void onFailedToLoadUsers();

    void showProgress(boolean showProgress);

    void showToastMessage(int message);

    /**
     * Shows a closing dialog with the given text resource; the string variant instead shows a link
     * to the online notary.
     */
    void showFinishDialogMessage(int message);

    void showFinishDialogMessage(String url);

    void setTimezones(ArrayList<TimezoneModel> list);

    void setStates(ArrayList<StateModel> list);

    void setCountries(ArrayList<CountryModel> list);

    void setCorporateOfficers(ArrayList<CorporateOfficersResponse.CorporateOfficer> list);

    void setOnlineNotaryEnabled(boolean isEnabled);

    /**
     * An empty list ends address paging; page is the page just loaded.
     */
    void addAddresses(ArrayList<AddressesResponse.Data.AccountAddress> addresses, int page);

    /**
     * Asks the view to let the user choose a destination for a file with this type and suggested
     * name.
     */
    void createNotarizeFile(String mimeType, String defaultFileName);

    void setUserRelationNote(String note);
}
