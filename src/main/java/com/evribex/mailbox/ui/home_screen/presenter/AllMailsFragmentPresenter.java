/*
 * Declares what a presenter for the mail list screen must offer: an unread count, loading the
 * items for one shipment destination, and request or cancel actions on a set of mail items. These
 * actions cover open, pickup, add to shipment, ship, consolidate, shred, recycle, deleting digital
 * copies, restore and permanent delete. Every method takes a Context. Each action on mail items
 * receives the selected IDs as an ArrayList<Integer>.
 */
package com.evribex.mailbox.ui.home_screen.presenter;

import android.content.Context;

import com.evribex.mailbox.bases.BasePresenter;

import java.util.ArrayList;

/**
 * Holds no state beyond BasePresenter, so callers always work through a concrete subclass.
 */
public abstract class AllMailsFragmentPresenter extends BasePresenter {

    public abstract void onCreate(Context context);

    public abstract void getUnreadCount(Context context);

    public abstract void loadShipmentMailItems(Context context, int destinationId);

    public abstract void onMailActionComplete(Context context);

    public abstract void openItems(Context context, ArrayList<Integer> mailIDs);

    public abstract void cancelOpenItems(Context context, ArrayList<Integer> mailIDs);

    public abstract void pickupItems(Context context, ArrayList<Integer> mailIDs);

    public abstract void cancelPickupItems(Context context, ArrayList<Integer> mailIDs);

    public abstract void addToShipment(Context context, ArrayList<Integer> mailIDs, boolean newShipment);

    public abstract void shipItems(Context context, ArrayList<Integer> mailIDs);

    public abstract void consolidateToCart(Context context, ArrayList<Integer> mailIDs);

    public abstract void shredItems(Context context, ArrayList<Integer> mailIDs, int fileContent);

    public abstract void cancelShred(Context context, ArrayList<Integer> mailIDs);

    public abstract void recycleItems(Context context, ArrayList<Integer> mailIDs, int paperContent);

    public abstract void cancelRecycle(Context context, ArrayList<Integer> mailIDs);

    public abstract void deleteDigitalCopies(Context context, ArrayList<Integer> mailIDs);

    /**
     * Unlike shredItems, which takes an int, this variant receives a list of price strings next to
     * the IDs.
     */
    public abstract void shredClicked(Context context, ArrayList<Integer> mailIDs, ArrayList<String> shredderPrices);

    /**
     * Mirrors shredClicked, passing recycle price strings in place of an int.
     */
    public abstract void recycleClicked(Context context, ArrayList<Integer> mailIDs, ArrayList<String> recyclePrices);

    //atrash
    public abstract void restoreItems(Context context, ArrayList<Integer> mailIDs);

    public abstract void permanentlyDeleteItems(Context context, ArrayList<Integer> mailIDs);

}
