/*
 * Callbacks the customs presenter uses to report HS codes by row, the customs country code,
 * progress and errors.
 */
package com.evribex.mailbox.ui.shipment_screens.view;

public interface ShipmentCustomsView {
  void showToastMessage(int errorMessage);

  void setHsCode(String hsCode, int position);

  void setCustomsCountryCode(String countryCode);

  void showProgress(boolean showProgress);
}
