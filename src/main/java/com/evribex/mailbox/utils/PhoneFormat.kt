/*
 * Returns one fixed phone number, formatted with US rules on API 21 and later and left raw on
 * older versions.
 */
package com.evribex.mailbox.utils

import android.os.Build
import android.telephony.PhoneNumberUtils

object PhoneFormat {

    fun formatPhoneNumber(): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PhoneNumberUtils.formatNumber("8005550100", "US")
        } else {
            "8005550100"
        }
    }
}
