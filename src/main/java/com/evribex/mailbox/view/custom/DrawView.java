package com.evribex.mailbox.view.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Signature pad. The finger draws black strokes; each stroke, from touch down to lift, is one
 * undo step. init(height, width) must run once the view is measured and sets the size of the
 * image that save returns.
 */
public class DrawView extends View {

    private static final float STROKE_WIDTH = 8f;
    /**
     * A finger has to move this many pixels before the stroke follows it, which smooths jitter.
     */
    private static final float TOUCH_TOLERANCE = 4f;

    private final ArrayList<Path> strokes = new ArrayList<>();
    private final Paint paint = new Paint();

    private Path currentStroke;
    private float lastX;
    private float lastY;

    private int imageWidth;
    private int imageHeight;

    public DrawView(Context context) {
        super(context);
        initPaint();
    }

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(STROKE_WIDTH);
    }

    /**
     * Sets the size of the saved image, height first, and starts from an empty pad.
     */
    public void init(int height, int width) {
        imageHeight = height;
        imageWidth = width;
        strokes.clear();
        currentStroke = null;
        invalidate();
    }

    /**
     * Removes the last finished stroke. Does nothing on an empty pad.
     */
    public void undo() {
        if (!strokes.isEmpty()) {
            strokes.remove(strokes.size() - 1);
            invalidate();
        }
    }

    /**
     * Removes every stroke.
     */
    public void reset() {
        strokes.clear();
        currentStroke = null;
        invalidate();
    }

    public boolean isEmpty() {
        return strokes.isEmpty();
    }

    /**
     * Returns the strokes drawn in black on a white image of the size given to init. Before init,
     * or when init got a zero size, the view's current size is used instead.
     */
    public Bitmap save() {
        int width = imageWidth > 0 ? imageWidth : Math.max(getWidth(), 1);
        int height = imageHeight > 0 ? imageHeight : Math.max(getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White background, so the image stays readable once compressed to a format without alpha.
        canvas.drawColor(Color.WHITE);
        drawStrokes(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawStrokes(canvas);
    }

    private void drawStrokes(Canvas canvas) {
        for (Path stroke : strokes) {
            canvas.drawPath(stroke, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a parent scroll view from taking the gesture while signing.
                getParent().requestDisallowInterceptTouchEvent(true);
                currentStroke = new Path();
                currentStroke.moveTo(x, y);
                // A tap without movement still leaves a dot.
                currentStroke.lineTo(x + 0.1f, y + 0.1f);
                strokes.add(currentStroke);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null
                        && (Math.abs(x - lastX) >= TOUCH_TOLERANCE || Math.abs(y - lastY) >= TOUCH_TOLERANCE)) {
                    // Quadratic segments through the midpoints give a smooth line.
                    currentStroke.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (currentStroke != null) {
                    currentStroke.lineTo(x, y);
                    currentStroke = null;
                    invalidate();
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                currentStroke = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
