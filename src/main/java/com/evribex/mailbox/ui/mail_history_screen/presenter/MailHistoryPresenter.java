/*
 * Declares loading one page of a mail item's history.
 */
package com.evribex.mailbox.ui.mail_history_screen.presenter;

public abstract class MailHistoryPresenter {
    public abstract void getHistory(String id, int page);

}
