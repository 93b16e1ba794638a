/*
 * Callbacks for a card-change form: it closes, shows messages by int or by text, receives country
 * and state lists, and toggles progress.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.CountryModel;
import com.evribex.mailbox.model.model.StateModel;

import java.util.ArrayList;

public interface ChangeCreditCardView {
    void close();

    void showToastMessage(int resource);

    void showToastMessage(String message);

    void setCountries(ArrayList<CountryModel> countries);

    void setStates(ArrayList<StateModel> states);

    void showProgress(boolean show);
}
