/*
 * Callbacks for an introduction screen: a progress toggle and an online-notary flag.
 */
package com.evribex.mailbox.view;

public interface UspsIntroductionView {
    void showProgress(boolean show);

    void setOnlineNotaryEnabled(boolean onlineNotaryEnabled);
}
