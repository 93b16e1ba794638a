package com.evribex.mailbox.utils

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.afollestad.materialdialogs.MaterialDialog
import com.evribex.mailbox.R
import com.evribex.mailbox.model.response.StorePlansResponse

/**
 * Toasts, dialogs, the soft keyboard and styled text, shared by every screen. The dialogs are
 * shown at once; a button callback receives the dialog and closes it itself when it should.
 */
object UiUtils {

    @JvmStatic
    fun showToast(context: Context, message: String?) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Builds, without showing, an indeterminate progress dialog that the user cannot dismiss; the
     * caller shows and dismisses it as loading starts and ends.
     */
    @JvmStatic
    fun showLoadingDialog(context: Context, message: String): MaterialDialog {
        return MaterialDialog.Builder(context)
            .content(message)
            .progress(true, 0)
            .cancelable(false)
            .build()
    }

    @JvmStatic
    fun showErrorDialog(context: Context, message: String): MaterialDialog {
        return showOptionDialog(context, context.getString(R.string.error), message,
            context.getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
    }

    /**
     * One button; a null title shows the message alone. Back or a tap outside closes the dialog
     * without calling [onPositive].
     */
    @JvmStatic
    fun showOptionDialog(
        context: Context,
        title: String? = null,
        message: String,
        positive: String,
        onPositive: MaterialDialog.SingleButtonCallback
    ): MaterialDialog {
        return builder(context, title, message)
            .positiveText(positive)
            .onPositive(onPositive)
            .show()
    }

    /**
     * Like [showOptionDialog], but the dialog closes only through its button.
     */
    @JvmStatic
    fun showNonCancelableOptionDialog(
        context: Context,
        title: String? = null,
        message: String,
        positive: String,
        onPositive: MaterialDialog.SingleButtonCallback
    ): MaterialDialog {
        return builder(context, title, message)
            .positiveText(positive)
            .onPositive(onPositive)
            .cancelable(false)
            .show()
    }

    /**
     * The error of an SMS code request or check: the screen behind it is left through the button,
     * so the dialog closes only through it.
     */
    @JvmStatic
    fun showSmsOptionDialog(
        context: Context,
        title: String?,
        message: String,
        positive: String,
        onPositive: MaterialDialog.SingleButtonCallback
    ): MaterialDialog {
        return showNonCancelableOptionDialog(context, title, message, positive, onPositive)
    }

    @JvmStatic
    fun showTwoOptionDialog(
        context: Context,
        title: String?,
        message: String,
        positive: String,
        negative: String,
        onPositive: MaterialDialog.SingleButtonCallback,
        onNegative: MaterialDialog.SingleButtonCallback
    ): MaterialDialog {
        return builder(context, title, message)
            .positiveText(positive)
            .negativeText(negative)
            .onPositive(onPositive)
            .onNegative(onNegative)
            .show()
    }

    /**
     * Asks to change the credit card; the user has to answer with one of the two buttons.
     */
    @JvmStatic
    fun showChangeCreditCardDialog(
        context: Context,
        title: String?,
        message: String,
        positive: String,
        negative: String,
        onPositive: MaterialDialog.SingleButtonCallback,
        onNegative: MaterialDialog.SingleButtonCallback
    ): MaterialDialog {
        return showTwoOptionDialog(context, title, message, positive, negative, onPositive, onNegative)
            .apply { setCancelable(false) }
    }

    /**
     * The fees of moving to the annual [plan]: its yearly price and the amount charged for the
     * change, to confirm or cancel.
     */
    @JvmStatic
    fun showPopup(
        context: Context,
        fees: Double,
        plan: StorePlansResponse.StorePlanModel,
        onConfirm: MaterialDialog.SingleButtonCallback,
        onCancel: MaterialDialog.SingleButtonCallback
    ): MaterialDialog {
        val yearlyPrice =
            TextUtils.expandTemplate(context.getString(R.string.subscription_fees_yearly), plan.price)
        val message = "${plan.name}\n$yearlyPrice\n" +
                context.getString(R.string.Additional_Fees) + ": $" + String.format("%.2f", fees)
        return showTwoOptionDialog(
            context,
            context.getString(R.string.please_confirm),
            message,
            context.getString(R.string.confirm),
            context.getString(R.string.cancel),
            onConfirm,
            onCancel
        )
    }

    /**
     * Shows [view] with a positive and a cancel button and returns the shown dialog, so the caller
     * can set its own button handlers (getButton works only once the dialog is shown).
     */
    @JvmStatic
    fun showAndReturnDialog(context: Context, view: View, positive: String): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setView(view)
            .setPositiveButton(positive, null)
            .setNegativeButton(context.getString(R.string.cancel), null)
            .create()
        dialog.show()
        return dialog
    }

    /**
     * [text] with the first occurrence of [substring] in bold; text without it is returned plain.
     */
    @JvmStatic
    fun makeSubstringBold(text: String, substring: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        val start = if (substring.isEmpty()) -1 else text.indexOf(substring)
        if (start >= 0) {
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + substring.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return builder
    }

    /**
     * Makes the first occurrence of [substring] in the text of [textView], searched from
     * [fromIndex], a link that calls [onClick]; the rest of the text stays as it is.
     */
    @JvmStatic
    fun makeSubstringClickable(
        textView: TextView,
        substring: String,
        fromIndex: Int,
        onClick: () -> Unit
    ) {
        val text = textView.text.toString()
        val start = text.indexOf(substring, fromIndex)
        if (substring.isEmpty() || start < 0) return
        val spannable = SpannableString(textView.text)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }
        }, start, start + substring.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun builder(context: Context, title: String?, message: String): MaterialDialog.Builder {
        val builder = MaterialDialog.Builder(context).content(message)
        if (title != null) {
            builder.title(title)
        }
        return builder
    }
}
