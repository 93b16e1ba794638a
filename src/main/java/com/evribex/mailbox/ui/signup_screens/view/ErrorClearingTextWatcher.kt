/*
 * Hides a TextInputLayout's error display on every text-change callback, so an error disappears
 * once the user edits the field.
 */
package com.evribex.mailbox.ui.signup_screens.view

import com.google.android.material.textfield.TextInputLayout
import com.evribex.mailbox.bases.CustomTextWatcherListener

class ErrorClearingTextWatcher(private val textInputLayout: TextInputLayout): CustomTextWatcherListener() {

    override fun getTextWhileChange(text: String) {
        textInputLayout.isErrorEnabled = false
    }
}
