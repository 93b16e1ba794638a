/*
 * Base text listener that reports the trimmed current text to subclasses on every change.
 */
package com.evribex.mailbox.bases

import android.text.Editable
import android.text.TextWatcher

abstract class CustomTextWatcherListener : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // For a null sequence, Kotlin's toString yields "null", not an empty string.
        val text = s.toString().trim()
        getTextWhileChange(text)
    }

    abstract fun getTextWhileChange(text: String)

    override fun afterTextChanged(s: Editable) {}


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
