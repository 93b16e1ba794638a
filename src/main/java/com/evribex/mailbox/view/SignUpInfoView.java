/*
 * Callbacks for a sign-up info step: start login or another activity, select a tab, and show
 * messages.
 */
package com.evribex.mailbox.view;

public interface SignUpInfoView {
    void startLoginActivity();

    void startUspsActivity();

    void selectTab(int position);

    void showToastMessage(int resource);
}
