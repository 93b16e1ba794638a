/*
 * Only userCodeNum drives equality and copy; body fields start null.
 */
package com.evribex.mailbox.model.model.wrapper

data class TwoFAPhoneNumWrapper(
    var userCodeNum: Int?,
) {
    var phone: String? = null
    var lastUsed: String? = null
    var tokenId: String? = null
    var verificationId: String? = null

}
