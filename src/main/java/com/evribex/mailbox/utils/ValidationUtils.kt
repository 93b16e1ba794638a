/*
 * Regex checks for form fields, plus a password check that reports through a callback. Each check
 * builds its pattern on every call and uses matches(), so the whole string must fit the pattern.
 */
package com.evribex.mailbox.utils

import com.evribex.mailbox.R
import java.util.regex.Matcher
import java.util.regex.Pattern

object ValidationUtils {

    fun isValidEmailAddress(email: String): Boolean {
        val pattern: Pattern = Pattern.compile("^[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,}$")
        val matcher: Matcher = pattern.matcher(email)
        return matcher.matches()
    }

    fun isNotEmpty(text: String): Boolean {
        return text.isNotEmpty()
    }

    //allow latin letters, digits, the arabic comma and common punctuation
    fun isValidInput(text: String): Boolean {
        return Pattern.compile("^[a-zA-Z0-9\\u00C0-\\u00D6\\u00D8-\\u00f6\\u00f8-\\u00ff\\u00A0,{}_:\\[\\]\\-~!@#\$%^&*()<>•”‘’„“،´−–?'|+—;©™®`./\\\\\\s]+$")
            .matcher(text)
            .matches()
    }

    fun isValidPhoneNumber(phoneNumber: String) = Pattern.compile("^[a-zA-Z0-9+-.(){}[/]\\s]+$").matcher(phoneNumber).matches()

    //allow latin, russian and chinese characters, the arabic comma and common punctuation
    fun isValidBusinessName(businessName: String) =
        Pattern.compile("^[А-яЁёa-zA-Z0-9\\u4e00-\\u9fa5\\u00C0-\\u00D6\\u00D8-\\u00f6\\u00f8-\\u00ff\\u00A0,:\\[\\]•„“”‘’´–?|'+—;™©®`{}\\-_~!@#\$*%^&()<>./،−\\s]+$")
            .matcher(businessName)
            .matches()

    /**
     * One to nine digits only, so "123456789" passes and "1234567890" fails.
     */
    fun isValidMailBoxNumber(mailboxNumber: String) = Pattern.compile("^[0-9]{1,9}+$").matcher(mailboxNumber).matches()

    /**
     * A whole number with up to two decimals: "12.5" passes, while "12." and "12.345" fail.
     */
    fun isValidCarrierMarkup(markup: String) = Pattern.compile("^\\d+(\\.\\d{1,2})?$").matcher(markup).matches()

    fun checkNumbers(numberToCheck: String): Boolean {
        // An optional sign, then optional digits with a dot, then digits: "-.5" passes and "5."
        // fails.
        return Pattern.compile("[+-]?([0-9]*[.])?[0-9]+").matcher(numberToCheck).matches()
    }

    fun isValidNewPassword(newPassword: String, confirmPassword: String, validationResult: (isValid: Boolean, isMatched: Boolean, errorMessage: Int?) -> Unit) {
        var messageRes: Int? = null
        var isNewFormatMatched = true
        var isPasswordMatched = true
        val isValidNewPasswordLength = newPassword.length >= 8
        val availableAdditionalChars = "^[a-zA-Z0-9-_~!@#\$*%^&()<>.\\/\\\\ ]*$"
        val isAvailableFormat = Pattern.compile(availableAdditionalChars).matcher(newPassword).matches()
        // True when both passwords are equal.
        val isValidNewPassword = !(newPassword != confirmPassword)
        if (!isValidNewPasswordLength) {
            messageRes = R.string.password_less_than_8
            isNewFormatMatched = false
        } else if (!isAvailableFormat) {
            messageRes = R.string.password_available_format
            isNewFormatMatched = false
        } else if (isValidNewPassword) {
            messageRes = null
        } else {
            messageRes = R.string.password_confirm_password_not_match
            isPasswordMatched = false
        }
        // The rules are checked in order and only the first failure is reported: "abc" against
        // "xyz" gives (false, true, password_less_than_8), leaving the mismatch unreported.
        validationResult.invoke(isNewFormatMatched, isPasswordMatched, messageRes)
    }
}
