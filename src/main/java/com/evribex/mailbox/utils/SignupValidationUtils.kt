/*
 * Validates signup and payment form input read from Android views, writing error messages onto the
 * matching TextInputLayout or showing an error TextView. The validate* methods return true when
 * the input is valid, and stop at the first failing check. The is*Valid, isCardDateValid and
 * isUsCitizen methods work the other way round: they take the running errorExists flag and return
 * true when there is an error, so a caller can thread one flag through a chain of checks. Only
 * isCardDateValid and isUsCitizen hide their error view again; the other methods set errors but
 * never clear them.
 */
package com.evribex.mailbox.utils

import android.content.Context
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.evribex.mailbox.R
import java.util.Calendar
import java.util.regex.Pattern

object SignupValidationUtils {
    /**
     * Runs the shared checks in isFieldValid first, so the pattern only ever sees non-empty,
     * untrimmed-safe text of at most 60 chars. Returns false and sets one error on the first
     * failure.
     */
    fun validateUserName(context: Context, field: EditText,fieldLayout: TextInputLayout): Boolean {
        if (!isFieldValid(field.text.toString(), fieldLayout, context)) return false
        // The whole string must match. \p{IsLatin} admits Latin-script letters only, while
        // validateBusinessName's class also admits \p{IsHan}.
        if (!Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%\$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*\$").matcher(field.text.toString()).matches()) {
            fieldLayout.error = context.getString(R.string.name_available_format)
            return false
        }
        return true
    }

    /**
     * Checks run from most to least specific. An empty string is also blank in Kotlin, so the
     * empty check must come first for its own message to win. Each failure writes its message to
     * fieldLayout and returns false at once.
     */
    private fun isFieldValid (stringMethod: String, fieldLayout: TextInputLayout, context: Context): Boolean {
        if (stringMethod.isEmpty()) {
            fieldLayout.error = context.getString(R.string.field_can_t_be_blank)
            return false
        }

        if (stringMethod.isBlank()) {
            fieldLayout.error = context.getString(R.string.field_can_t_be_space_only)
            return false
        }

        // Catches leading or trailing whitespace: for "Ann " trim() gives length 3 against 4, so
        // the field is rejected.
        if (stringMethod.trim().length != stringMethod.length) {
            fieldLayout.error = context.getString(R.string.field_can_t_start_or_end_with_space)
            return false
        }

        // Counts UTF-16 chars, so 60 passes and 61 fails.
        if (stringMethod.length > 60) {
            fieldLayout.error = context.getString(R.string.field_must_have_maximum_60_characters)
            return false
        }

        return true
    }

    /**
     * Same flow as validateUserName, but the character class adds extra letter ranges plus
     * \p{IsHan}, and a failure shows the business-name message.
     */
    fun validateBusinessName(context: Context, field: EditText, fieldLayout: TextInputLayout): Boolean {
        if (!isFieldValid(field.text.toString(), fieldLayout, context)) return false
        if (!Pattern.compile("^[\\p{IsLatin}\u0410-\u042f\u0430-\u044f\u0401\u0451\\p{IsHan}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%\$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*\$").matcher(field.text.toString()).matches()) {
            fieldLayout.error = context.getString(R.string.businessName_available_format)
            return false
        }

        return true
    }

    /**
     * Repeats the isFieldValid checks inline with password-specific messages and adds a minimum of
     * 8 chars, so a 7-char password fails and an 8-char one goes on. The confirmation field is
     * compared only after the password passes every check, and a mismatch is reported on the
     * confirm layout, not the password layout.
     */
    fun validatePasswords(
        context: Context,
        userPassword: EditText,
        userPasswordInputLayout: TextInputLayout,
        userConfirmPassword: EditText,
        userConfirmPasswordInputLayout: TextInputLayout
    ): Boolean {

        if (userPassword.text.toString().isEmpty()) {
            userPasswordInputLayout.error = context.getString(R.string.password_can_t_be_blank)
            return false
        }

        if (userPassword.text.toString().isBlank()) {
            userPasswordInputLayout.error = context.getString(R.string.password_can_t_be_space_only)
            return false
        }

        if (userPassword.text.toString().trim().length != userPassword.text.toString().length) {
            userPasswordInputLayout.error = context.getString(R.string.password_can_t_start_or_end_with_space)
            return false
        }

        if (userPassword.text.toString().length < 8) {
            userPasswordInputLayout.error = context.getString(R.string.password_must_have_minimum_8_characters)
            return false
        }

        if (userPassword.text.toString().length > 60) {
            userPasswordInputLayout.error = context.getString(R.string.password_must_have_maximum_60_characters)
            return false
        }

        // Same character class as validateUserName.
        if (!Pattern.compile("^[\\p{IsLatin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%\$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*\$").matcher(userPassword.text.toString()).matches()) {
            userPasswordInputLayout.error = context.getString(R.string.latin_and_symbols_available_format)
            return false
        }

        // Exact string equality: case and any spaces must match too.
        if (userConfirmPassword.text.toString() != userPassword.text.toString()) {
            userConfirmPasswordInputLayout.error = context.getString(R.string.those_passwords_didn_t_match)
            return false
        }
        return true
    }

