package com.evribex.mailbox.view.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Round badge for a short count. The view is always as tall as it is wide, its text is centred,
 * and a plain colour background is drawn as a filled circle instead of a rectangle. Any other
 * background (for example an oval shape) is drawn as given, on the square bounds.
 */
public class CustomCircularTextView extends AppCompatTextView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean hasCircle;

    public CustomCircularTextView(Context context) {
        super(context);
        init();
    }

    public CustomCircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomCircularTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        circlePaint.setStyle(Paint.Style.FILL);
        takeColorBackground(getBackground());
    }

    @Override
    public void setBackground(Drawable background) {
        // Also reached from the View constructor, before the paint is set up.
        if (circlePaint != null && takeColorBackground(background))
            return;
        hasCircle = false;
        super.setBackground(background);
    }

    /**
     * Moves a plain colour background into the circle paint. Returns false for other drawables.
     */
    private boolean takeColorBackground(Drawable background) {
        if (background instanceof ColorDrawable) {
            circlePaint.setColor(((ColorDrawable) background).getColor());
            hasCircle = true;
            super.setBackground(null);
            invalidate();
            return true;
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger side wins, so "7" and "128" both sit inside a circle.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (hasCircle) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        }
        super.onDraw(canvas);
    }
}
