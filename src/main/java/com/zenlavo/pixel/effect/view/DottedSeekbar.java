/*
 * A seek bar that draws itself normally and then stamps dotsDrawable at each value in dots. Each
 * value maps linearly onto the track between the paddings. Both setters invalidate, so the marks
 * redraw at once, and nothing extra is drawn while the drawable is null.
 */
package com.zenlavo.pixel.effect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

/**
 * A seek bar that marks some progress values with a drawable.
 */
public class DottedSeekbar extends AppCompatSeekBar {
    public int[] dots = new int[0];
    public Drawable dotsDrawable;

    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDots(int[] dots) {
        this.dots = dots;
        invalidate();
    }

    public void setDotsDrawable(int res) {
        dotsDrawable = ContextCompat.getDrawable(getContext(), res);
        invalidate();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A max of 0 would divide by zero in the position formula below.
        if (dotsDrawable == null || getMax() <= 0) {
            return;
        }
        int track = getWidth() - getPaddingLeft() - getPaddingRight();
        // a drawable without its own size is drawn 2 px wide and half the bar high
        int w = dotsDrawable.getIntrinsicWidth() > 0 ? dotsDrawable.getIntrinsicWidth() : 2;
        int h = dotsDrawable.getIntrinsicHeight() > 0 ? dotsDrawable.getIntrinsicHeight() : getHeight() / 2;
        int top = (getHeight() - h) / 2;
        for (int dot : dots) {
            // Multiplying before dividing keeps integer precision. Example: width 220, paddings
            // 10, max 100, dot 25, w 2 gives track 200 and x = 10 + 5000/100 − 1 = 59. Values
            // outside 0..max land beyond the track.
            int x = getPaddingLeft() + track * dot / getMax() - w / 2;
            dotsDrawable.setBounds(x, top, x + w, top + h);
            dotsDrawable.draw(canvas);
        }
    }
}
