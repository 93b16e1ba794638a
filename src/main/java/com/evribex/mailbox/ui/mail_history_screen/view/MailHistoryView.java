/*
 * Callbacks through which the presenter shows a history page or a toast, or closes the screen.
 */
package com.evribex.mailbox.ui.mail_history_screen.view;

import com.evribex.mailbox.model.model.HistoryModel;

import java.util.List;

public interface MailHistoryView {
    void showHistory(List<HistoryModel> historyModels, int page);
    void showToastMessage(int resourceId);
    void closeMailHistoryScreen();
}
