/*
 * Extensions that render HTML into a TextView, send link taps to a callback, and switch a
 * TextInputLayout between a default look and an error look. renderHtml and setLinkClickListener
 * each rebuild the view's text, so links are rewired only for spans present at call time.
 * applyErrorStyle falls back to applyDefaultStyle when not in error, and applyErrorIfNotEmpty
 * clears errors only once the field has text.
 */
package app.ui.text

import android.content.res.ColorStateList
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.util.LinkifyCompat
import app.ui.style.TextInputColors
import com.google.android.material.textfield.TextInputLayout
import com.helpscout.beacon.internal.presentation.common.widget.GlideImageGetter
import com.helpscout.beacon.internal.presentation.extensions.HtmlListTagHandler
import com.helpscout.beacon.ui.R

/**
 * Creates a color state list that is active when the bound input field is focused.
 *
 * @param activeColor Color of the bound in focused state
 * @param defaultColor Non-focused color
 */
private fun createFocusColorStateList(
  activeColor: Int,
  defaultColor: Int
) = ColorStateList(
  arrayOf(
    intArrayOf(android.R.attr.state_focused),
    intArrayOf()
  ),
  intArrayOf(
    activeColor,
    defaultColor
  )
)

internal fun TextView.renderHtml() {
  val textValue = text
  // True for null or empty text, so an empty view is left untouched.
  if (textValue?.isEmpty() != false) {
    return
  }

  val imageGetter = GlideImageGetter(this)
  // On API 24 and later the list tags are rewritten before parsing; older versions parse the text
  // unchanged.
  val rawHtml = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    HtmlListTagHandler.replaceHtmlListTagsWithCustomListTags(text.toString())
  } else {
    text.toString()
  }
  LinkifyCompat.addLinks(this, Linkify.ALL)
  text = HtmlCompat.fromHtml(rawHtml, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, HtmlListTagHandler())
}

internal fun TextView.setLinkClickListener(listener: ((String) -> Unit)?) {
  // Replaces each URL span with a clickable span that passes the url to the listener
  val spannableStringBuilder = SpannableStringBuilder.valueOf(text)
  // Collects every URLSpan over the whole text; with none, only the text and the movement method
  // are reset.
  val urls = spannableStringBuilder.getSpans(0, spannableStringBuilder.length, URLSpan::class.java)

  for (span in urls) {
    val customSpan = object : ClickableSpan() {
      override fun onClick(widget: View) {
        listener?.invoke(span.url)
      }
    }
    // The clickable span copies the URL span's range before that span is removed, so a tap reaches
    // only the listener; a null listener ignores taps.
    spannableStringBuilder.setSpan(customSpan, spannableStringBuilder.getSpanStart(span), spannableStringBuilder.getSpanEnd(span), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    spannableStringBuilder.removeSpan(span)
  }
  text = spannableStringBuilder
  movementMethod = LinkMovementMethod.getInstance()
}

@Suppress("StringFormatInvalid")
internal fun TextInputLayout.applyDefaultStyle(textInputColors: TextInputColors, endIconDrawable: Int? = null) {
  // A null drawable hides the end icon; otherwise the resource becomes a custom end icon.
  if (endIconDrawable == null) {
    endIconMode = TextInputLayout.END_ICON_NONE
  } else {
    endIconMode = TextInputLayout.END_ICON_CUSTOM
    setEndIconDrawable(context.getDrawable(endIconDrawable))
  }

  boxBackgroundColor = ContextCompat.getColor(context, R.color.hs_beacon_transparent)
  // The focused state set is checked first and the empty set matches any state, so focus gives
  // activeColor and every other state gives the not-focused color.
  setBoxStrokeColorStateList(createFocusColorStateList(
    textInputColors.activeColor(),
    ContextCompat.getColor(context, R.color.hs_beacon_input_field_activation_not_focused)
  ))
  hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.hs_beacon_default_hint_text))
  setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.hs_beacon_default_hint_text)))
}

internal fun TextInputLayout.applyErrorIfNotEmpty(textValue: Editable, textInputColors: TextInputColors) {
  // Empty text keeps the current style, so an error stays until text is entered; no drawable is
  // passed, so clearing also removes the end icon.
  if (textValue.isNotEmpty()) applyErrorStyle(isError = false, textInputColors = textInputColors)
}

internal fun TextInputLayout.applyErrorStyle(
  isError: Boolean,
  textInputColors: TextInputColors,
  endIconDrawable: Int? = null
) {
  if (!isError) {
    applyDefaultStyle(textInputColors, endIconDrawable)
    return
  }
  // The error branch ignores endIconDrawable and always shows the error icon.
  endIconMode = TextInputLayout.END_ICON_CUSTOM
  setEndIconDrawable(context.getDrawable(R.drawable.hs_beacon_ic_text_input_error))
  val backgroundColorRes = R.color.hs_beacon_input_field_error_bg
  boxBackgroundColor = ContextCompat.getColor(context, backgroundColorRes)
  val errorRes = R.color.hs_beacon_input_field_error_activation
  boxStrokeColor = ContextCompat.getColor(context, errorRes)
  setBoxStrokeColorStateList(createFocusColorStateList(
    ContextCompat.getColor(context, errorRes),
    ContextCompat.getColor(context, R.color.hs_beacon_input_field_error_activation_not_focused)
  ))
  hintTextColor = createFocusColorStateList(
    ContextCompat.getColor(context, errorRes),
    ContextCompat.getColor(context, R.color.hs_beacon_input_field_error_activation_not_focused)
  )
  setEndIconTintList(ColorStateList.valueOf(ContextCompat.getColor(context, errorRes)))
}
