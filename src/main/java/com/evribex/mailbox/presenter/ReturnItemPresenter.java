/*
 * Declares the single action of the return-item screen: returning a group of prepared mail items
 * with a comment and a bar code.
 */
package com.evribex.mailbox.presenter;

import java.util.ArrayList;

public abstract class ReturnItemPresenter extends BasePresenter {
    
    public abstract void returnItem(ArrayList<Integer> postPrepItemIds, String comment, String barCode);
    
}
