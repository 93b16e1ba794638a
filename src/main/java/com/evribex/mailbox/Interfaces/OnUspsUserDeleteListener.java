package com.evribex.mailbox.Interfaces;

import com.evribex.mailbox.model.model.UserModel;

import java.util.ArrayList;

public interface OnUspsUserDeleteListener {
    /**
     * A user was removed from the USPS form; users is the list that remains.
     */
    void updateUsers(ArrayList<UserModel> users);
}
