package com.evribex.mailbox.Interfaces;

import java.util.ArrayList;

/**
 * Told by the home screen when a mail action on the given item ids has been accepted by the
 * server, so each mail list page can update or reload itself. The boolean results tell whether the
 * page handled the change itself.
 */
public interface ActionCompleteListener {
    void onOpenItemsComplete(ArrayList<Integer> itemIds);

    void onCancelOpenItemsComplete(ArrayList<Integer> itemIds);

    void onPickupItemsComplete(ArrayList<Integer> itemIds);

    void onCancelPickupItemsComplete(ArrayList<Integer> itemIds);

    boolean onRecycleItemsComplete(ArrayList<Integer> itemIds);

    boolean onShredItemsComplete(ArrayList<Integer> itemIds);

    boolean onCancelRecycleItemsComplete(ArrayList<Integer> itemIds);

    boolean onCancelShredItemsComplete(ArrayList<Integer> itemIds);

    boolean onDeleteDigitalCopiesComplete(ArrayList<Integer> itemIds);

    void onShipmentEdited(ArrayList<Integer> itemIds);

    void onMarkForConsolidate(ArrayList<Integer> itemIds);

    void onShipItemsComplete(ArrayList<Integer> itemIds);

    void onItemsRestoredComplete(ArrayList<Integer> itemIds);

    void onItemsDeletedPermanentlyComplete(ArrayList<Integer> itemIds);
}
