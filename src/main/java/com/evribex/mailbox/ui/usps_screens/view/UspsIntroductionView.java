/*
 * Declares the two display callbacks, notary option visibility and a loading indicator, that
 * UspsIntroductionFragment implements.
 */
package com.evribex.mailbox.ui.usps_screens.view;

public interface UspsIntroductionView {
    void setOnlineNotaryEnabled(boolean onlineNotaryEnabled);

    void showProgress(boolean show);

}
