/*
 * Declares the single return operation a return-screen presenter must provide, taking mail item
 * ids, a comment and a barcode.
 */
package com.evribex.mailbox.ui.return_mail_screen.presenter;

import com.evribex.mailbox.bases.BasePresenter;

import java.util.ArrayList;

public abstract class ReturnItemPresenter extends BasePresenter {

    public abstract  void returnItem(ArrayList<Integer> mailItems, String comment,String barcode);
}
