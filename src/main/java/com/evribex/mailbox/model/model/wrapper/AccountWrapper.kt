/*
 * Request body that names an account by id, plus an integer payment-profile option.
 */
package com.evribex.mailbox.model.model.wrapper

import com.google.gson.annotations.Expose

data class AccountWrapper(@Expose
    var accountId: Int){
    /**
     * Declared in the class body, so equals, hashCode, copy and toString ignore it.
     */
    @Expose
    var withPaymentProfile: Int = 0
}
