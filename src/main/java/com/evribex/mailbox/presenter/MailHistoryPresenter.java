/*
 * Contract for loading one page of a mail item's history by id.
 */
package com.evribex.mailbox.presenter;

public abstract class MailHistoryPresenter {
    public abstract void getHistory(String id, int page);
}
