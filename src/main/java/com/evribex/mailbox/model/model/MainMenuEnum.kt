/*
 * Enumerates menu entries, each carrying a fixed Int position.
 */
package com.evribex.mailbox.model.model

enum class MainMenuEnum(val position: Int) {
    Inbox(0),
    Folders(1),
    OutgoingMail(2),
    Trash(3),
    Consolidation(4),
    Settings(5),
    Notifications(6),
    Support(7),
    /**
     * Positions restart at 0 here, so a position alone does not identify one entry.
     */
    PendingConsolidation(0),
    PendingShipments(1),
    PastShipments(2),
    PickedUp(3);
}
