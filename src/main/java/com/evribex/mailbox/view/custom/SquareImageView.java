/*
 * ImageView that always measures as a square whose side equals the width its superclass measured.
 */
package com.evribex.mailbox.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // The height the superclass chose is dropped and only the measured width is kept, so a
        // 120-pixel-wide view is 120 pixels tall.
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
