/*
 * Callbacks for a mail details host: progress, the mail item, and an int-keyed toast.
 */
package com.evribex.mailbox.view;

import com.evribex.mailbox.model.model.MailItemModel;

public interface MailDetailsActivityView {
    void showProgress(boolean show);

    void setMailItem(MailItemModel item);

    void showToast(int resource);
}
