/*
 * Equality and copy use userCodeNum only; tempTwoFaToken starts empty.
 */
package com.evribex.mailbox.model.model.wrapper

data class TwoFactorAuthNumberWrapper(
    var userCodeNum: Int,
) {
    var tempTwoFaToken: String = ""

}
