// Stand-in for the sticker library's corner icon: a drawable at one corner of the current sticker, running its icon event when touched.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {

    private final Drawable drawable;
    // 0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom.
    public final int position;
    StickerIconEvent iconEvent;

    public BitmapStickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    // Draws the icon centred on (x, y).
    public void draw(Canvas canvas, float x, float y) {
        int halfWidth = drawable.getIntrinsicWidth() / 2;
        int halfHeight = drawable.getIntrinsicHeight() / 2;
        drawable.setBounds((int) x - halfWidth, (int) y - halfHeight, (int) x + halfWidth, (int) y + halfHeight);
        drawable.draw(canvas);
    }

    // Whether (touchX, touchY) falls on the icon drawn centred on (x, y).
    public boolean contains(float x, float y, float touchX, float touchY) {
        return Math.abs(touchX - x) <= drawable.getIntrinsicWidth() / 2f
                && Math.abs(touchY - y) <= drawable.getIntrinsicHeight() / 2f;
    }
}
