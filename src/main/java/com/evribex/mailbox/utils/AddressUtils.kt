package com.evribex.mailbox.utils

import com.evribex.mailbox.data.preferences.SharedPreferencesManager
import com.evribex.mailbox.model.model.AddressModel
import com.evribex.mailbox.model.model.UserModel

object AddressUtils {

    /**
     * The word a store puts before the mailbox number in its addresses, by the store's
     * mailbox_address_alias_id; 1, the default, is "PMB".
     */
    private val mailboxAddressAliases = mapOf(
        1 to "PMB",
        2 to "Suite",
        3 to "Unit",
        4 to "#"
    )

    /**
     * The address as mail must be sent to it: the street line followed by the alias and the
     * signed-in user's mailbox number (e.g. "12 Main St PMB 1043"), then "city, state zip" on a
     * second line. Without a stored user or mailbox number the street line stands alone.
     */
    @JvmStatic
    fun getAddressDetailsWithPMB(addressModel: AddressModel, mailboxAddressAliasId: Int?): String {
        val streetLine = StringBuilder(addressModel.line1.orEmpty())
        if (!addressModel.line2.isNullOrBlank()) {
            streetLine.append(" ").append(addressModel.line2)
        }

        val user = SharedPreferencesManager.instance
            ?.getPreferenceObject("USER_OBJECT", UserModel::class.java) as UserModel?
        val mailboxNumber = user?.customMailboxNumber
        if (!mailboxNumber.isNullOrBlank()) {
            val alias = mailboxAddressAliases[mailboxAddressAliasId ?: 1] ?: mailboxAddressAliases.getValue(1)
            streetLine.append(" ").append(alias).append(" ").append(mailboxNumber)
        }

        return "$streetLine\n${addressModel.city.orEmpty()}, ${addressModel.state.orEmpty()} ${addressModel.zipCode.orEmpty()}"
    }
}
