/*
 * Builds and shows a dialog for naming a new folder. The Create button checks the typed name and
 * passes it to the callback only if it passes validation. Validation errors appear on the input
 * layout, and the text watcher clears them on the next edit. Only Cancel dismisses the dialog in
 * this code; the dialog is returned to the caller.
 */
package com.evribex.mailbox.utils

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.util.Consumer
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.evribex.mailbox.R
import java.util.regex.Pattern

object FoldersUtils {

    fun createFolderDialog(
        context: Context,
        folderNameListener: Consumer<String>, userId: Int
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.create_folder)
        val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_create_folder, null)
        val folderNameInput = view.findViewById<TextInputEditText>(R.id.folderNameInput)
        val folderNameInputLayout = view.findViewById<TextInputLayout>(R.id.folderNameInputLayout)
        folderNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Clearing the error on every keystroke hides the message set by
                // validateFolderName until Create is pressed again.
                folderNameInputLayout.isErrorEnabled = false
            }

            override fun afterTextChanged(s: Editable) {}
        })
        val createFolderButton = view.findViewById<Button>(R.id.createButton)
        val cancelButton = view.findViewById<Button>(R.id.cancelButton)
        builder.setView(view)
        val dialog = builder.create()
        // These are plain buttons from the inflated layout, not builder buttons, so clicking
        // Create does not close the dialog, even when the name is valid.
        createFolderButton.setOnClickListener {
            val folderName = folderNameInput.text.toString()
            if (validateFolderName(context, folderName, folderNameInputLayout)) {
                folderNameListener.accept(folderName)
            }
        }
        cancelButton.setOnClickListener { v: View? -> dialog.dismiss() }
        dialog.show()
        return dialog
    }

    private fun validateFolderName(
        context: Context,
        folderName: String,
        folderNameInputLayout: TextInputLayout
    ): Boolean {
        // The trim predicate drops every character up to and including space, control characters
        // among them, so a name like "  \t" trims to empty and gets the required-field error.
        if (folderName.isEmpty() || folderName.trim { it <= ' ' }.isEmpty()) {
            folderNameInputLayout.error = context.resources.getString(R.string.required_field)
            return false
        }
        // Latin letters, digits, spaces and common punctuation only
        val regex =
            "^[\\p{IsLatin}0-9,.{}:\\[\\]\u2022\"\u201d\u2018\u2019\u201e\u201c\u060c\u00b4\u2212\u2013\\-?_\\'@!|+&~\u2014;*%\$\u00a9\u2122\u00ae#)(<>^` \\/\\\\]*\$"
        // matches() must cover the whole name. For example, "Work 2024" passes (Latin letters,
        // space, digits), while "Работа" fails because Cyrillic is not in IsLatin and gets the
        // format error.
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(folderName)
        if (!matcher.matches()) {
            folderNameInputLayout.error =
                context.resources.getString(R.string.latin_and_symbols_available_format)
            return false
        }
        return true
    }
}
