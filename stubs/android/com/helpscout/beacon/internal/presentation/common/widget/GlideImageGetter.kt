// Stand-in for the Help Scout Beacon SDK (com.helpscout:beacon, not served here), written from the
// app's calls (app/ui/text): the Html.ImageGetter that loads the images of HTML text with Glide.
// getDrawable hands back an empty drawable at once; when Glide has the image it is scaled to the
// TextView's width (never up) and the text is set again so that it lays out around it.
package com.helpscout.beacon.internal.presentation.common.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GlideImageGetter(private val textView: TextView) : Html.ImageGetter {

    override fun getDrawable(source: String?): Drawable {
        val holder = ImageHolder()
        if (source.isNullOrBlank()) return holder
        Glide.with(textView).load(source).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val available = textView.width - textView.paddingLeft - textView.paddingRight
                val width = resource.intrinsicWidth.coerceAtLeast(1)
                val height = resource.intrinsicHeight.coerceAtLeast(1)
                val scale = if (available in 1 until width) available.toFloat() / width else 1f
                resource.setBounds(0, 0, (width * scale).toInt(), (height * scale).toInt())
                holder.image = resource
                holder.setBounds(resource.bounds)
                textView.text = textView.text
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                holder.image = null
            }
        })
        return holder
    }

    /** What the text holds in place of the image until (and after) it has loaded. */
    private class ImageHolder : Drawable() {
        var image: Drawable? = null

        override fun draw(canvas: Canvas) {
            image?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            image?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            image?.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
