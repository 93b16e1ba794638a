package com.evribex.mailbox.Interfaces;

/**
 * Actions on a row of a users or recipients (aliases) list.
 */
public interface OnRecipientActionListener<T> {
    void onEdit(T item);

    void onDelete(T item);

    void onResetPassword(T item);

    /**
     * Only lists that show deactivated entries offer restoring them; the others never call this,
     * so it does nothing unless a listener handles it.
     */
    default void onRestore(T item) {
    }
}
