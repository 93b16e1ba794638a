/*
 * RelativeLayout whose measured height is its width times a ratio read from the heightRatio XML
 * attribute, optionally capped by setMaxHeight. Before laying out its children, it pins any
 * match_parent child to its own final height.
 */
package com.evribex.mailbox.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class RatioRelativeLayout extends RelativeLayout {

    private float heightRatio;
    private int maxHeight;

    public RatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        heightRatio = attrs.getAttributeFloatValue(null, "heightRatio", 1.0f);
        // -1 means no height cap.
        maxHeight = -1;
    }

    public void setMaxHeight(int height) {
        maxHeight = height;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            if (params.height == LayoutParams.MATCH_PARENT) {
                // This overwrites the child's MATCH_PARENT in its params with a pixel height, so
                // later passes see a fixed size.
                params.height = b - t;
            }
        }

        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height follows the width by heightRatio, capped at maxHeight when set
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Rounds up, e.g. ratio 0.75 at width 401 gives 300.75, so 301.
        int height = (int) Math.ceil(heightRatio * width);

        if (maxHeight != -1 && height > maxHeight)
            height = maxHeight;

        setMeasuredDimension(width, height);
    }

}
