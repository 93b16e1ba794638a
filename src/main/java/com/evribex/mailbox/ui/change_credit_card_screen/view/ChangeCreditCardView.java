/*
 * Calls the credit-card screen must answer: toggling the acknowledgement checkbox, progress and
 * toasts, moving to other screens, filling the country and state pickers, and reporting the bypass
 * and inactive-account flags and an activation attempt count.
 */
package com.evribex.mailbox.ui.change_credit_card_screen.view;

import com.evribex.mailbox.model.model.CountryModel;
import com.evribex.mailbox.model.model.StateModel;

import java.util.ArrayList;

public interface ChangeCreditCardView {
  void enablingAcknowledgeCheckBox(Boolean value);
  void showAcknowledgeCheckBox(Boolean value);

  void initHelpScoutBeacon();

  void showProgress(boolean show);
  void showToastMessage(String message);
  void showToastMessage(int message);

  void startHomeActivity();
  void startLoginActivity();

  void close();
  void setCountries(ArrayList<CountryModel> data);
  void setStates(ArrayList<StateModel> data);
  boolean getByPassValue();
  void sendActivateInActiveAccountRequest();
  boolean getInactiveAccountMode();
  int getNumberOfActivationAttempts();
}
