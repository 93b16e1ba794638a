/*
 * Mutable shift holder that starts with an empty shift, not over.
 */
package com.evribex.mailbox.model.model.wrapper

class PickupShifts {
    var shift: String = ""
    var isShiftOver: Boolean = false


}