    /**
     * Unlike the other text checks there is no trim check, so leading or trailing spaces pass as
     * long as the whole string has a non-space char, is at most 20 chars, and matches the pattern.
     * For example "+1 (555) 0100" passes.
     */
    fun validatePhoneNumber(context: Context, userPhoneNumber: EditText, userPhoneNumberInputLayout: TextInputLayout): Boolean {

        if (userPhoneNumber.text.toString().isEmpty()) {
            userPhoneNumberInputLayout.error = context.getString(R.string.phone_can_t_be_blank)
            return false
        }


        if (userPhoneNumber.text.toString().isBlank()) {
            userPhoneNumberInputLayout.error = context.getString(R.string.phone_can_t_be_space_only)
            return false
        }

        // Length is checked before the pattern, so a 21-char string gets the length message even
        // if it also has bad chars.
        if (userPhoneNumber.text.toString().length > 20) {
            userPhoneNumberInputLayout.error = context.getString(R.string.phone_must_have_maximum_20_characters)
            return false
        }

        // Allows only letters, digits, space, and the listed punctuation and brackets; the whole
        // string must match.
        if (!Pattern.compile("^[a-zA-Z0-9-.+()\\[\\]{} ]*\$").matcher(userPhoneNumber.text.toString()).matches())
        {
            userPhoneNumberInputLayout.error = context.getString(R.string.phone_validation)
            return false
        }

        return true
    }

    /**
     * Has no length limit. After the empty, blank and edge-space checks, the whole string must
     * match Android's Patterns.EMAIL_ADDRESS.
     */
    fun validateEmail(context: Context, userEmail: EditText, userEmailInputLayout: TextInputLayout): Boolean {
        if (userEmail.text.toString().isEmpty()) {
            userEmailInputLayout.error = context.getString(R.string.email_can_t_be_blank)
            return false
        }

        if (userEmail.text.toString().isBlank()) {
            userEmailInputLayout.error = context.getString(R.string.email_can_t_be_space_only)
            return false
        }

        // Uses < rather than !=; trim() can only shorten, so both mean the same here.
        if (userEmail.text.toString().trim().length < userEmail.text.toString().length) {
            userEmailInputLayout.error = context.getString(R.string.email_can_t_start_or_end_with_spaces)
            return false
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(userEmail.text.toString()).matches()) {
            userEmailInputLayout.error = context.getString(R.string.email_isn_t_valid)
            return false
        }
        return true
    }

    /**
     * Starts hasError from errorExists, so an earlier error is never reset to false here. The when
     * takes only its first matching branch, so a blank code gets the required-field message and
     * never the digits message. There is no length check.
     */
    fun isCardCodeValid(
        cardCodeEditText: EditText,
        cardCodeInputLayout: TextInputLayout,
        context: Context,
        errorExists: Boolean
    ): Boolean {
        var hasError = errorExists
        when {
            cardCodeEditText.text.toString().isBlank() -> {
                cardCodeInputLayout.error = context.getString(R.string.required_field)
                hasError = true
            }

            // [0-9]* admits ASCII digits only, so "12a" sets an error.
            !Pattern.compile("^[0-9]*\$").matcher(cardCodeEditText.text.toString()).matches() -> {
                cardCodeInputLayout.error = context.getString(R.string.only_english_numbers_are_accepted)
                hasError = true
            }
        }
        return hasError
    }

    /**
     * Both spinners' selected items must be integer strings, since toString().toInt() is applied
     * to them.
     */
    fun isCardDateValid(
        cardYearSpinner: Spinner,
        cardMonthSpinner: Spinner,
        cardDateError: TextView,
        errorExists: Boolean
    ): Boolean {
        var hasError = errorExists
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so +1 gives months 1..12 to match the spinner values.
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1
        val selectedYear = cardYearSpinner.selectedItem.toString().toInt()
        val selectedMonth = cardMonthSpinner.selectedItem.toString().toInt()

        // The current month still counts as valid: with the current month being 3, month 3 of this
        // year passes, month 2 fails, and any later year passes.
        if (selectedYear < currentYear || (selectedYear == currentYear && selectedMonth < currentMonth)) {
            hasError = true
            cardDateError.visibility = View.VISIBLE
        } else {
            cardDateError.visibility = View.GONE
        }
        return hasError
    }

    /**
     * Reports an error only when neither radio button is checked. Either one checked hides the
     * error view.
     */
    fun isUsCitizen(
        yesIsUsCitizen: RadioButton,
        noIsUsCitizen: RadioButton,
        usCitizenError: TextView,
        errorExists: Boolean
    ): Boolean {
        var hasError = errorExists
        if (!yesIsUsCitizen.isChecked && !noIsUsCitizen.isChecked) {
            hasError = true
            usCitizenError.visibility = View.VISIBLE
        } else
            usCitizenError.visibility = View.GONE
        return hasError
    }

