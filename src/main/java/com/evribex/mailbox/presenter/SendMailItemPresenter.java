/*
 * Declares the send action: mailing a mail item to a list of addresses with attachments, a subject
 * and a body.
 */
package com.evribex.mailbox.presenter;

import com.evribex.mailbox.bases.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class SendMailItemPresenter extends BasePresenter{
    public abstract void sendItemMail(String mailItemId, List<String> addresses, ArrayList<String> fileIds, String subject, String messageBody);
}
