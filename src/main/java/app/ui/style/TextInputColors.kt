package app.ui.style

import androidx.annotation.ColorInt

/**
 * Colours of a styled text input field. activeColor is the box stroke colour while the field has
 * focus.
 */
class TextInputColors(@ColorInt private val active: Int) {

    @ColorInt
    fun activeColor(): Int = active
}
