package com.zenlavo.pixel.effect.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

/**
 * A text view that draws its shadows, then its outline, then the text itself.
 */
public class CustomTextView extends AppCompatTextView {
    public ArrayList<Shadow> shadows = new ArrayList<>();
    public float strokeWidth;
    public int strokeColor;
    public Paint.Join strokeJoin;
    public float strokeMiter;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // This is the view's own paint, so every change below persists into later draws unless
        // reset.
        TextPaint paint = getPaint();
        // Each shadow is its own full pass, text included, drawn under the outline and fill. An
        // empty list draws none.
        for (Shadow shadow : shadows) {
            paint.setShadowLayer(shadow.radius, shadow.dx, shadow.dy, shadow.color);
            super.onDraw(canvas);
        }
        // back to the view's own shadow (none unless set on the view)
        paint.setShadowLayer(getShadowRadius(), getShadowDx(), getShadowDy(), getShadowColor());
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setStrokeJoin(strokeJoin);
            paint.setStrokeMiter(strokeMiter);
            // onDraw paints with the text colour; the filter turns the outline into strokeColor
            paint.setColorFilter(new PorterDuffColorFilter(strokeColor, PorterDuff.Mode.SRC_IN));
            super.onDraw(canvas);
            // Both are reset so the last pass fills in the text colour and the next draw starts
            // clean.
            paint.setColorFilter(null);
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
    }

    public static class Shadow {
        public float radius;
        public float dx;
        public float dy;
        public int color;

        public Shadow(float radius, float dx, float dy, int color) {
            this.radius = radius;
            this.dx = dx;
            this.dy = dy;
            this.color = color;
        }
    }
}
