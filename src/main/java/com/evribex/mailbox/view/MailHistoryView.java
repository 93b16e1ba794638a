/*
 * Callbacks for an item history screen: history entries with the mail id, messages, and closing.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.HistoryModel;

import java.util.List;

public interface MailHistoryView {
    void showToastMessage(int resource);

    void showHistory(List<HistoryModel> historyModels, int mailId);

    void closeMailHistoryScreen();
}