    /**
     * The when picks the first match, in this order: blank, then shorter than 13 chars, then
     * non-digits. So "12ab" gets the length message, while "123456789012a" (13 chars) passes the
     * length check and fails the digits check. There is no upper length limit.
     */
    fun isCardNumberValid(
        cardNumberEditText: EditText,
        cardNumberInputLayout: TextInputLayout,
        context: Context,
        errorExists: Boolean,
        cityInputLayout: TextInputLayout
    ): Boolean {
        var hasError = errorExists
        when {
            cardNumberEditText.text.toString().isBlank() -> {
                hasError = true
                cardNumberInputLayout.error = context.getString(R.string.required_field)
            }

            cardNumberEditText.text.toString().length < 13 -> {
                cardNumberInputLayout.error = context.getString(R.string.card_number_should_be_at_least_13_digits)
                hasError = true
            }

            !Pattern.compile("^[0-9]*\$").matcher(cardNumberEditText.text.toString()).matches() -> {
                hasError = true
                cardNumberInputLayout.error = context.getString(R.string.only_english_characters_are_accepted)
            }
        }
        return hasError
    }

    /**
     * A blank zip code is accepted. Only a filled-in one must consist of ASCII letters, digits,
     * hyphen or space.
     */
    fun isZipCodeValid(
        zipCodeEditText: EditText,
        zipCodeInputLayout: TextInputLayout,
        context: Context,
        errorExists: Boolean
    ): Boolean {
        var hasError = errorExists
        if (!zipCodeEditText.text.toString().isBlank()) {
            if (!Pattern.compile("^[a-zA-Z0-9- ]*\$").matcher(zipCodeEditText.text.toString()).matches()) {
                hasError = true
                zipCodeInputLayout.error = context.getString(R.string.invalid_postal_code)
            }
        }
        return hasError
    }

    /**
     * The check depends on whether the state field is shown. When it is visible, a blank state is
     * fine and a filled-in one is format-checked. When it is hidden, the zip code becomes required
     * instead, and its error goes on the zip layout, which isZipCodeValid may also write to.
     */
    fun isStateValid(
        stateTextInputLayout: TextInputLayout,
        stateEditText: EditText,
        context: Context,
        errorExists: Boolean,
        zipCodeEditText: EditText,
        zipCodeInputLayout: TextInputLayout
    ): Boolean {
        var hasError = errorExists
        if (stateTextInputLayout.visibility == View.VISIBLE) {
            // A blank state is accepted; only a filled-in state is checked against the format
            if (!stateEditText.text.toString().isBlank() &&
                !Pattern.compile("^[\\p{IsLatin}\\p{IsHan}\\p{IsArabic}\\p{IsThai}\\p{IsHebrew}\\p{IsHiragana}\\p{IsKatakana}\u4e00-\u9faf\u0410-\u042f\u0430-\u044f\u0401\u04510-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%\$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*\$").matcher(stateEditText.text.toString()).matches()) {
                hasError = true
                stateTextInputLayout.error = context.getString(R.string.user_address_available_format)
            }
        } else {
            when {
                zipCodeEditText.text.toString().isBlank() -> {
                    hasError = true
                    zipCodeInputLayout.error = context.getString(R.string.required_field)
                }
            }
        }
        return hasError
    }

    /**
     * City is required. A filled-in value must match the same multi-script class used by
     * isStateValid and isAddressValid.
     */
    fun isCityValid(
        cityEditText: EditText,
        cityInputLayout: TextInputLayout,
        context: Context,
        errorExists: Boolean
    ): Boolean {
        var hasError = errorExists
        when {
            cityEditText.text.toString().isBlank() -> {
                hasError = true
                cityInputLayout.error = context.getString(R.string.required_field)
            }

            !Pattern.compile("^[\\p{IsLatin}\\p{IsHan}\\p{IsArabic}\\p{IsThai}\\p{IsHebrew}\\p{IsHiragana}\\p{IsKatakana}\u4e00-\u9faf\u0410-\u042f\u0430-\u044f\u0401\u04510-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%\$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*\$").matcher(cityEditText.text.toString()).matches() -> {
                hasError = true
                cityInputLayout.error = context.getString(R.string.user_address_available_format)
            }
        }
        return hasError
    }

    /**
     * Same rules as isCityValid: blank gives the required-field message, otherwise the shared
     * multi-script class must match.
     */
    fun isAddressValid(
        addressEditText: EditText,
        addressInputLayout: TextInputLayout,
        context: Context,
        errorExists: Boolean
    ): Boolean {
        var hasError = errorExists
        when {
            addressEditText.text.toString().isBlank() -> {
                hasError = true
                addressInputLayout.error = context.getString(R.string.required_field)
            }

            !Pattern.compile("^[\\p{IsLatin}\\p{IsHan}\\p{IsArabic}\\p{IsThai}\\p{IsHebrew}\\p{IsHiragana}\\p{IsKatakana}\u4e00-\u9faf\u0410-\u042f\u0430-\u044f\u0401\u04510-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%\$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*\$").matcher(addressEditText.text.toString()).matches() -> {
                hasError = true
                addressInputLayout.error = context.getString(R.string.user_address_available_format)
            }
        }
        return hasError
    }
}
