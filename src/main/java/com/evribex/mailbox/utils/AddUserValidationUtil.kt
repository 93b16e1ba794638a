/*
 * Checks the add-user form held in ActivityAddUserBinding, puts an error message on each failing
 * input layout and returns whether every check passed. All checks run even after a failure, so
 * every error shows at once. Each failing field calls requestFocus, so the last failing field in
 * check order ends up focused. The business flag chooses between the first, middle and last name
 * fields and the single business name field. Email is always required, while the middle name and
 * both phone fields are checked only when filled in.
 */
package com.evribex.mailbox.utils

import android.content.Context
import android.util.Patterns

import com.evribex.mailbox.R
import com.evribex.mailbox.databinding.ActivityAddUserBinding

import java.util.regex.Pattern

object AddUserValidationUtil {
    /**
     * An empty string matches because of the trailing *, so each required field tests its trimmed
     * length first and uses this pattern only for format.
     */
    private const val NAME_PATTERN =
        "^[\\p{IsLatin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%\$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*\$"
    /**
     * Matches letters, digits, spaces, brackets, dots and plus; for example "(555) 0102" passes
     * and "555#1" fails on '#'.
     */
    private const val PHONE_PATTERN = "^[a-zA-Z0-9-.+()\\[\\]{} ]*\$"

    fun isValidAddUser(context: Context, binding: ActivityAddUserBinding, business: Boolean?): Boolean {
        // Starts true and is only ever set to false, so a single failed check makes the whole
        // result false.
        var isValid = true

        if (binding.emailEditText.getText().toString().trim().length == 0) {
            binding.emailInputLayout.error = context.getString(R.string.empty_field)
            binding.emailInputLayout.requestFocus()
            isValid = false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(binding.emailEditText.getText().toString()).matches()) {
            binding.emailInputLayout.error = context.getString(R.string.invalid_format)
            binding.emailInputLayout.requestFocus()
            isValid = false
        }
        // A null flag throws NullPointerException here; false checks the personal name fields and
        // true checks only the business name.
        if (!business!!) {
            if (binding.firstNameEditText.getText().toString().trim().length == 0) {
                binding.firstNameInputLayout.error = context.getString(R.string.empty_field)
                binding.firstNameInputLayout.requestFocus()
                isValid = false
            } else if (!Pattern.compile(NAME_PATTERN).matcher(binding.firstNameEditText.getText().toString())
                    .matches()
            ) {
                binding.firstNameInputLayout.error = context.getString(R.string.name_available_format)
                binding.firstNameInputLayout.requestFocus()
                isValid = false
            }

            // The middle name is optional: text that is empty or only spaces is accepted without
            // running NAME_PATTERN.
            if (binding.middleNameEditText.getText().toString().trim().length > 0 && !Pattern.compile(
                    NAME_PATTERN
                ).matcher(binding.middleNameEditText.getText().toString()).matches()
            ) {
                binding.middleNameInputLayout.error = context.getString(R.string.name_available_format)
                binding.middleNameInputLayout.requestFocus()
                isValid = false
            }

            if (binding.lastNameEditText.getText().toString().trim().length == 0) {
                binding.lastNameInputLayout.error = context.getString(R.string.empty_field)
                binding.lastNameInputLayout.requestFocus()
                isValid = false
            } else if (!Pattern.compile(NAME_PATTERN).matcher(binding.lastNameEditText.getText().toString())
                    .matches()
            ) {
                binding.lastNameInputLayout.error = context.getString(R.string.name_available_format)
                binding.lastNameInputLayout.requestFocus()
                isValid = false
            }
        } else {
            // Length is taken after trim, so a name of only spaces is rejected as empty before
            // NAME_PATTERN is applied.
            if (binding.businessEditText.getText().toString().trim().length == 0) {
                binding.businessInputLayout.error = context.getString(R.string.empty_field)
                binding.businessInputLayout.requestFocus()
                isValid = false
            } else if (!Pattern.compile(NAME_PATTERN).matcher(binding.businessEditText.getText().toString())
                    .matches()
            ) {
                binding.businessInputLayout.error = context.getString(R.string.name_available_format)
                binding.businessInputLayout.requestFocus()
                isValid = false
            }
        }

        // The check is skipped only for blank input; otherwise the untrimmed text is matched, and
        // since spaces are allowed, leading or trailing spaces still pass.
        if (binding.phoneEditText.getText().toString().trim().length > 0) {
            if (!Pattern.compile(PHONE_PATTERN).matcher(binding.phoneEditText.getText().toString())
                    .matches()
            ) {
                binding.phoneInputLayout.error = context.getString(R.string.phone_validation)
                binding.phoneInputLayout.requestFocus()
                isValid = false
            }
        }

        if (binding.alternatePhoneEditText.getText().toString().trim().length > 0) {
            if (!Pattern.compile(PHONE_PATTERN)
                    .matcher(binding.alternatePhoneEditText.getText().toString()).matches()
            ) {
                binding.alternatePhoneInputLayout.error = context.getString(R.string.phone_validation)
                binding.alternatePhoneInputLayout.requestFocus()
                isValid = false
            }
        }

        // Errors are only set here and never cleared, so a field fixed since an earlier call keeps
        // its old message unless it is cleared elsewhere.
        return isValid
    }
}
