package com.evribex.mailbox.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager for the sign-up steps. Swiping is off: a step changes only when the screen calls
 * setCurrentItem, after the current step's input has been accepted.
 */
public class SignUpViewPager extends ViewPager {

    public SignUpViewPager(Context context) {
        super(context);
    }

    public SignUpViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches go straight to the page's own views.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
