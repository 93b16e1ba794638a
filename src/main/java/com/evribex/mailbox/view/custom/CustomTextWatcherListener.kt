/*
 * Adapts TextWatcher so that subclasses implement only getTextWhileChange, which receives the
 * trimmed text on each change. The before and after callbacks do nothing.
 */
package com.evribex.mailbox.view.custom

import android.text.Editable
import android.text.TextWatcher

abstract class CustomTextWatcherListener : TextWatcher {

    abstract fun getTextWhileChange(text: String)

    override fun onTextChanged(
        text: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // A null text becomes the string "null" through toString().
        val textWhileChange = text.toString().trim()
        getTextWhileChange(textWhileChange)
    }

    override fun beforeTextChanged(
        text: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun afterTextChanged(editable: Editable) {
    }
}
