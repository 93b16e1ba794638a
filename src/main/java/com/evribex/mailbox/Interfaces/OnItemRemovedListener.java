package com.evribex.mailbox.Interfaces;

import java.util.ArrayList;

/**
 * Mail items that left a list, given by mail id.
 */
public interface OnItemRemovedListener {
    void onItemRemoved(int id);

    void onItemRemoved(ArrayList<Integer> ids);
}
