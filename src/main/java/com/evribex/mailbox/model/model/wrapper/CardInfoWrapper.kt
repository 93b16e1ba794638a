/*
 * Card holder name plus number, created and updated strings; the three body strings start empty,
 * never null.
 */
package com.evribex.mailbox.model.model.wrapper

import com.google.gson.annotations.Expose

data class CardInfoWrapper(@Expose
                           var holderName: String?) {
    @Expose
    var cardNumber: String = ""

    @Expose
    var updatedAt: String = ""

    @Expose
    var createdAt: String = ""
}
