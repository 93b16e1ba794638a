package com.evribex.mailbox.Interfaces;

import java.util.ArrayList;

/**
 * Keeps the host informed of the mail items the user selects in a list.
 */
public interface ItemsSelectionListener {
    /**
     * One item was selected; actions holds the actions allowed on it.
     */
    void addItem(Integer itemId, ArrayList<String> actions);

    void addItems(ArrayList<Integer> itemIds);

    void removeItems(ArrayList<Integer> itemIds);

    void removeItem(Integer itemId);
}
