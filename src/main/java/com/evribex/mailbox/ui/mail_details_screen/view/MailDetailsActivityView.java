/*
 * Calls the mail details presenter makes on its screen: progress, toasts, showing a fetched item
 * and closing.
 */
package com.evribex.mailbox.ui.mail_details_screen.view;

import com.evribex.mailbox.model.model.MailItemModel;

public interface MailDetailsActivityView
{
	void showProgress(boolean visible);
	void showToast(int messageId);
	void setMailItem(MailItemModel mailItemModel);
	void finishActivity();
}
